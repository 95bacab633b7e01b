/*
 * Feeds one DeliveryInfo into three delivery-step bindings and drives their rebinds.
 * setDeliveryInfo stores the info and sets a dirty bit; executeBindings hands the same object to
 * each step's setDeliveryInfo and then runs each step's pending bindings. The steps are also
 * tracked as local fields 0 to 2, whose changes raise their own bits. invalidateAll and
 * hasPendingBindings cover this binding and all three steps.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FDeliveryInfoBindingImpl extends FDeliveryInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots. Slot 1, the deliveryStepsLayout, is the parent of the three included step
        // layouts, whose bindings land in slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"f_delivery_step_first", "f_delivery_step_second", "f_delivery_step_third"},
            new int[] {2, 3, 4},
            new int[] {ru.talnotec.guest.taikazan.R.layout.f_delivery_step_first,
                ru.talnotec.guest.taikazan.R.layout.f_delivery_step_second,
                ru.talnotec.guest.taikazan.R.layout.f_delivery_step_third});
        // Slots 5 to 8 take the button container and the back, next and send buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.buttonContainer, 5);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.back_step, 6);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.next_step, 7);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.sendOrder, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FDeliveryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FDeliveryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 makes room for the three step bindings, which onFieldChange
        // handles as fields 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (ru.talnotec.guest.databinding.FDeliveryStepFirstBinding) bindings[2]
            , (ru.talnotec.guest.databinding.FDeliveryStepSecondBinding) bindings[3]
            , (ru.talnotec.guest.databinding.FDeliveryStepThirdBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deliveryStepsLayout.setTag(null);
        setRootTag(root);
        // The first pass triggered here pushes deliveryInfo, even while it is null, into all three
        // steps.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit and falls in the 0x18 mask, so the next pass hands
                // deliveryInfo to every step.
                mDirtyFlags = 0x10L;
        }
        stepFirst.invalidateAll();
        stepSecond.invalidateAll();
        stepThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any step counts as pending here. The steps are checked in order after
        // this binding's own bits.
        if (stepFirst.hasPendingBindings()) {
            return true;
        }
        if (stepSecond.hasPendingBindings()) {
            return true;
        }
        if (stepThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted and routed to setDeliveryInfo. Other ids return false.
        if (3 == variableId) {
            setDeliveryInfo((ru.talnotec.guest.presentation.model.DeliveryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeliveryInfo(@Nullable ru.talnotec.guest.presentation.model.DeliveryInfo DeliveryInfo) {
        this.mDeliveryInfo = DeliveryInfo;
        synchronized(this) {
            // Bit 0x8 marks the delivery info as changed, so the next pass hands it on to the
            // steps.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stepFirst.setLifecycleOwner(lifecycleOwner);
        stepSecond.setLifecycleOwner(lifecycleOwner);
        stepThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 0, 1 and 2 match the first, second and third step. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStepFirst((ru.talnotec.guest.databinding.FDeliveryStepFirstBinding) object, fieldId);
            case 1 :
                return onChangeStepSecond((ru.talnotec.guest.databinding.FDeliveryStepSecondBinding) object, fieldId);
            case 2 :
                return onChangeStepThird((ru.talnotec.guest.databinding.FDeliveryStepThirdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepFirst(ru.talnotec.guest.databinding.FDeliveryStepFirstBinding StepFirst, int fieldId) {
        // Only fieldId 0 from the step raises bit 0x1 and returns true, which asks the base class
        // for a rebind. Other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepSecond(ru.talnotec.guest.databinding.FDeliveryStepSecondBinding StepSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepThird(ru.talnotec.guest.databinding.FDeliveryStepThirdBinding StepThird, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo = mDeliveryInfo;

        // Steps receive the DeliveryInfo only when it was set (0x8) or everything was invalidated
        // (0x10). Step bits 0x1 to 0x4 fall outside 0x18 and lead only to the executeBindingsOn
        // calls below.
        if ((dirtyFlags & 0x18L) != 0) {
                stepFirst.setDeliveryInfo(deliveryInfo);
                stepSecond.setDeliveryInfo(deliveryInfo);
                stepThird.setDeliveryInfo(deliveryInfo);
        }
        // Each step's own pending bindings run after it has received the info, in the order first,
        // second, third.
        executeBindingsOn(stepFirst);
        executeBindingsOn(stepSecond);
        executeBindingsOn(stepThird);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): StepFirst
        flag 1 (0x2L): StepSecond
        flag 2 (0x4L): StepThird
        flag 3 (0x8L): deliveryInfo
        flag 4 (0x10L): null
    flag mapping end*/
}
