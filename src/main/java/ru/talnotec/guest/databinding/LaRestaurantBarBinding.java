/*
 * Declares the two bindable strings of the restaurant bar and their getters. The setters are
 * abstract so that the subclass can set a dirty bit and schedule a rebind whenever either text
 * changes.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LaRestaurantBarBinding extends ViewDataBinding {
  @Bindable
  protected String primaryText;

  @Bindable
  protected String secondaryText;

  protected LaRestaurantBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPrimaryText(@Nullable String primaryText);

  public abstract void setSecondaryText(@Nullable String secondaryText);

  @Nullable
  public String getPrimaryText() {
    return primaryText;
  }

  @Nullable
  public String getSecondaryText() {
    return secondaryText;
  }
}
