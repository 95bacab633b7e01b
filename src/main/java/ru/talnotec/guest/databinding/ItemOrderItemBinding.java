/*
 * Declares the binding for one order line. It exposes the container, a CountStepper, the product
 * name, comment, total and additional text views as final fields. An OrderItemPresentation and an
 * OrderItemCallback are held as bindable fields, and their setters are left to the implementing
 * class. inflate builds the binding from item_order_item, after which callers set the presentation
 * and the callback.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.order.model.OrderItemPresentation;
import ru.talnotec.guest.taikazan.R;
import ru.talnotec.guest.view.behavior.OrderItemCallback;
import ru.talnotec.guest.view.widget.CountStepper;

/**
 * One order line: count stepper, product name, comment, total and the additional-text row.
 */
public abstract class ItemOrderItemBinding extends ViewDataBinding {
  /**
   * container is the ConstraintLayout passed in by the implementing class. Like every view field
   * here, it is set once in the constructor and never reassigned.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The stepper is exposed directly, so callers can reach it without going through the
   * presentation.
   */
  @NonNull
  public final CountStepper counterStepper;

  @NonNull
  public final TextView productAdditional;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final TextView productName;

  /**
   * totalView, with commentView and productAdditional, is a plain TextView. What text it shows is
   * decided by the implementing class from the presentation.
   */
  @NonNull
  public final TextView totalView;

  /**
   * The presentation the line was last bound to, or null before setPresentation.
   */
  @Bindable
  protected OrderItemPresentation mPresentation;

  /**
   * Held separately from the presentation, so one callback can serve lines bound to different
   * presentations.
   */
  @Bindable
  protected OrderItemCallback mCallback;

  protected ItemOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, CountStepper counterStepper, TextView productAdditional,
      TextView commentView, TextView productName, TextView totalView) {
    // Must come first. The view fields are assigned only after the base class is built.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.counterStepper = counterStepper;
    this.productAdditional = productAdditional;
    this.commentView = commentView;
    this.productName = productName;
    this.totalView = totalView;
  }

  /**
   * Implementations store the presentation and mark the binding for a refresh.
   */
  public abstract void setPresentation(@Nullable OrderItemPresentation presentation);

  @Nullable
  public OrderItemPresentation getPresentation() {
    return mPresentation;
  }

  public abstract void setCallback(@Nullable OrderItemCallback callback);

  @Nullable
  public OrderItemCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_order_item and returns its binding. attachToRoot has the LayoutInflater
    // meaning.
    return ViewDataBinding.<ItemOrderItemBinding>inflateInternal(inflater, R.layout.item_order_item, root, attachToRoot, component);
  }
}
