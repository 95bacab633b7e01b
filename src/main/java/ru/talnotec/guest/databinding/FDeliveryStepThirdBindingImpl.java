/*
 * Binds the third delivery step layout to a DeliveryInfo model. The constructor maps the root
 * LinearLayout and six views by id into a 7-slot array, passes them to the parent and marks the
 * binding dirty. setDeliveryInfo, or setVariable with id 3, stores the model, ORs bit 0x1 into
 * mDirtyFlags and requests a rebind. invalidateAll resets the flags to 0x2, and executeBindings
 * clears them under the same lock, so hasPendingBindings stays true until a pass has run.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FDeliveryStepThirdBindingImpl extends FDeliveryStepThirdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are array slots: the three radio buttons take slots 1 to 3, change and comment
        // take 4 and 5, and paymentInfo takes 6. Slot 0 stays for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.paymentTypeCash, 1);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.paymentTypeCardOffline, 2);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.paymentTypeCardOnline, 3);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.delivery_change_from, 4);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.comment, 5);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.paymentInfo, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FDeliveryStepThirdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FDeliveryStepThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. For example, bindings[5] (comment) goes
        // first, bindings[2] (card offline) fourth and bindings[1] (cash) last, so swapping two
        // RadioButton slots would compile but bind the wrong buttons.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag and then calling setRootTag leaves this binding as the object
        // stored on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces whatever bits are pending. The
                // non-zero result keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled, and other ids return false without touching the model. The cast
        // throws ClassCastException for a non-null value that is not a DeliveryInfo.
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
            // Example: constructed flags 0x2 become 0x3 here. notifyPropertyChanged then tells
            // observers of id 3, and requestRebind schedules the pass that clears the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed atomically with respect to the setters, so a model set during
        // the pass raises a new bit rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo = mDeliveryInfo;

    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deliveryInfo
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
