/*
 * Binds the second delivery step layout, which holds a name, a phone, an address, a flat and a
 * remaining-address field, to a DeliveryInfo model. The constructor collects the root LinearLayout
 * and five views by id into one array and hands them to the parent. It then tags the root and
 * marks the binding dirty. setDeliveryInfo, or setVariable with id 3, stores the model and raises
 * bit 0x1 of mDirtyFlags, while invalidateAll resets the flags to 0x2. Each of these requests a
 * rebind, and executeBindings later takes and clears the flags under the same lock.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FDeliveryStepSecondBindingImpl extends FDeliveryStepSecondBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 is
        // kept for the root, which is why 6 slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.personName, 1);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.personPhone, 2);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.address, 3);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.flat, 4);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.restAddress, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FDeliveryStepSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor maps the views once and passes the array to the private
        // constructor, which only casts and stores them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FDeliveryStepSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order, not in slot order. For example, address (slot
        // 3) goes first and personName (slot 1) goes third, so both lists must change together.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (ru.talnotec.guest.view.widget.TextInputPhone) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapBindings read. setRootTag then stores
        // this binding on the root view so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Any non-zero
                // value still keeps hasPendingBindings true until the next pass.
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
        // Only id 3 is accepted. Any other id returns false and leaves the model untouched, and a
        // non-null value of another type throws ClassCastException at the cast.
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
            // For example, the flags are 0x2 after construction, become 0x3 here, and stay 0x3
            // until executeBindings copies and zeroes them.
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
        // The flags are copied and zeroed under the lock that the setters use, so a change flagged
        // after this block sets a fresh bit and triggers another pass.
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
