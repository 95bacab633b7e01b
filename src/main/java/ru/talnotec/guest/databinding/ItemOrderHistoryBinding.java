/*
 * Abstract base for an order history row: it stores the chevron, divider, date and title views
 * passed in by the subclass constructor, plus the bindable Order and
 * OrdersHistoryAdapter.Callback. Subclasses implement both setters so that each also schedules a
 * rebind. The getters return the stored fields and stay null until a setter has run.
 */
package ru.talnotec.guest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.core.model.talnotec.entity.Order;
import ru.talnotec.guest.view.adapter.OrdersHistoryAdapter;

public abstract class ItemOrderHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView chevronView;
    /**
     * Typed as a plain View, so the layout may use any widget as the divider.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView titleView;

    @Bindable
    protected Order mOrder;
    @Bindable
    protected OrdersHistoryAdapter.Callback mCallback;

    protected ItemOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView chevronView, View dividerView, TextView dateView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chevronView = chevronView;
        this.dividerView = dividerView;
        this.dateView = dateView;
        this.titleView = titleView;
    }
    public abstract void setOrder(@Nullable Order order);
    public abstract void setCallback(@Nullable OrdersHistoryAdapter.Callback callback);

    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    @Nullable
    public OrdersHistoryAdapter.Callback getCallback() {
        return mCallback;
    }
}
