/*
 * Base type holding the views of a layout with a bound Restaurant, plus an included contacts
 * binding; the subclass implements setRestaurant and fills the views.
 */
package ru.talnotec.guest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import ru.talnotec.guest.presentation.model.Restaurant;

public abstract class FAboutRestaurantBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ViewAboutRestaurantContactsBinding contacts;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView addressText;

    /**
     * Stays null until setRestaurant is called, and getRestaurant returns it as is.
     */
    @Bindable
    protected Restaurant mRestaurant;

    protected FAboutRestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, ViewAboutRestaurantContactsBinding contacts, View divider,
        TextView nameText, TabLayout tabLayout, TextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contacts = contacts;
        // Registers contacts as a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.contacts);
        this.divider = divider;
        this.nameText = nameText;
        this.tabLayout = tabLayout;
        this.addressText = addressText;
    }

    public abstract void setRestaurant(@Nullable Restaurant restaurant);

    @Nullable
    public Restaurant getRestaurant() {
        return mRestaurant;
    }
}
