/*
 * Exposes the cards layout, the root of the side-menu cards view, which the subclass fills with
 * the included QR-code and bonus card layouts.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SideMenuCardsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardsLayout;

  protected SideMenuCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardsLayout = cardsLayout;
  }
}
