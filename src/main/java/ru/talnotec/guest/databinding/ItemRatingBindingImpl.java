/*
 * Binds one rating row. The constructor maps the root LinearLayout, the title TextView by tag and
 * the RatingBar by id, then queues a full rebind. setRating stores the value, marks bit 0x1,
 * notifies under id 2 and schedules a pass. executeBindings then reads the rating's ratingId and
 * sets the title from that string resource. The RatingBar is only handed to the base class and is
 * never changed here.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One rating criterion: the title comes from the rating's string resource; the adapter drives
 * the rating bar itself. Dirty bits: 0x1 is the rating and 0x2 a full rebind.
 */
public class ItemRatingBindingImpl extends ItemRatingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RatingBar is found by its id rather than a tag and goes into slot 2. Slots 0 and 1
        // hold the root and the title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.ratingBar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in all, matching the indices read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RatingBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs even if setRating is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 2 is the rating's id, the same one setRating notifies with. Any other id returns false.
        if (2 == variableId) {
            setRating((ru.talnotec.guest.presentation.model.Rating) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRating(@Nullable ru.talnotec.guest.presentation.model.Rating Rating) {
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        // mRating is read once, so the pass sees a single value.
        ru.talnotec.guest.presentation.model.Rating rating = mRating;
        int ratingRatingId = 0;

        // 0x3 covers both the rating bit and the full-rebind bit. If setRating runs before the
        // first pass, the flags are 0x2 | 0x1 = 0x3, and a single pass handles both.
        if ((dirtyFlags & 0x3L) != 0) {
                if (rating != null) {
                    // read rating.ratingId
                    ratingRatingId = rating.getRatingId();
                }
        }
        // batch finished
        // 0 is no resource, so a missing rating leaves the title as it is.
        if ((dirtyFlags & 0x3L) != 0 && ratingRatingId != 0) {
            // setText(int) treats the value as a string resource id and loads that text. A nonzero
            // id that names no string throws Resources.NotFoundException.
            this.mboundView1.setText(ratingRatingId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rating
        flag 1 (0x2L): null
    flag mapping end*/
}
