/*
 * Abstract binding for the selectable tag layout, holding the bound ProductTag in mTag. The setter
 * is left to the subclass, which stores the tag and schedules a rebind. getTag only returns what
 * was last set, and null before any set. The inflate methods load the tag layout through
 * inflateInternal, the short one with the default component.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.core.model.talnotec.ProductTag;
import ru.talnotec.guest.taikazan.R;

/**
 * A product tag shown as text that can be switched on and off.
 */
public abstract class ViewSelectableTagBinding extends ViewDataBinding {
  @Bindable
  protected ProductTag mTag;

  protected ViewSelectableTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTag(@Nullable ProductTag tag);

  @Nullable
  public ProductTag getTag() {
    return mTag;
  }

  @NonNull
  public static ViewSelectableTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSelectableTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSelectableTagBinding>inflateInternal(inflater, R.layout.view_selectable_tag, root, attachToRoot, component);
  }
}
