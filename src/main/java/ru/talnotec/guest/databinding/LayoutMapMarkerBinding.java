/*
 * Holds the address, icon and name views of the map marker layout and offers static inflate
 * methods that build a binding for R.layout.layout_map_marker. The three-argument inflate passes
 * the default binding component on to the four-argument one, which hands the inflation to
 * ViewDataBinding.inflateInternal and returns the result typed as this class.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.taikazan.R;

public abstract class LayoutMapMarkerBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  protected LayoutMapMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressView, ImageView iconView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The views arrive already resolved; the subclass decides which slot of the bindings array
    // each one comes from.
    this.addressView = addressView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  @NonNull
  public static LayoutMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMapMarkerBinding>inflateInternal(inflater, R.layout.layout_map_marker, root, attachToRoot, component);
  }
}
