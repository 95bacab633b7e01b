/*
 * Declares the contacts section of the restaurant about screen: name, address, delivery time,
 * estimate, phone, rating, email and social views, plus a bindable Restaurant. The subclass
 * constructor supplies every view already resolved. The abstract setRestaurant lets the subclass
 * set a dirty bit and schedule a rebind, and getRestaurant returns whatever was last set, or null.
 */
package ru.talnotec.guest.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.model.Restaurant;
import ru.talnotec.guest.view.widget.GridRecyclerView;

public abstract class ViewAboutRestaurantContactsBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout deliveryTimeLayout;

  @NonNull
  public final TextView estimateView;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout emailLayout;

  /**
   * A GridRecyclerView rather than a plain layout; its contents are not bound by this binding.
   */
  @NonNull
  public final GridRecyclerView socialContainer;

  @NonNull
  public final TextView socialDescriptionView;

  /**
   * Written through setRestaurant in the subclass and read once per binding pass.
   */
  @Bindable
  protected Restaurant restaurant;

  protected ViewAboutRestaurantContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameView, LinearLayout addressLayout,
      LinearLayout deliveryTimeLayout, TextView estimateView, LinearLayout phoneLayout,
      RatingBar ratingBar, LinearLayout emailLayout, GridRecyclerView socialContainer,
      TextView socialDescriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.addressLayout = addressLayout;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.estimateView = estimateView;
    this.phoneLayout = phoneLayout;
    this.ratingBar = ratingBar;
    this.emailLayout = emailLayout;
    this.socialContainer = socialContainer;
    this.socialDescriptionView = socialDescriptionView;
  }

  public abstract void setRestaurant(@Nullable Restaurant restaurant);

  @Nullable
  public Restaurant getRestaurant() {
    return restaurant;
  }
}
