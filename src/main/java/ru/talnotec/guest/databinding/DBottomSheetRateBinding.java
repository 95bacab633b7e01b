/*
 * Exposes the product name, rating bar, comment field and send button of the inflated layout, and
 * holds a Review set through the subclass. No view here takes a value from the Review, so
 * everything shown or entered goes through these four view fields. Both inflate overloads end in
 * inflateInternal with the rate sheet layout.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ru.talnotec.guest.presentation.model.Review;
import ru.talnotec.guest.taikazan.R;

/**
 * Dish rating sheet: product name, stars, comment and send button; the dialog reads them
 * itself.
 */
public abstract class DBottomSheetRateBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText comment;

    @NonNull
    public final TextView productName;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final Button sendButton;

    /**
     * getReview returns it exactly as last passed to setReview. The binding itself never copies
     * view contents into it.
     */
    @Bindable
    protected Review mReview;

    protected DBottomSheetRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText comment, TextView productName, RatingBar ratingBar,
        Button sendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.productName = productName;
        this.ratingBar = ratingBar;
        this.sendButton = sendButton;
    }

    /**
     * Implementations store the value and schedule a pass; null is accepted.
     */
    public abstract void setReview(@Nullable Review review);

    @Nullable
    public Review getReview() {
        return mReview;
    }

    @NonNull
    public static DBottomSheetRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DBottomSheetRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DBottomSheetRateBinding>inflateInternal(inflater, R.layout.d_bottom_sheet_rate, root, attachToRoot, component);
    }
}
