/*
 * Wires R.layout's delivery first-step screen, a LinearLayout root with four DeliveryButton views,
 * into FDeliveryStepFirstBinding and holds a bindable DeliveryInfo. setDeliveryInfo, or
 * setVariable with id 3, stores the value, sets dirty bit 0x1, notifies listeners and requests a
 * rebind. invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock
 * and reads the stored DeliveryInfo.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FDeliveryStepFirstBindingImpl extends FDeliveryStepFirstBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is given, so mapBindings fills every slot from the views' layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FDeliveryStepFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests five slots: the root and four buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FDeliveryStepFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 become firstButton through fourthButton; each cast requires a
        // DeliveryButton in that slot.
        super(bindingComponent, root, 0
            , (ru.talnotec.guest.view.widget.DeliveryButton) bindings[1]
            , (ru.talnotec.guest.view.widget.DeliveryButton) bindings[2]
            , (ru.talnotec.guest.view.widget.DeliveryButton) bindings[3]
            , (ru.talnotec.guest.view.widget.DeliveryButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each button's mapping tag is cleared after mapping, like the root's.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the invalidate-all bit, replacing any pending 0x1.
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
        // Id 3 is the same id that setDeliveryInfo reports. A non-DeliveryInfo value throws
        // ClassCastException, null is accepted, and any other id returns false.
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
            // ORs the bit so a pending 0x2 survives; after invalidateAll then setDeliveryInfo, the
            // flags are 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Schedules the pass that reads mDeliveryInfo; several quick calls collapse into a pass
        // that sees the latest value.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroes the flags inside the lock, so hasPendingBindings returns false once this pass
            // has started.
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
