/*
 * Abstract binding for the QR code card layout. It exposes the card and the image inside it as
 * final fields, which the subclass constructor fills once. Both inflate methods end in
 * inflateInternal with the card layout id, and the three-argument one only adds the default
 * binding component.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.taikazan.R;

/**
 * Card with the guest's QR code; the host draws the code into guestQrCode.
 */
public abstract class ViewQrCodeCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guestQrCode;

  @NonNull
  public final CardView guestQrCodeCard;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the card's
   * subclass passes 0.
   */
  protected ViewQrCodeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView guestQrCode, CardView guestQrCodeCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guestQrCode = guestQrCode;
    this.guestQrCodeCard = guestQrCodeCard;
  }

  @NonNull
  public static ViewQrCodeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewQrCodeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated card is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewQrCodeCardBinding>inflateInternal(inflater, R.layout.view_qr_code_card, root, attachToRoot, component);
  }
}
