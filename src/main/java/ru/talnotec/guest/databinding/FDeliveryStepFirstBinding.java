/*
 * Base type for the first delivery step, holding four DeliveryButton views and a bindable
 * DeliveryInfo and leaving setDeliveryInfo to a subclass. FDeliveryInfoBindingImpl calls that
 * setter with its own DeliveryInfo on each pass where the info changed or everything was
 * invalidated.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.model.DeliveryInfo;
import ru.talnotec.guest.view.widget.DeliveryButton;

public abstract class FDeliveryStepFirstBinding extends ViewDataBinding {

    @NonNull
    public final DeliveryButton firstButton;

    @NonNull
    public final DeliveryButton secondButton;

    @NonNull
    public final DeliveryButton thirdButton;

    @NonNull
    public final DeliveryButton fourthButton;

    @Bindable
    protected DeliveryInfo mDeliveryInfo;

    /**
     * Stores the four buttons by position in the order given. Unlike the delivery-info base, it
     * registers no contained bindings.
     */
    protected FDeliveryStepFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DeliveryButton firstButton, DeliveryButton secondButton, DeliveryButton thirdButton,
        DeliveryButton fourthButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    public abstract void setDeliveryInfo(@Nullable DeliveryInfo DeliveryInfo);
}
