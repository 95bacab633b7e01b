/*
 * Pushes a primary and a secondary string into two text views, each through setVisibleAwareText.
 * Each setter sets its own dirty bit, and executeBindings tests a separate mask per view, so
 * changing one string rewrites only its own view. The bit set by invalidateAll rewrites both
 * views. All three views are resolved from the layout alone, because no id map and no includes are
 * used.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LaRestaurantBarBindingImpl extends LaRestaurantBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView secondaryTextView;
    @NonNull
    private final android.widget.TextView primaryTextView;

    public LaRestaurantBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LaRestaurantBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryTextView = (android.widget.TextView) bindings[1];
        this.secondaryTextView.setTag(null);
        this.primaryTextView = (android.widget.TextView) bindings[2];
        this.primaryTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both view masks, 0x6 and 0x5, so an invalidation rewrites
                // both views.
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
        // Ids 13 and 14 route to the two setters; any other id is reported as not set.
        if (13 == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryText(@Nullable java.lang.String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            // Bit 0x1 stands for primaryText and is the bit that mask 0x5 tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@Nullable java.lang.String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            // Bit 0x2 stands for secondaryText and is the bit that mask 0x6 tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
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
            // The pending bits are taken and cleared together, so bits set later start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both strings are read even when only one is dirty, but only the view whose mask matches
        // is touched.
        java.lang.String primaryText = this.primaryText;
        java.lang.String secondaryText = this.secondaryText;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: after only setSecondaryText, dirtyFlags is 0x2. Since 0x2 & 0x6 is nonzero
            // and 0x2 & 0x5 is zero, only the secondary view is rewritten.
            if ((dirtyFlags & 0x6L) != 0) {

                ru.talnotec.guest.view.adapter.BindingKt.setVisibleAwareText(this.secondaryTextView, secondaryText);
            }
            if ((dirtyFlags & 0x5L) != 0) {

                ru.talnotec.guest.view.adapter.BindingKt.setVisibleAwareText(this.primaryTextView, primaryText);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryText
        flag 1 (0x2L): secondaryText
        flag 2 (0x4L): null
    flag mapping end*/
}
