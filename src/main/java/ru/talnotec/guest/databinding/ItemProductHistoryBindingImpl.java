/*
 * Fills a past-order product line. setProductItem stores the ProductItem, sets bit 0x1 and
 * schedules a pass. executeBindings then loads the image, sets the name and writes the price with
 * the product's currency through setFormattedValue. The line has no click listener, and mCallback
 * is only stored and returned by the getter. mDirtyFlags is the state the setter,
 * hasPendingBindings and executeBindings share, always accessed under the instance lock.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Product line of a past order: image, name and the price in the product's currency.
 * Dirty bits: 0x1 is the product item, 0x2 the callback and 0x4 a full rebind.
 */
public class ItemProductHistoryBindingImpl extends ItemProductHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: the four tagged views fill slots 0 to 3, with the row, image, name and price
        // in that order.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemProductHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one per bound view, including the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProductHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view, so it can be found again from the view.
        setRootTag(root);
        // Called last so the first pass finds all four views assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind is bit 0x4 alone, which passes the 0x5 check in executeBindings.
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
        // Id 4 routes to setProductItem and id 19 to setCallback. Other ids return false and
        // change nothing.
        boolean variableSet = true;
        if (4 == variableId) {
            setProductItem((ru.talnotec.guest.core.model.talnotec.ProductItem) variable);
        }
        else if (19 == variableId) {
            setCallback((ru.talnotec.guest.view.adapter.ProductsHistoryAdapter.Callback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductItem(@Nullable ru.talnotec.guest.core.model.talnotec.ProductItem ProductItem) {
        this.mProductItem = ProductItem;
        synchronized(this) {
            // Bit 0x1 is enough for the next pass to refresh image, name and price.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 4, the same id setVariable uses for the product item.
        notifyPropertyChanged(4);
        // Only schedules the pass. Several calls before the next frame share one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ru.talnotec.guest.view.adapter.ProductsHistoryAdapter.Callback Callback) {
        // No binding expression reads mCallback, so no rebind is requested.
        this.mCallback = Callback;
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
            // Taking and clearing under one lock means a setProductItem during this pass leaves a
            // new bit and gets its own pass.
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.core.model.talnotec.ProductItem productItem = mProductItem;
        java.lang.String productItemImageUrl = null;
        java.lang.String productItemName = null;
        java.math.BigDecimal productItemPrice = null;
        java.lang.String productItemCurrency = null;

        // 0x5 covers the product bit and the full-rebind bit. Dirty 0x1 gives 0x1 & 0x5 = 0x1, and
        // dirty 0x4 gives 0x4, so either one refreshes all three views.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null productItem, all four values stay null and are passed to the setters
                // as null.
                if (productItem != null) {
                    // read productItem.imageUrl
                    productItemImageUrl = productItem.getImageUrl();
                    // read productItem.name
                    productItemName = productItem.getName();
                    // read productItem.price
                    productItemPrice = productItem.getPrice();
                    // read productItem.currency
                    productItemCurrency = productItem.getCurrency();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            ru.talnotec.guest.view.adapter.BindingKt.loadImage(this.mboundView1, productItemImageUrl, null, null, null, false, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productItemName);
            // Price and currency are read from the same productItem in the same pass, so the text
            // never pairs one product's price with another's currency.
            ru.talnotec.guest.view.adapter.BindingKt.setFormattedValue(this.mboundView3, productItemPrice, null, null, productItemCurrency);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productItem
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
