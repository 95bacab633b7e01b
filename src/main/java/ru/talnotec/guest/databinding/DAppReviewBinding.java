/*
 * Exposes the rating bar, four checkboxes, comment field and details container of the inflated
 * layout, and holds the AppReview they show. The subclass writes the AppReview's values into the
 * views and copies checkbox and comment edits back into that same object. getAppReview returns the
 * object last passed to setAppReview. Both inflate overloads end in inflateInternal with the app
 * review layout.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ru.talnotec.guest.presentation.model.AppReview;
import ru.talnotec.guest.taikazan.R;

/**
 * App rating: stars and, under a low rating, four flaw boxes and a comment, written back into
 * the AppReview.
 */
public abstract class DAppReviewBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText comment;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final CheckBox review1;

    @NonNull
    public final CheckBox review2;

    @NonNull
    public final CheckBox review3;

    @NonNull
    public final CheckBox review4;

    /**
     * No bound value sets its visibility; the binding only hands out the reference.
     */
    @NonNull
    public final LinearLayout reviewDetailsGroup;

    /**
     * Shared with the subclass's edit listeners, which write into this same object rather than
     * into a copy.
     */
    @Bindable
    protected AppReview mAppReview;

    protected DAppReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText comment, RatingBar ratingBar, CheckBox review1,
        CheckBox review2, CheckBox review3, CheckBox review4,
        LinearLayout reviewDetailsGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.ratingBar = ratingBar;
        this.review1 = review1;
        this.review2 = review2;
        this.review3 = review3;
        this.review4 = review4;
        this.reviewDetailsGroup = reviewDetailsGroup;
    }

    /**
     * Implementations store the value and request a rebind. With null, the views show zero stars,
     * unchecked boxes and empty text.
     */
    public abstract void setAppReview(@Nullable AppReview appReview);

    @Nullable
    public AppReview getAppReview() {
        return mAppReview;
    }

    @NonNull
    public static DAppReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DAppReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DAppReviewBinding>inflateInternal(inflater, R.layout.d_app_review, root, attachToRoot, component);
    }
}
