/*
 * Base type for a recommendation card. It exposes the card's views as public final fields so
 * callers can reach them directly, and it holds the ProductItem and ProductsCallback variables.
 * The setters are abstract and left to a subclass. The getters return the last values stored, or
 * null until set. inflate creates the binding from item_recommendation.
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

import ru.talnotec.guest.core.model.talnotec.ProductItem;
import ru.talnotec.guest.taikazan.R;
import ru.talnotec.guest.view.behavior.ProductsCallback;

/**
 * Recommendation card bound to a ProductItem; the add button goes to a ProductsCallback.
 */
public abstract class ItemRecommendationBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never change, so each one refers to
   * the same view for the binding's whole life.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView status;

  @NonNull
  public final FrameLayout stub;

  @NonNull
  public final TextView value;

  /**
   * Written by the subclass setter; getProductItem returns it unchanged.
   */
  @Bindable
  protected ProductItem mProductItem;

  @Bindable
  protected ProductsCallback mCallback;

  /**
   * Every view arrives already found in the inflated layout, and the constructor only keeps the
   * references.
   */
  protected ItemRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, TextView name, ImageView poster, TextView price,
      ImageView status, FrameLayout stub, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.name = name;
    this.poster = poster;
    this.price = price;
    this.status = status;
    this.stub = stub;
    this.value = value;
  }

  public abstract void setProductItem(@Nullable ProductItem productItem);

  @Nullable
  public ProductItem getProductItem() {
    return mProductItem;
  }

  public abstract void setCallback(@Nullable ProductsCallback callback);

  @Nullable
  public ProductsCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_recommendation into root, attaching it only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ItemRecommendationBinding>inflateInternal(inflater, R.layout.item_recommendation, root, attachToRoot, component);
  }
}
