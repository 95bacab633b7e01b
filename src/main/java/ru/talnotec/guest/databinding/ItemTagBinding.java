/*
 * Base type for a product tag item: it exposes the LinearLayout container and the iconView and
 * keeps the bindable productTag. Its inflate methods build the binding from R.layout.item_tag, and
 * subclasses supply setProductTag.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.core.model.talnotec.ProductTag;
import ru.talnotec.guest.taikazan.R;

public abstract class ItemTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconView;

  @Bindable
  protected ProductTag mProductTag;

  protected ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconView = iconView;
  }

  public abstract void setProductTag(@Nullable ProductTag productTag);

  @Nullable
  public ProductTag getProductTag() {
    return mProductTag;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_tag against root, attaching it only if attachToRoot, and
    // returns its binding typed as ItemTagBinding.
    return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, root, attachToRoot, component);
  }
}
