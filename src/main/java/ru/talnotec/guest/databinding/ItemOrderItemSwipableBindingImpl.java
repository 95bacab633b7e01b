/*
 * Composes the swipeable order item from two included layouts and forwards state down to them.
 * During executeBindings, presentation and callback are copied into both children, and then each
 * child's own pending bindings run in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all recurse into the options and item bindings, so the three bindings act as
 * one unit. Changes that the children report arrive through onFieldChange and raise this binding's
 * dirty bits.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ru.talnotec.guest.presentation.order.model.OrderItemPresentation;
import ru.talnotec.guest.view.behavior.OrderItemCallback;

public class ItemOrderItemSwipableBindingImpl extends ItemOrderItemSwipableBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The includes belong to the view in slot 0. item_order_item_options is bound into slot 1 and
    // item_order_item into slot 2 of the 3-slot array.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"item_order_item_options", "item_order_item"},
        new int[] {1, 2},
        new int[] {ru.talnotec.guest.taikazan.R.layout.item_order_item_options,
        ru.talnotec.guest.taikazan.R.layout.item_order_item});
    sViewsWithIds = null;
    
  }

  public ItemOrderItemSwipableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemOrderItemSwipableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 2: slot 0 observes optionsBinding and slot 1 observes itemBinding,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (ru.talnotec.guest.databinding.ItemOrderItemBinding) bindings[2]
        , (ru.talnotec.guest.databinding.ItemOrderItemOptionsBinding) bindings[1]
        , (ru.talnotec.guest.view.widget.SwipeRevealLayoutCompat) bindings[0]
        );
    this.swipeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The 0x10 bit alone selects both the callback branch (mask 0x18) and the presentation
        // branch (mask 0x14). The children are invalidated too, so their own views are bound
        // again.
        mDirtyFlags = 0x10L;
    }
    optionsBinding.invalidateAll();
    itemBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The children are checked only when this binding has nothing pending. A set bit in either
    // child makes the whole item report pending work.
    if (optionsBinding.hasPendingBindings()) {
        return true;
    }
    if (itemBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setPresentation((OrderItemPresentation) variable);
    }
    else if (19 == variableId) {
      setCallback((OrderItemCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresentation(@Nullable OrderItemPresentation Presentation) {
    this.mPresentation = Presentation;
    synchronized(this) {
      // Bit 0x4 selects only the presentation branch of executeBindings, so the callback is not
      // sent again.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setCallback(@Nullable OrderItemCallback Callback) {
    this.mCallback = Callback;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onOptionsBindingChange((ru.talnotec.guest.databinding.ItemOrderItemOptionsBinding) object, fieldId);
      case 1 :
        return onItemBindingChange((ru.talnotec.guest.databinding.ItemOrderItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onOptionsBindingChange(ItemOrderItemOptionsBinding OptionsBinding, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the only change acted on: it marks this child's bit and returns true. Any
      // other id returns false.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onItemBindingChange(ItemOrderItemBinding ItemBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The children get the same owner, so LiveData bound in the included layouts follows this
    // item's lifecycle.
    optionsBinding.setLifecycleOwner(lifecycleOwner);
    itemBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrderItemPresentation presentation = mPresentation;
    OrderItemCallback callback = mCallback;

    // Example: after setCallback alone the flags are 0x8. Then 0x8 & 0x18 is nonzero and 0x8 &
    // 0x14 is zero, so both children receive the callback and keep their presentation.
    if ((dirtyFlags & 0x18L) != 0) {
      this.itemBinding.setCallback(callback);
      this.optionsBinding.setCallback(callback);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.itemBinding.setPresentation(presentation);
      this.optionsBinding.setPresentation(presentation);
    }
    // Running the children here, options first, applies the values just pushed within this same
    // pass rather than waiting for each child's own scheduled rebind.
    executeBindingsOn(optionsBinding);
    executeBindingsOn(itemBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): optionsBinding
      flag 1 (0x2L): itemBinding
      flag 2 (0x4L): presentation
      flag 3 (0x8L): callback
      flag 4 (0x10L): null
    flag mapping end*/
}
