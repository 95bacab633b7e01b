/*
 * Exposes the rating bar and the comment field of R.layout.d_review and inflates that layout into
 * a binding. The short inflate overload forwards to the deprecated one with DataBindingUtil's
 * default component, and that one calls inflateInternal.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ru.talnotec.guest.taikazan.R;

/**
 * Stars and a comment.
 */
public abstract class DReviewBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText comment;

    @NonNull
    public final RatingBar ratingBar;

    /**
     * Stores the views located by the subclass; the count argument passes straight to
     * ViewDataBinding.
     */
    protected DReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText comment, RatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.ratingBar = ratingBar;
    }

    @NonNull
    public static DReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.d_review, attaching it to root only when attachToRoot is true, and
        // returns the matching binding.
        return ViewDataBinding.<DReviewBinding>inflateInternal(inflater, R.layout.d_review, root, attachToRoot, component);
    }
}
