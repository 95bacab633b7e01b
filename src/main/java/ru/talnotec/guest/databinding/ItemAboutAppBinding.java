/*
 * Holds one final TextView reference, itemName, for R.layout.item_about_app and offers inflate
 * entry points. The constructor only stores the view a subclass located. No bindable variables are
 * declared.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.taikazan.R;

/**
 * One row of the about-app screen; the host sets the text and the click itself.
 */
public abstract class ItemAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  protected ItemAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName) {
    // itemName is stored after super, so it is final and assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
  }

  @NonNull
  public static ItemAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and routes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_about_app under root, attaching only when attachToRoot is true. Passing false
    // lets a list adapter add the row itself.
    return ViewDataBinding.<ItemAboutAppBinding>inflateInternal(inflater, R.layout.item_about_app, root, attachToRoot, component);
  }
}
