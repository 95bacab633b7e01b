/*
 * Declares the typed binding for an attached-image cell. It holds an AttachItem and the adapter's
 * callback as bindable fields with getters, and leaves both setters to the implementing class.
 * inflate builds the binding from item_attached_image through the data-binding runtime, after
 * which callers set the item and callback.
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

import ru.talnotec.guest.presentation.model.AttachItem;
import ru.talnotec.guest.taikazan.R;
import ru.talnotec.guest.view.adapter.AttachedImagesAdapter;

/**
 * Thumbnail of an image attached to a review; a click goes to the adapter's callback.
 */
public abstract class ItemAttachedImageBinding extends ViewDataBinding {
  /**
   * Read by the implementation both when binding the image and when the cell is clicked.
   */
  @Bindable
  protected AttachItem mItem;

  /**
   * May stay null. The implementation then drops clicks.
   */
  @Bindable
  protected AttachedImagesAdapter.Callback mCallback;

  protected ItemAttachedImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable AttachItem item);

  @Nullable
  public AttachItem getItem() {
    return mItem;
  }

  public abstract void setCallback(@Nullable AttachedImagesAdapter.Callback callback);

  @Nullable
  public AttachedImagesAdapter.Callback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemAttachedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil, so the binding's adapters resolve
    // through the same component as other bindings that take the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttachedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding. attachToRoot has the
    // LayoutInflater meaning of adding the new view to root.
    return ViewDataBinding.<ItemAttachedImageBinding>inflateInternal(inflater, R.layout.item_attached_image, root, attachToRoot, component);
  }
}
