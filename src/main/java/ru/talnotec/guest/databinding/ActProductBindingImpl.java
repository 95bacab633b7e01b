/*
 * Binds a Product and a quantity string onto the product screen. Each setter records a dirty bit
 * under the object lock, notifies listeners and requests a rebind. executeBindings takes and
 * clears the bits, reads the product's image URL, name, description, price and currency once, then
 * writes them through the BindingKt adapters and TextViewBindingAdapter. Bit 0x1 is the product,
 * 0x2 the quantity text and 0x4 means rebind all. So a quantity change alone (0x2) rewrites only
 * quantityView, and a product change alone (0x1) rewrites only the other four views. The
 * constructor's invalidateAll produces the first full pass.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActProductBindingImpl extends ActProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go to slots 6 to 11; slots 0 to 5 hold the root and the views found by
        // binding tags.
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.backButton, 6);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.ratingBar, 7);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.tags, 8);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.favoriteButton, 9);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.estimate, 10);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.addToOrder, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView priceView;
    @NonNull
    private final android.widget.TextView quantityView;
    @NonNull
    private final android.widget.TextView descriptionView;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, one more than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RatingBar) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The product image comes from a tagged slot, so its tag is cleared here even though the
        // parent holds the field.
        this.productImage.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[3];
        this.priceView.setTag(null);
        this.quantityView = (android.widget.TextView) bindings[4];
        this.quantityView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[5];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x5 and 0x6, so all five bound views are rewritten.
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
        // 4 and 22 are the ids this layout uses for product and quantity text; other ids return
        // false.
        if (4 == variableId) {
            setProduct((ru.talnotec.guest.presentation.model.Product) variable);
        }
        else if (22 == variableId) {
            setQuantityText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ru.talnotec.guest.presentation.model.Product Product) {
        this.mProduct = Product;
        // The bit is set under the lock that executeBindings uses, so a change made during a
        // rebind survives to the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setQuantityText(@Nullable java.lang.String QuantityText) {
        this.mQuantityText = QuantityText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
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
            mDirtyFlags = 0;
        }
        // The product fields below stay null when the product is null, and the adapters then
        // receive nulls.
        ru.talnotec.guest.presentation.model.Product product = mProduct;
        java.lang.String quantityText = mQuantityText;
        java.lang.String productImageUrl = null;
        java.lang.String productName = null;
        java.lang.String productDescription = null;
        // Price stays a BigDecimal; setFormattedValue receives it together with the currency
        // string.
        java.math.BigDecimal productPrice = null;
        java.lang.String productCurrency = null;

        // 0x5 is the product bit or the all-views bit; a quantity-only change (0x2) skips reading
        // the product.
        if ((dirtyFlags & 0x5L) != 0) {
            if (product != null) {
                productImageUrl = product.getImageUrl();
            }
            if (product != null) {
                productName = product.getName();
            }
            if (product != null) {
                productDescription = product.getDescription();
            }
            if (product != null) {
                productPrice = product.getPrice();
            }
            if (product != null) {
                productCurrency = product.getCurrency();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            ru.talnotec.guest.view.adapter.BindingKt.loadImage(this.productImage, productImageUrl, null, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, productName);
            // Price and currency are passed together, with two null arguments fixed by the layout.
            ru.talnotec.guest.view.adapter.BindingKt.setFormattedValue(this.priceView, productPrice, null, null, productCurrency);
            // Description uses setVisibleAwareText, the same adapter that the quantity line uses.
            ru.talnotec.guest.view.adapter.BindingKt.setVisibleAwareText(this.descriptionView, productDescription);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            ru.talnotec.guest.view.adapter.BindingKt.setVisibleAwareText(this.quantityView, quantityText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): quantityText
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
