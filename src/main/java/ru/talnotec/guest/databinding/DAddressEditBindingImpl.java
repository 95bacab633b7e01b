/*
 * Binds an Address to six text fields. setAddress stores the value, marks flag 0x1 and schedules a
 * rebind, while invalidateAll sets 0x2 instead. executeBindings snapshots and clears the flags; if
 * either bit is set, it reads all six getters and pushes them into the fields, so every pass
 * rewrites all fields together. Values flow one way only, because nothing listens to the fields.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DAddressEditBindingImpl extends DAddressEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because every bound view is located by its binding tag rather than
        // by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DAddressEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root, then city, street, house, entrance, floor and flat
        // occupy slots 1 to 6, as the casts below index them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DAddressEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Once the views are held in fields, the tags that mapBindings used to find them are
        // cleared.
        this.city.setTag(null);
        this.street.setTag(null);
        this.house.setTag(null);
        this.entrance.setTag(null);
        this.floor.setTag(null);
        this.flat.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. 0x2 alone still
                // passes the 0x3 test, so the next pass rewrites every field anyway.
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
        // Only the id that setAddress notifies is accepted; any other id returns false and leaves
        // the binding unchanged.
        if (5 == variableId) {
            setAddress((ru.talnotec.guest.core.model.talnotec.entity.Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable ru.talnotec.guest.core.model.talnotec.entity.Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified at once, while the fields update only when the scheduled
        // pass runs.
        notifyPropertyChanged(5);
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
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A setAddress arriving after this point sets 0x1 again
        // and gets its own pass.
        ru.talnotec.guest.core.model.talnotec.entity.Address address = mAddress;
        java.lang.String addressCity = null;
        java.lang.String addressStreet = null;
        java.lang.String addressHouse = null;
        java.lang.String addressEntrance = null;
        java.lang.String addressFloor = null;
        java.lang.String addressFlat = null;

        // Example: after setAddress the flags hold 0x1, and 0x1 & 0x3 is nonzero, so all six
        // getters run. With a null Address the getters are skipped and every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (address != null) {
                addressCity = address.getCity();
            }
            if (address != null) {
                addressStreet = address.getStreet();
            }
            if (address != null) {
                addressHouse = address.getHouse();
            }
            if (address != null) {
                addressEntrance = address.getEntrance();
            }
            if (address != null) {
                addressFloor = address.getFloor();
            }
            if (address != null) {
                addressFlat = address.getFlat();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, addressCity);
            // A null string leaves its field empty, so setting a null Address empties the whole
            // form.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.street, addressStreet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.house, addressHouse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entrance, addressEntrance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floor, addressFloor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flat, addressFlat);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
