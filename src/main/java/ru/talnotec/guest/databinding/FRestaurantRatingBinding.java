/*
 * Holds final references to eight views of R.layout.f_restaurant_rating plus the Review variable,
 * and offers inflate entry points. The constructor only stores views that a subclass has already
 * located, so every field is set before any caller sees the instance. Updating the Review is left
 * to the abstract setReview, where the subclass raises its dirty flag and schedules a rebind.
 * getReview reads the stored field directly.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import ru.talnotec.guest.presentation.model.Review;
import ru.talnotec.guest.taikazan.R;

/**
 * Visit rating: criteria list, comment written back into the Review, photos, send button and
 * the success scene.
 */
public abstract class FRestaurantRatingBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText commentInput;

    @NonNull
    public final TextView connectImages;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LinearLayout firstScene;

    @NonNull
    public final RecyclerView images;

    @NonNull
    public final RecyclerView ratings;

    @NonNull
    public final LinearLayout successScene;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stays null until setReview runs. A null Review leaves the comment field empty and makes
     * typed edits go nowhere.
     */
    @Bindable
    protected Review mReview;

    protected FRestaurantRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText commentInput, TextView connectImages,
        FloatingActionButton fab, LinearLayout firstScene, RecyclerView images,
        RecyclerView ratings, LinearLayout successScene, Toolbar toolbar) {
        // _localFieldCount is how many observable fields the subclass tracks; the rating subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentInput = commentInput;
        this.connectImages = connectImages;
        this.fab = fab;
        this.firstScene = firstScene;
        this.images = images;
        this.ratings = ratings;
        this.successScene = successScene;
        this.toolbar = toolbar;
    }

    public abstract void setReview(@Nullable Review review);

    @Nullable
    public Review getReview() {
        return mReview;
    }

    @NonNull
    public static FRestaurantRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was set, to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FRestaurantRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates f_restaurant_rating under root, attaching it only when
        // attachToRoot is true, and returns the binding typed as this class.
        return ViewDataBinding.<FRestaurantRatingBinding>inflateInternal(inflater, R.layout.f_restaurant_rating, root, attachToRoot, component);
    }
}
