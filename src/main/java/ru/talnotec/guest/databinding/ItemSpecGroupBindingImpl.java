/*
 * Shows a specificity's name in a single TextView, which is also the layout root. The name
 * ObservableField is watched in local slot 0. Either a new specificity or a set on the name field
 * therefore marks the binding dirty, and executeBindings re-reads the name and sets the text.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSpecGroupBindingImpl extends ItemSpecGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSpecGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: bindings[0] is the root TextView, used as titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSpecGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves the slot for the watched name field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the first pass always sets the text.
                mDirtyFlags = 0x4L;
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
        if (9 == variableId) {
            setSpecificity((ru.talnotec.guest.presentation.model.SpecificityObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpecificity(@Nullable ru.talnotec.guest.presentation.model.SpecificityObservable Specificity) {
        this.mSpecificity = Specificity;
        synchronized(this) {
            // Bit 0x2 also lies in 0x7, so a new specificity re-registers the name field and
            // refreshes the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> SpecificityName, int fieldId) {
        // fieldId 0 is what ObservableField.set reports; marking 0x1 makes the next pass read the
        // new name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        androidx.databinding.ObservableField<java.lang.String> SpecificityName = null;
        java.lang.String SpecificityNameGet = null;
        ru.talnotec.guest.presentation.model.SpecificityObservable Specificity = mSpecificity;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers all three bits, so any dirty state re-reads the name. A null specificity or
        // name field registers null, which drops the old listener and leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (Specificity != null) {
                // read Specificity.name
                SpecificityName = Specificity.getName();
            }
            updateRegistration(0, SpecificityName);


            if (SpecificityName != null) {
                // read Specificity.name.get()
                SpecificityNameGet = SpecificityName.get();
            }
        }
        // This uses the same mask as the read block, so any pass with pending bits sets the text,
        // and clears it when the name is null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, SpecificityNameGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): specificity.name
        flag 1 (0x2L): specificity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
