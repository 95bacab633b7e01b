/*
 * Base binding for a vertical restaurant row. It holds the row's views plus two bindable values, a
 * RestaurantItem and a RestaurantsAdapter.Callback. The setters are abstract.
 * ItemRestaurantBindingImpl implements them by storing the value, setting a dirty bit and
 * requesting a rebind. The getters return whatever was last stored, or null before any set.
 */
package ru.talnotec.guest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.model.RestaurantItem;
import ru.talnotec.guest.view.adapter.RestaurantsAdapter;

public abstract class ItemRestaurantBinding extends ViewDataBinding {
    @Bindable
    protected RestaurantItem mRestaurantItem;
    @Bindable
    protected RestaurantsAdapter.Callback mCallback;
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView gift;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView restaurant;
    @NonNull
    public final ImageView timer;

    /**
     * The views arrive already resolved and cast by the subclass, in this parameter order.
     */
    protected ItemRestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView address, ImageView badge, ImageView chevron, View divider, ImageView gift
        , ImageView imageView, TextView restaurant, ImageView timer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.badge = badge;
        this.chevron = chevron;
        this.divider = divider;
        this.gift = gift;
        this.imageView = imageView;
        this.restaurant = restaurant;
        this.timer = timer;
    }
    public abstract void setRestaurantItem(@Nullable RestaurantItem RestaurantItem);
    public abstract void setCallback(@Nullable RestaurantsAdapter.Callback Callback);

    @Nullable
    public RestaurantItem getRestaurantItem() {
        return mRestaurantItem;
    }

    @Nullable
    public RestaurantsAdapter.Callback getCallback() {
        return mCallback;
    }
}
