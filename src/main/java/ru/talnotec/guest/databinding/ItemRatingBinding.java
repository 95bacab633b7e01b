/*
 * Base type for one rating row. It exposes the RatingBar as a public field so outside code can set
 * and read it directly. It holds the Rating variable, whose getter returns the last value set, and
 * leaves setRating to ItemRatingBindingImpl. inflate creates the binding from item_rating.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.model.Rating;
import ru.talnotec.guest.taikazan.R;

/**
 * One rating criterion: its title and a rating bar the adapter drives.
 */
public abstract class ItemRatingBinding extends ViewDataBinding {
  /**
   * No binding expression touches this bar, so its state is whatever the caller sets.
   */
  @NonNull
  public final RatingBar ratingBar;

  @Bindable
  protected Rating mRating;

  protected ItemRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
  }

  public abstract void setRating(@Nullable Rating rating);

  @Nullable
  public Rating getRating() {
    return mRating;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_rating into root, attaching it only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ItemRatingBinding>inflateInternal(inflater, R.layout.item_rating, root, attachToRoot, component);
  }
}
