/*
 * Declares the binding for a product card. It exposes the content layout, image and like
 * indicator, description, two price text views, the product-group icon and its frame, and a
 * FlexboxLayout of search tags as final fields. A ProductItem and a ProductsCallback are held as
 * bindable fields, and the implementing class provides their setters. inflate builds the binding
 * from item_product, after which callers set the product and the callback.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import ru.talnotec.guest.core.model.talnotec.ProductItem;
import ru.talnotec.guest.taikazan.R;
import ru.talnotec.guest.view.behavior.ProductsCallback;

/**
 * Product card bound to a ProductItem; clicks go to a ProductsCallback.
 */
public abstract class ItemProductBinding extends ViewDataBinding {
  /**
   * Like every view field here, contentLayout is assigned once in the constructor from the view
   * the implementing class maps, and never reassigned.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView imageView;

  /**
   * The like indicator is a separate ImageView from the main image, so each can be changed on its
   * own.
   */
  @NonNull
  public final ImageView likeIndicatorView;

  /**
   * priceTextView and productPriceLayout are both TextViews. Which one shows which part of the
   * price is left to the layout and the implementing class.
   */
  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView productGroupIcon;

  /**
   * The group frame holds its own icon view, productGroupIcon, which is exposed separately.
   */
  @NonNull
  public final FrameLayout productGroupView;

  @NonNull
  public final TextView productPriceLayout;

  /**
   * FlexboxLayout wraps its children onto new lines, so any number of tags can be added here.
   */
  @NonNull
  public final FlexboxLayout searchTags;

  /**
   * The product the card was last bound to. It is null until setProduct is called.
   */
  @Bindable
  protected ProductItem mProduct;

  /**
   * Stays null until setCallback is called.
   */
  @Bindable
  protected ProductsCallback mCallback;

  protected ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, TextView descriptionView, ImageView imageView,
      ImageView likeIndicatorView, TextView priceTextView, ImageView productGroupIcon,
      FrameLayout productGroupView, TextView productPriceLayout, FlexboxLayout searchTags) {
    // The base class is built before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.descriptionView = descriptionView;
    this.imageView = imageView;
    this.likeIndicatorView = likeIndicatorView;
    this.priceTextView = priceTextView;
    this.productGroupIcon = productGroupIcon;
    this.productGroupView = productGroupView;
    this.productPriceLayout = productPriceLayout;
    this.searchTags = searchTags;
  }

  /**
   * Implementations store the product and schedule a rebind.
   */
  public abstract void setProduct(@Nullable ProductItem product);

  @Nullable
  public ProductItem getProduct() {
    return mProduct;
  }

  public abstract void setCallback(@Nullable ProductsCallback callback);

  @Nullable
  public ProductsCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_product and returns its binding. attachToRoot follows LayoutInflater.
    return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, root, attachToRoot, component);
  }
}
