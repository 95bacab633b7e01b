/*
 * Declares the views and bindable state of a product group row: an image view and a title view,
 * with a product item and a products callback held for subclasses to bind.
 */
package ru.talnotec.guest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.core.model.talnotec.ProductItem;
import ru.talnotec.guest.view.behavior.ProductsCallback;

public abstract class ItemProductGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * Both fields are protected and start null, and this type declares no setters or getters for
   * them.
   */
  @Bindable
  protected ProductItem mProduct;

  @Bindable
  protected ProductsCallback mCallback;

  protected ItemProductGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }
}
