/*
 * Exposes the restaurant, delivery and pickup TextView choices of R.layout.d_order_mode and
 * creates a binding by inflating that layout. Both inflate overloads end in inflateInternal; the
 * three-argument form supplies DataBindingUtil's default component.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.taikazan.R;

/**
 * The three order modes: in the restaurant, delivery and pickup.
 */
public abstract class DOrderModeBinding extends ViewDataBinding {

    @NonNull
    public final TextView delivery;

    @NonNull
    public final TextView pickup;

    @NonNull
    public final TextView restaurant;

    /**
     * Receives the views that the subclass has already located. The count argument is the number
     * of observed local fields and is passed straight to ViewDataBinding.
     */
    protected DOrderModeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView delivery,
        TextView pickup, TextView restaurant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delivery = delivery;
        this.pickup = pickup;
        this.restaurant = restaurant;
    }

    @NonNull
    public static DOrderModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DOrderModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.d_order_mode, adds it to root only when attachToRoot is true, and
        // returns the binding tied to the new root view.
        return ViewDataBinding.<DOrderModeBinding>inflateInternal(inflater, R.layout.d_order_mode, root, attachToRoot, component);
    }
}
