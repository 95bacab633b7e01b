/*
 * Base type for a specificity checkbox item: it holds the single CheckedTextView and the two
 * bindable variables, gravity monitor and specificity, that the implementation binds to it.
 */
package ru.talnotec.guest.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.model.SpecificityObservable;
import ru.talnotec.guest.view.adapter.GravityMonitor;

public abstract class ItemSpecCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView checkBox;

  @Bindable
  protected GravityMonitor mGravityMonitor;

  @Bindable
  protected SpecificityObservable mSpecificity;

  /**
   * _localFieldCount tells the base binding how many observable fields it may watch.
   */
  protected ItemSpecCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }
}
