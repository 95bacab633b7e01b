/*
 * Declares the bindable minimum sum and its suffix text for the minimum-order card, with setters
 * left to subclasses and getters that return the stored fields.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.math.BigDecimal;

public abstract class ItemOrderMinSumBinding extends ViewDataBinding {
  /**
   * Both fields may hold null; they stay null until a setter stores a value.
   */
  @Bindable
  protected BigDecimal mMinSum;

  @Bindable
  protected String mSumSuffix;

  protected ItemOrderMinSumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMinSum(@Nullable BigDecimal minSum);

  public abstract void setSumSuffix(@Nullable String sumSuffix);

  @Nullable
  public BigDecimal getMinSum() {
    return mMinSum;
  }

  @Nullable
  public String getSumSuffix() {
    return mSumSuffix;
  }
}
