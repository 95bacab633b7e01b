/*
 * Base type for the promo card layout. It holds the news item and callback variables with their
 * getters, leaves the setters to ItemPromoBindingImpl, and creates instances through inflate on
 * item_promo. The item supplies the image and title shown, and the callback receives that item
 * when the card is clicked. The getters return the last stored values, and null until set.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.model.NewsItem;
import ru.talnotec.guest.taikazan.R;
import ru.talnotec.guest.view.behavior.NewsCallback;

/**
 * Promo card with the news image and title; a click opens the news item.
 */
public abstract class ItemPromoBinding extends ViewDataBinding {
  @Bindable
  protected NewsItem mItem;

  /**
   * This is read only when the card is clicked, so it may be set before or after the item.
   */
  @Bindable
  protected NewsCallback mCallback;

  protected ItemPromoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NewsItem item);

  @Nullable
  public NewsItem getItem() {
    return mItem;
  }

  public abstract void setCallback(@Nullable NewsCallback callback);

  @Nullable
  public NewsCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_promo into root, attaching it only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<ItemPromoBinding>inflateInternal(inflater, R.layout.item_promo, root, attachToRoot, component);
  }
}
