/*
 * Declares the views of the third delivery step as non-null public fields that are set once in the
 * constructor. These are three payment-type radio buttons (cash, card offline and card online),
 * the change and comment inputs, and a payment info text. It also declares a bindable
 * DeliveryInfo. The inflate methods build the binding from layout f_delivery_step_third, and a
 * subclass must implement setDeliveryInfo so that storing the model also schedules a rebind.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ru.talnotec.guest.presentation.model.DeliveryInfo;
import ru.talnotec.guest.taikazan.R;

/**
 * Third delivery step: payment type, change and comment.
 */
public abstract class FDeliveryStepThirdBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText comment;

    @NonNull
    public final TextInputEditText deliveryChangeFrom;

    @NonNull
    public final TextView paymentInfo;

    @NonNull
    public final RadioButton paymentTypeCardOffline;

    @NonNull
    public final RadioButton paymentTypeCardOnline;

    @NonNull
    public final RadioButton paymentTypeCash;

    /**
     * Only subclass code writes this field. The getter returns it unchanged, and it is null until
     * a model is set.
     */
    @Bindable
    protected DeliveryInfo mDeliveryInfo;

    /**
     * The parameter order fixes the order in which a subclass must pass its mapped views, so
     * reordering it silently swaps same-typed views such as the two card radio buttons.
     */
    protected FDeliveryStepThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText comment, TextInputEditText deliveryChangeFrom,
        TextView paymentInfo, RadioButton paymentTypeCardOffline,
        RadioButton paymentTypeCardOnline, RadioButton paymentTypeCash) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.deliveryChangeFrom = deliveryChangeFrom;
        this.paymentInfo = paymentInfo;
        this.paymentTypeCardOffline = paymentTypeCardOffline;
        this.paymentTypeCardOnline = paymentTypeCardOnline;
        this.paymentTypeCash = paymentTypeCash;
    }

    /**
     * Implementations store the model and mark it dirty, and null is allowed.
     */
    public abstract void setDeliveryInfo(@Nullable DeliveryInfo deliveryInfo);

    @Nullable
    public DeliveryInfo getDeliveryInfo() {
        return mDeliveryInfo;
    }

    @NonNull
    public static FDeliveryStepThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FDeliveryStepThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout through the data binding library and returns the result typed as
        // this class. root supplies layout parameters and is the parent when attachToRoot is true.
        return ViewDataBinding.<FDeliveryStepThirdBinding>inflateInternal(inflater, R.layout.f_delivery_step_third, root, attachToRoot, component);
    }
}
