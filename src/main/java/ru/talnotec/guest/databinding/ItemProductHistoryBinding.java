/*
 * Declares the binding for a product line in order history. It holds a ProductItem and the history
 * adapter's callback as bindable fields with getters, and leaves the setters to the implementing
 * class. inflate builds the binding from item_product_history, after which callers set the product
 * item and callback.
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

import ru.talnotec.guest.core.model.talnotec.ProductItem;
import ru.talnotec.guest.taikazan.R;
import ru.talnotec.guest.view.adapter.ProductsHistoryAdapter;

/**
 * Product line of a past order: image, name and price.
 */
public abstract class ItemProductHistoryBinding extends ViewDataBinding {
  /**
   * The product shown by the line, or null before setProductItem is called.
   */
  @Bindable
  protected ProductItem mProductItem;

  /**
   * Held for the adapter. It stays null until setCallback is called.
   */
  @Bindable
  protected ProductsHistoryAdapter.Callback mCallback;

  protected ItemProductHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the product and schedule a rebind.
   */
  public abstract void setProductItem(@Nullable ProductItem productItem);

  @Nullable
  public ProductItem getProductItem() {
    return mProductItem;
  }

  public abstract void setCallback(@Nullable ProductsHistoryAdapter.Callback callback);

  @Nullable
  public ProductsHistoryAdapter.Callback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemProductHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_product_history and returns its binding. attachToRoot has the LayoutInflater
    // meaning.
    return ViewDataBinding.<ItemProductHistoryBinding>inflateInternal(inflater, R.layout.item_product_history, root, attachToRoot, component);
  }
}
