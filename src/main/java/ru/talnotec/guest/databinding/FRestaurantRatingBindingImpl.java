/*
 * Binds a Review's comment to commentInput in both directions and only maps the layout's other
 * views. setReview raises flag 0x1 and the constructor's invalidateAll raises 0x2, and each
 * schedules a pass. executeBindings copies the comment into the field when either flag is set. It
 * attaches the text watcher only on a 0x2 pass. Text typed into commentInput then flows through
 * commentInputandroidTextAttrChanged into whichever Review is current at that moment.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FRestaurantRatingBindingImpl extends FRestaurantRatingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // toolbar starts at slot 2 because slot 1 is commentInput, which the constructor reads
        // from bindings[1] although no id entry here names it. The highest slot, 8, fits the array
        // size of 9.
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.toolbar, 2);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.firstScene, 3);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.ratings, 4);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.images, 5);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.connectImages, 6);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.successScene, 7);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.fab, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener commentInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads commentInput's text as a String and writes it into mReview as it stands now, not
        // the Review that was bound when the watcher was attached.
        @Override
        public void onChange() {
            // Inverse of review.comment
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(commentInput);
            // localize variables for thread safety
            ru.talnotec.guest.presentation.model.Review review = mReview;
            boolean reviewJavaLangObjectNull = false;

            // If no Review is set, the edit is dropped and is not kept for a later setReview.
            reviewJavaLangObjectNull = (review) != (null);
            if (reviewJavaLangObjectNull) {
                review.setComment(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FRestaurantRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, commentInput at 1, and the id-mapped views at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FRestaurantRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; e.g. fab is third but
        // reads slot 8.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // commentInput's tag is cleared like the root's, because it is the only child that
        // executeBindings writes to.
        this.commentInput.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits. Alone, it makes the next pass both set
                // the text and attach the watcher.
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
        // 16 is the id this class treats as its review variable, the same one setReview announces.
        // Any other id is reported as not set.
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
        // The Review is stored before the flag and rebind request, so the scheduled pass reads the
        // new value. null is accepted and clears the displayed comment.
        this.mReview = Review;
        synchronized(this) {
            // ORing keeps a pending 0x2. For example, setReview right after construction leaves
            // 0x2 | 0x1 = 0x3, so the next pass both sets the text and attaches the watcher.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks that the review property changed.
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
        // Snapshot and clear happen under one lock. A setReview after this point sets 0x1 again
        // and schedules another pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.Review review = mReview;
        java.lang.String reviewComment = null;

        // Mask 0x3 means review changed or everything is dirty. After setReview alone (0x1) or
        // invalidateAll (0x2), the comment is read again. With a null Review, reviewComment stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (review != null) {
                reviewComment = review.getComment();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentInput, reviewComment);
        }
        // Only the full-invalidate bit installs the watcher, so repeated setReview calls (0x1)
        // never re-register it. The three null callbacks leave the inverse listener as the only
        // one notified.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentInputandroidTextAttrChanged);
        }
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
