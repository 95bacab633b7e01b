/*
 * Shows the minimum order sum on a card. A change to minSum or sumSuffix, or a full invalidation,
 * reformats a single text view. Setters store the value, raise a dirty bit and schedule a rebind.
 * executeBindings then reads the order_min_sum string and passes it, the sum and the suffix to
 * setFormattedValue.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.math.BigDecimal;

import ru.talnotec.guest.taikazan.R;

public class ItemOrderMinSumBindingImpl extends ItemOrderMinSumBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There are no includes or id lookups. mapBindings fills both slots from the layout alone: the
    // card goes in slot 0 and the text view in slot 1.
    sViewsWithIds = null;
    
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemOrderMinSumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemOrderMinSumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, so onFieldChange has nothing to handle and returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The 0x4 bit falls inside the 0x7 mask of executeBindings, so a full rebind redraws the
        // text.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 11 and 20 select minSum and sumSuffix. Any other id returns false, and a value of the
    // wrong type fails at the cast.
    if (11 == variableId) {
      setMinSum((BigDecimal) variable);
    }
    else if (20 == variableId) {
      setSumSuffix((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMinSum(@Nullable BigDecimal MinSum) {
    this.mMinSum = MinSum;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setSumSuffix(@Nullable String SumSuffix) {
    this.mSumSuffix = SumSuffix;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing the flags under the lock means a setter called during this pass raises a new bit
      // for the next one.
      mDirtyFlags = 0;
    }
    java.math.BigDecimal minSum = mMinSum;
    String sumSuffix = mSumSuffix;
    java.lang.String mboundView1AndroidStringOrderMinSumMboundView11 = null;

    // Any of the three bits rereads the prefix from the text view's resources. For example, flags
    // of 0x2 after setSumSuffix alone still reread it.
    if ((dirtyFlags & 0x7L) != 0) {
        // read @string/order_min_sum
        mboundView1AndroidStringOrderMinSumMboundView11 = mboundView1.getResources().getString(R.string.order_min_sum);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The value is passed with no format, the order_min_sum string as the prefix, and sumSuffix
      // as the suffix; a null minSum goes to the adapter unchanged.
      ru.talnotec.guest.view.adapter.BindingKt.setFormattedValue(this.mboundView1, minSum, (java.text.Format)null, mboundView1AndroidStringOrderMinSumMboundView11, sumSuffix);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): minSum
      flag 1 (0x2L): sumSuffix
      flag 2 (0x4L): null
    flag mapping end*/
}
