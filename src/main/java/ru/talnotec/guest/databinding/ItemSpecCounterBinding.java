/*
 * Base type for a specificity counter row: it exposes the two image buttons, the count text and
 * the title text. It also holds the gravity monitor and specificity variables, which the
 * implementation binds and reads on taps.
 */
package ru.talnotec.guest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.model.SpecificityObservable;
import ru.talnotec.guest.view.adapter.GravityMonitor;

public abstract class ItemSpecCounterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected GravityMonitor mGravityMonitor;

  @Bindable
  protected SpecificityObservable mSpecificity;

  /**
   * The four views arrive in the order imageLeft, imageRight, countText, titleText; the
   * implementation takes them from binding slots 2, 4, 3 and 1.
   */
  protected ItemSpecCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, TextView countText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.countText = countText;
    this.titleText = titleText;
  }
}
