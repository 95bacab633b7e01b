/*
 * Abstract base for an order-connection card that holds its connect button, description and title
 * views; the layout declares no bindable variables, so these public views are its whole surface.
 */
package ru.talnotec.guest.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOrderConnectionBinding extends ViewDataBinding {
    @NonNull
    public final Button connectButton;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView titleView;

    protected ItemOrderConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button connectButton, TextView descriptionView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectButton = connectButton;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }
}
