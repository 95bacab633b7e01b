/*
 * Base type for the profile card item layout. It holds the item and callback variables with their
 * getters, leaves both setters to ItemProfileCardBindingImpl, and creates instances through
 * inflate on item_profile_card. A host sets the callback so that a click on the card can reach it.
 * The getters return whatever was last stored, and return null until a setter has run.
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
 * Profile card at the head of the promo strip; a click asks the host to show the profile.
 */
public abstract class ItemProfileCardBinding extends ViewDataBinding {
  @Bindable
  protected NewsItem mItem;

  /**
   * The subclass reads this only at click time, so setting it after the first bind still takes
   * effect.
   */
  @Bindable
  protected NewsCallback mCallback;

  protected ItemProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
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
  public static ItemProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default binding component from DataBindingUtil, which stays null
    // unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_profile_card into root and attaches it only when attachToRoot
    // is true. It returns the binding created for that view.
    return ViewDataBinding.<ItemProfileCardBinding>inflateInternal(inflater, R.layout.item_profile_card, root, attachToRoot, component);
  }
}
