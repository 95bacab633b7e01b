/*
 * Base type for a specificity group header: it holds titleText and the bindable specificity whose
 * name the implementation shows.
 */
package ru.talnotec.guest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.model.SpecificityObservable;

public abstract class ItemSpecGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  protected SpecificityObservable mSpecificity;

  /**
   * _localFieldCount is passed through to size the base binding's watched-field slots.
   */
  protected ItemSpecGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
