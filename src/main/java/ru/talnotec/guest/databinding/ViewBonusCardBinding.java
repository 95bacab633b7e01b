/*
 * Holds the views of the bonus card: the count and sum texts, the brand logo and the card itself.
 */
package ru.talnotec.guest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBonusCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView bonusCountView;

  @NonNull
  public final TextView bonusSumView;

  @NonNull
  public final ImageView brandLogo;

  /**
   * Also the root of the layout; the subclass fills it from slot 0 of the bindings array.
   */
  @NonNull
  public final CardView cardView;

  protected ViewBonusCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bonusCountView, TextView bonusSumView, ImageView brandLogo, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusCountView = bonusCountView;
    this.bonusSumView = bonusSumView;
    this.brandLogo = brandLogo;
    this.cardView = cardView;
  }
}
