/*
 * Declares the view handles and the bindable client for the client profile bar. The subclass
 * constructor passes in the four views it resolved from the inflated layout, and this class only
 * stores them.
 */
package ru.talnotec.guest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.model.Client;

public abstract class LaClientProfileBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView bonusAmountView;

  @NonNull
  public final TextView spentAmountView;

  @NonNull
  public final ImageView clientIdImage;

  @NonNull
  public final TextView clientNameView;

  /**
   * Set through the subclass's setClient and read once per binding pass to fill the name, bonus
   * and spent views.
   */
  @Bindable
  protected Client client;

  protected LaClientProfileBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bonusAmountView, TextView spentAmountView, ImageView clientIdImage,
      TextView clientNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusAmountView = bonusAmountView;
    this.spentAmountView = spentAmountView;
    this.clientIdImage = clientIdImage;
    this.clientNameView = clientNameView;
  }
}
