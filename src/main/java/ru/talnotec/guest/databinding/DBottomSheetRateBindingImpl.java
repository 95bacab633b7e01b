/*
 * Holds a Review for the rate sheet without binding it to any view. setReview stores it, sets flag
 * 0x1, notifies listeners and schedules a pass, while invalidateAll sets 0x2. executeBindings only
 * snapshots and clears the flags, so a pass leaves the four views untouched and just makes
 * hasPendingBindings false.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DBottomSheetRateBindingImpl extends DBottomSheetRateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All four views are located by id rather than by binding tag, into slots 1 to 4 in this
        // order; slot 0 is the root.
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.productName, 1);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.ratingBar, 2);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.comment, 3);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.sendButton, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DBottomSheetRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DBottomSheetRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the other views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1. Either way, the next pass writes nothing
                // to the views.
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
        // Only the id that setReview notifies is accepted; other ids return false.
        if (16 == variableId) {
            setReview((ru.talnotec.guest.presentation.model.Review) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReview(@Nullable ru.talnotec.guest.presentation.model.Review Review) {
        // getReview reflects the new value at once, before the scheduled pass runs.
        this.mReview = Review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            // Clearing the flags is the whole effect of the pass. Afterwards hasPendingBindings
            // returns false until the next setReview or invalidateAll.
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.Review review = mReview;

    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): review
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
