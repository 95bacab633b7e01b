/*
 * Exposes the second delivery step's views — name, phone, flat, address and restaurant address —
 * and a bindable DeliveryInfo. setDeliveryInfo is left to the subclass, getDeliveryInfo returns
 * the stored value, and the inflate overloads create the binding from
 * R.layout.f_delivery_step_second. Callers set DeliveryInfo after inflating, so the layout can
 * fill its views from that value.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ru.talnotec.guest.presentation.model.DeliveryInfo;
import ru.talnotec.guest.taikazan.R;
import ru.talnotec.guest.view.widget.TextInputPhone;

/**
 * Second delivery step: name, phone, the delivery address and flat, or the restaurant address
 * for pickup.
 */
public abstract class FDeliveryStepSecondBinding extends ViewDataBinding {

    @NonNull
    public final TextView address;

    @NonNull
    public final TextInputEditText flat;

    @NonNull
    public final TextInputEditText personName;

    /**
     * TextInputPhone is a project widget, kept as its own type so callers reach its phone-specific
     * API.
     */
    @NonNull
    public final TextInputPhone personPhone;

    @NonNull
    public final TextView restAddress;

    /**
     * Last DeliveryInfo passed to setDeliveryInfo, possibly null.
     */
    @Bindable
    protected DeliveryInfo mDeliveryInfo;

    /**
     * Takes the views in the order address, flat, personName, personPhone, restAddress, and the
     * subclass must pass them in that order.
     */
    protected FDeliveryStepSecondBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView address,
        TextInputEditText flat, TextInputEditText personName,
        TextInputPhone personPhone, TextView restAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.flat = flat;
        this.personName = personName;
        this.personPhone = personPhone;
        this.restAddress = restAddress;
    }

    /**
     * Implemented by the subclass to store the value, mark it dirty and request a rebind.
     */
    public abstract void setDeliveryInfo(@Nullable DeliveryInfo deliveryInfo);

    @Nullable
    public DeliveryInfo getDeliveryInfo() {
        return mDeliveryInfo;
    }

    @NonNull
    public static FDeliveryStepSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FDeliveryStepSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.f_delivery_step_second, attaching it to root only when attachToRoot is
        // true.
        return ViewDataBinding.<FDeliveryStepSecondBinding>inflateInternal(inflater, R.layout.f_delivery_step_second, root, attachToRoot, component);
    }
}
