/*
 * Declares the typed surface of the swipeable order item: an options row and an item row as nested
 * bindings inside a SwipeRevealLayoutCompat, plus bindable presentation and callback fields whose
 * setters subclasses supply.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.order.model.OrderItemPresentation;
import ru.talnotec.guest.view.behavior.OrderItemCallback;
import ru.talnotec.guest.view.widget.SwipeRevealLayoutCompat;

public abstract class ItemOrderItemSwipableBinding extends ViewDataBinding {
  @NonNull
  public final ItemOrderItemBinding itemBinding;

  @NonNull
  public final ItemOrderItemOptionsBinding optionsBinding;

  @NonNull
  public final SwipeRevealLayoutCompat swipeLayout;

  @Bindable
  protected OrderItemPresentation mPresentation;

  @Bindable
  protected OrderItemCallback mCallback;

  protected ItemOrderItemSwipableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemOrderItemBinding itemBinding,
      ItemOrderItemOptionsBinding optionsBinding, SwipeRevealLayoutCompat swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBinding = itemBinding;
    // Registering each nested binding as contained makes this binding its parent, so the child's
    // rebind requests are handled through this one.
    setContainedBinding(this.itemBinding);
    this.optionsBinding = optionsBinding;
    setContainedBinding(this.optionsBinding);
    this.swipeLayout = swipeLayout;
  }

  /**
   * Both setters take null. The getters below simply return the stored fields, which stay null
   * until a setter stores a value.
   */
  public abstract void setPresentation(@Nullable OrderItemPresentation presentation);

  public abstract void setCallback(@Nullable OrderItemCallback callback);

  @Nullable
  public OrderItemPresentation getPresentation() {
    return mPresentation;
  }

  @Nullable
  public OrderItemCallback getCallback() {
    return mCallback;
  }
}
