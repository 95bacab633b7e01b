/*
 * Base type for the delivery form binding. It holds the back, next and send buttons, their
 * container, the layout wrapping the steps and three step bindings, together with the bindable
 * DeliveryInfo. It inflates R.layout.f_delivery_info. FDeliveryInfoBindingImpl implements
 * setDeliveryInfo and passes the info on to the steps.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.model.DeliveryInfo;
import ru.talnotec.guest.taikazan.R;

public abstract class FDeliveryInfoBinding extends ViewDataBinding {

    @NonNull
    public final Button backStepButton;

    @NonNull
    public final FrameLayout buttonContainer;

    @NonNull
    public final LinearLayout deliveryStepsLayout;

    @NonNull
    public final Button nextStepButton;

    @NonNull
    public final Button sendOrderButton;

    @NonNull
    public final FDeliveryStepFirstBinding stepFirst;

    @NonNull
    public final FDeliveryStepSecondBinding stepSecond;

    @NonNull
    public final FDeliveryStepThirdBinding stepThird;

    @Bindable
    protected DeliveryInfo mDeliveryInfo;

    /**
     * Parameters are positional and their order differs from the field order, with
     * deliveryStepsLayout last. A subclass must pass its mapped views and step bindings in exactly
     * this order.
     */
    protected FDeliveryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button backStepButton, FrameLayout buttonContainer, Button nextStepButton,
        Button sendOrderButton, FDeliveryStepFirstBinding stepFirst,
        FDeliveryStepSecondBinding stepSecond, FDeliveryStepThirdBinding stepThird,
        LinearLayout deliveryStepsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backStepButton = backStepButton;
        this.buttonContainer = buttonContainer;
        this.nextStepButton = nextStepButton;
        this.sendOrderButton = sendOrderButton;
        this.stepFirst = stepFirst;
        // Each step binding is registered as contained right after it is stored, so all three are
        // tied to this binding from construction, before any subclass code runs.
        setContainedBinding(this.stepFirst);
        this.stepSecond = stepSecond;
        setContainedBinding(this.stepSecond);
        this.stepThird = stepThird;
        setContainedBinding(this.stepThird);
        this.deliveryStepsLayout = deliveryStepsLayout;
    }

    public abstract void setDeliveryInfo(@Nullable DeliveryInfo DeliveryInfo);

    @Nullable
    public DeliveryInfo getDeliveryInfo() {
        // Returns the last value given to setDeliveryInfo, or null before any call.
        return mDeliveryInfo;
    }

    @NonNull
    public static FDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was installed through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object _bindingComponent) {
        // inflateInternal inflates the delivery layout under root, attaching it when asked, and
        // returns its binding cast to this type.
        return (FDeliveryInfoBinding) ViewDataBinding.<FDeliveryInfoBinding>inflateInternal(inflater, R.layout.f_delivery_info, root, attachToRoot, _bindingComponent);
    }
}
