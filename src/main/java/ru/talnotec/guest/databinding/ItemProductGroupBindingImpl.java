/*
 * Fills a product-group card from a ProductItem. setProduct stores the item, sets bit 0x1 and
 * schedules a pass. executeBindings then loads the item's image URL into the inherited imageView
 * and its name into titleView. The card's click listener is attached on a full rebind and reads
 * the current product and callback only when clicked. mDirtyFlags is shared by the setters,
 * hasPendingBindings and executeBindings, and is always accessed under the instance lock.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Product group cell: the group's image and name; a click on the card opens the group through the
 * callback. Dirty bits: 0x1 is the product, 0x2 the callback and 0x4 a full rebind.
 */
public class ItemProductGroupBindingImpl extends ItemProductGroupBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null id map: every slot comes from tagged views only.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemProductGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root card at 0, the image at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProductGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image and title views go to the base class, which keeps them as imageView and
        // titleView. Only the root card is kept in this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find the view.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        // Stores the binding on the root view, so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // Last step of the constructor, so the first pass sees every view and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and 0x4 checks, so earlier bits need not be kept.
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
        // Id 4 goes to setProduct and id 19 to setCallback. Any other id returns false without
        // touching the binding.
        boolean variableSet = true;
        if (4 == variableId) {
            setProduct((ru.talnotec.guest.core.model.talnotec.ProductItem) variable);
        }
        else if (19 == variableId) {
            setCallback((ru.talnotec.guest.view.behavior.ProductsCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable ru.talnotec.guest.core.model.talnotec.ProductItem Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 makes the next pass refresh the image and title but skip the listener, since
            // 0x1 & 0x4 is 0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 4, the id setVariable maps to setProduct.
        notifyPropertyChanged(4);
        // The rebind is scheduled, not run here. Several setters in a row end up in one pass.
        super.requestRebind();
    }
    public void setCallback(@Nullable ru.talnotec.guest.view.behavior.ProductsCallback Callback) {
        // The listener reads mCallback when clicked, so no view needs a rebind.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during the
        // pass sets a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.core.model.talnotec.ProductItem product = mProduct;
        java.lang.String productName = null;
        java.lang.String productImageUrl = null;

        // For example, dirty 0x5 after invalidateAll and setProduct gives 0x5 & 0x5 = 0x5, so
        // image and title are refreshed once for both causes.
        if ((dirtyFlags & 0x5L) != 0) {
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // If product is null, productName and productImageUrl stay null and the nulls are
            // passed on.
            ru.talnotec.guest.view.adapter.BindingKt.loadImage(this.imageView, productImageUrl, null, null, null, false, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, productName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The card keeps this one listener, so it is set only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void onClickAt(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so a product or callback set after the last pass is what the click
        // sees.
        ru.talnotec.guest.core.model.talnotec.ProductItem product = mProduct;
        ru.talnotec.guest.view.behavior.ProductsCallback callback = mCallback;

        // The row opens the group, as a product row's content click does (onProductClick).
        if ((callback) != (null)) {
            // product is passed as is and may be null.
            callback.onProductClick(product);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
