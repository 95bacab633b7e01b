/*
 * Declares the typed binding for a brand row. It holds a BrandItem and the brands adapter's
 * callback as bindable fields, exposes getters and leaves the setters to the implementing class.
 * inflate creates the binding from item_brand, and callers then set the item and callback.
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

import ru.talnotec.guest.presentation.model.BrandItem;
import ru.talnotec.guest.taikazan.R;
import ru.talnotec.guest.view.adapter.BrandsInfoAdapter;

/**
 * Brand row with its image and name; a click goes to the adapter's callback.
 */
public abstract class ItemBrandBinding extends ViewDataBinding {
  /**
   * Read both when the row's image and name are bound and when the row is clicked.
   */
  @Bindable
  protected BrandItem mItem;

  /**
   * Optional. While it is null, the implementation ignores clicks.
   */
  @Bindable
  protected BrandsInfoAdapter.Callback mCallback;

  protected ItemBrandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable BrandItem item);

  @Nullable
  public BrandItem getItem() {
    return mItem;
  }

  public abstract void setCallback(@Nullable BrandsInfoAdapter.Callback callback);

  @Nullable
  public BrandsInfoAdapter.Callback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the component from DataBindingUtil.getDefaultComponent, so binding adapters resolve
    // through the app's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_brand and returns its binding. With attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemBrandBinding>inflateInternal(inflater, R.layout.item_brand, root, attachToRoot, component);
  }
}
