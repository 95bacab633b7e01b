/*
 * Keeps an AppReview and its views in step in both directions. Setting the review marks flag 0x1
 * and schedules executeBindings, which copies the rating, the four flags and the comment into the
 * views. The first pass, flagged 0x2, also attaches five listeners; when the user edits, they copy
 * each checkbox state and the comment text into whichever AppReview is current. The rating travels
 * one way only, from the model to the bar.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DAppReviewBindingImpl extends DAppReviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The details container has no binding tag, so it is found by id and placed in slot 7.
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.reviewDetailsGroup, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener review1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after review1's checked state changes. The new state is copied into the current
        // AppReview, or dropped if none is set.
        @Override
        public void onChange() {
            // Inverse of appReview.review1
            boolean callbackArg_0 = review1.isChecked();
            // localize variables for thread safety
            ru.talnotec.guest.presentation.model.AppReview appReview = mAppReview;
            boolean appReviewJavaLangObjectNull = false;

            // With no AppReview set, the edit is stored nowhere, and any later pass resets the box
            // to false.
            appReviewJavaLangObjectNull = (appReview) != (null);
            if (appReviewJavaLangObjectNull) {
                // The model setter does not feed back into this binding: onFieldChange ignores
                // every change, so no rebind follows.
                appReview.setReview1(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * The review2, review3 and review4 listeners repeat the review1 pattern, each writing its own
     * box through its own setter.
     */
    private androidx.databinding.InverseBindingListener review2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of appReview.review2
            boolean callbackArg_0 = review2.isChecked();
            // localize variables for thread safety
            ru.talnotec.guest.presentation.model.AppReview appReview = mAppReview;
            boolean appReviewJavaLangObjectNull = false;

            appReviewJavaLangObjectNull = (appReview) != (null);
            if (appReviewJavaLangObjectNull) {
                appReview.setReview2(((boolean) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener review3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of appReview.review3
            boolean callbackArg_0 = review3.isChecked();
            // localize variables for thread safety
            ru.talnotec.guest.presentation.model.AppReview appReview = mAppReview;
            boolean appReviewJavaLangObjectNull = false;

            appReviewJavaLangObjectNull = (appReview) != (null);
            if (appReviewJavaLangObjectNull) {
                appReview.setReview3(((boolean) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener review4androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of appReview.review4
            boolean callbackArg_0 = review4.isChecked();
            // localize variables for thread safety
            ru.talnotec.guest.presentation.model.AppReview appReview = mAppReview;
            boolean appReviewJavaLangObjectNull = false;

            appReviewJavaLangObjectNull = (appReview) != (null);
            if (appReviewJavaLangObjectNull) {
                appReview.setReview4(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the comment text into the AppReview on each text change, again only while an
     * AppReview is set.
     */
    private androidx.databinding.InverseBindingListener commentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of appReview.comment
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment);
            // localize variables for thread safety
            ru.talnotec.guest.presentation.model.AppReview appReview = mAppReview;
            boolean appReviewJavaLangObjectNull = false;

            appReviewJavaLangObjectNull = (appReview) != (null);
            if (appReviewJavaLangObjectNull) {
                // getTextString turns the field's text into a String, and setComment receives that
                // String.
                appReview.setComment(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public DAppReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the rating bar, four boxes, the comment and the details
        // container, as the casts below index them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DAppReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.RatingBar) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags used to locate bound views are cleared. The details container was found by id
        // and has no such tag to clear.
        this.ratingBar.setTag(null);
        this.review1.setTag(null);
        this.review2.setTag(null);
        this.review3.setTag(null);
        this.review4.setTag(null);
        this.comment.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 so that the next pass both rewrites values and reattaches the
                // listeners. A pending 0x1 is covered by the 0x3 test.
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
        // Only the id that setAppReview notifies is accepted; other ids return false.
        if (6 == variableId) {
            setAppReview((ru.talnotec.guest.presentation.model.AppReview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppReview(@Nullable ru.talnotec.guest.presentation.model.AppReview AppReview) {
        // The listeners read mAppReview at the moment of each edit, so edits go to the new object
        // even before the rebind runs.
        this.mAppReview = AppReview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
        // Snapshot of the model for this pass; all the getters below read this one object.
        ru.talnotec.guest.presentation.model.AppReview appReview = mAppReview;
        float appReviewRating = 0;
        boolean appReviewReview1 = false;
        boolean appReviewReview2 = false;
        boolean appReviewReview3 = false;
        boolean appReviewReview4 = false;
        java.lang.String appReviewComment = null;

        // Example: a setAppReview call leaves 0x1, so values are written but the 0x2 block is
        // skipped and the listeners stay as already attached. After invalidateAll (0x2), both
        // blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            if (appReview != null) {
                // The defaults above stand when the review is null: rating 0, boxes false, comment
                // null.
                appReviewRating = appReview.getRating();
            }
            if (appReview != null) {
                appReviewReview1 = appReview.getReview1();
            }
            if (appReview != null) {
                appReviewReview2 = appReview.getReview2();
            }
            if (appReview != null) {
                appReviewReview3 = appReview.getReview3();
            }
            if (appReview != null) {
                appReviewReview4 = appReview.getReview4();
            }
            if (appReview != null) {
                appReviewComment = appReview.getComment();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, appReviewRating);
            // On the first pass these values are set before any inverse listener is attached, so
            // restoring the saved states does not call back into the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.review1, appReviewReview1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.review2, appReviewReview2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.review3, appReviewReview3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.review4, appReviewReview4);
            // On later passes the listeners are already attached. A box or text that changes here
            // fires its listener, which writes the value just read back into the same AppReview.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, appReviewComment);
        }
        // The listener objects are fixed for the binding's lifetime. They are attached only on
        // passes that carry 0x2: the first pass and any after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.review1, (android.widget.CompoundButton.OnCheckedChangeListener)null, review1androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.review2, (android.widget.CompoundButton.OnCheckedChangeListener)null, review2androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.review3, (android.widget.CompoundButton.OnCheckedChangeListener)null, review3androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.review4, (android.widget.CompoundButton.OnCheckedChangeListener)null, review4androidCheckedAttrChanged);
            // Only the inverse listener is passed; the three null callbacks leave it as the sole
            // reaction to each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appReview
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
