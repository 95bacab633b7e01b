/*
 * Fills DSearchBinding from R.layout.d_search and keeps searchInput's text in step with
 * mSearchText. setSearchText, or setVariable with id 12, stores the string, sets dirty bit 0x1,
 * notifies listeners and requests a rebind. invalidateAll sets bit 0x2. executeBindings takes and
 * clears both bits under the lock, then writes the string into searchInput when either bit was
 * set.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DSearchBindingImpl extends DSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only filters appears in the id map, at slot 2. searchInput fills slot 1 by its layout
        // tag, which is why that tag is cleared in the constructor.
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.filters, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests three slots: the root, searchInput and filters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes filters first, so slot 2 precedes slot 1 here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears searchInput's mapping tag in the same way as the root's.
        this.searchInput.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it, which drops a pending 0x1. No update is lost,
                // because 0x2 alone still passes the 0x3 check in executeBindings.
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
        // Id 12 is the same id that setSearchText reports, so both routes end in setSearchText. A
        // value that is not a String throws ClassCastException here, while null passes the cast.
        // Any other id returns false.
        if (12 == variableId) {
            setSearchText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchText(@Nullable java.lang.String SearchText) {
        this.mSearchText = SearchText;
        synchronized(this) {
            // ORs in the bit so that a pending invalidate-all bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // The rebind reads mSearchText again when it runs, so of several quick calls only the last
        // value reaches the view.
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
        // Reads the field after the flags are cleared, so a value set during this pass is written
        // now and its re-set bit causes one more harmless pass.
        java.lang.String searchText = mSearchText;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, searchText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchText
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
