/*
 * Binds one recommended product card. setProductItem and setCallback store their values, set bits
 * in mDirtyFlags (0x1 for the item, 0x2 for the callback) and request a rebind, and invalidateAll
 * sets 0x4. executeBindings then reads the item once and writes its name, image, price, currency
 * and availability into the card. Availability controls the text color, the status icon tint and
 * the stub view's background, enabled state and clickability. Clicks on the stub go through
 * onClickAt, which reads the callback and item as they are at click time, so changing only the
 * callback needs no rebind.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.talnotec.guest.taikazan.R;

public class ItemRecommendationBindingImpl extends ItemRecommendationBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the constraint layout is resolved by id, into slot 7 of the bindings array; the
        // other slots hold the views this binding writes to.
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.constraint, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemRecommendationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root CardView, 1 to 6 are the bound views and 7 is the constraint
        // layout, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecommendationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, poster is slot 1 but is passed third, and stub is slot 3 but is passed sixth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.name.setTag(null);
        this.poster.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.status.setTag(null);
        this.stub.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first pass binds with a null item.
        // That gives the disabled colors and background and a stub that is neither enabled nor
        // clickable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already satisfies the 0x5 mask
                // in executeBindings, so earlier bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a callback-only change (0x2) that
            // executeBindings does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 sets the product item and id 19 the callback. Any other id stores nothing and
        // returns false.
        if (4 == variableId) {
            setProductItem((ru.talnotec.guest.core.model.talnotec.ProductItem) variable);
        }
        else if (19 == variableId) {
            setCallback((ru.talnotec.guest.view.behavior.ProductsCallback) variable);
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
            // Bit 0x1 falls inside the 0x5 mask, so a new item redoes every read and view write.
            // The field is written before the bit is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ru.talnotec.guest.view.behavior.ProductsCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is outside the 0x5 mask, so a new callback alone leaves the views untouched.
            // The new callback takes effect when onClickAt reads mCallback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there are no observed fields and this
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so bits set by a setter during
        // this pass stay set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so the whole pass uses a single item and callback.
        ru.talnotec.guest.core.model.talnotec.ProductItem productItem = mProductItem;
        int nameTextColor = 0;
        java.lang.String productCurrency = null;
        java.lang.String productName = null;
        boolean productAvailable = false;
        java.lang.String productImageUrl = null;
        java.math.BigDecimal productPrice = null;
        ru.talnotec.guest.view.behavior.ProductsCallback callback = mCallback;
        android.graphics.drawable.Drawable stubBackground = null;
        int statusTintColor = 0;

        // Runs when the item changed (0x1) or on a full refresh (0x4). Example: if isAddAllowed()
        // is true, the name and status get md_white_1000 and the stub gets bg_product_button. If
        // it is false or the item is null, they get product_disabled_text_color and
        // bg_product_button_disabled.
        if ((dirtyFlags & 0x5L) != 0) {



                if (productItem != null) {
                    // read productItem.getName()
                    productName = productItem.getName();
                    // read productItem.getPrice()
                    productPrice = productItem.getPrice();
                    // read productItem.isAddAllowed()
                    productAvailable = productItem.isAddAllowed();
                    // read productItem.getImageUrl()
                    productImageUrl = productItem.getImageUrl();
                    // read productItem.getCurrency()
                    productCurrency = productItem.getCurrency();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(productAvailable) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read productItem.isAddAllowed() ? @color/md_white_1000 : @color/product_disabled_text_color
                nameTextColor = productAvailable ? getColorFromResource(name, R.color.md_white_1000) : getColorFromResource(name, R.color.product_disabled_text_color);
                // read productItem.isAddAllowed() ? @color/md_white_1000 : @color/product_disabled_text_color
                statusTintColor = productAvailable ? getColorFromResource(status, R.color.md_white_1000) : getColorFromResource(status, R.color.product_disabled_text_color);
                // read productItem.isAddAllowed() ? @drawable/bg_product_button : @drawable/bg_product_button_disabled
                stubBackground = productAvailable ? getDrawableFromResource(stub, R.drawable.bg_product_button) : getDrawableFromResource(stub, R.drawable.bg_product_button_disabled);
        }
        // Uses the same 0x5 mask as the reads above, so views are written only in a pass that has
        // just computed their values.
        if ((dirtyFlags & 0x5L) != 0) {

            this.name.setTextColor(nameTextColor);
            // A null image URL, as with a null item, still reaches loadImage, with
            // ic_product_placeholder as the drawable argument.
            ru.talnotec.guest.view.adapter.BindingKt.loadImage(this.poster, productImageUrl, null, null, getDrawableFromResource(poster, R.drawable.ic_product_placeholder), false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, productName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.stub, stubBackground);
            // Together with setOnClick's clickable argument, this ties both enabled and clickable
            // to availability, while mCallback1 stays attached in either case.
            this.stub.setEnabled(productAvailable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.stub, mCallback1, productAvailable);
            // A null item passes a null BigDecimal and a null currency to setFormattedValue.
            ru.talnotec.guest.view.adapter.BindingKt.setFormattedValue(this.value, productPrice, null, null, productCurrency);
            // setImageTintList exists only from API 21 onward, so on older platforms the status
            // icon gets no tint from this binding.
            if(getBuildSdkInt() >= 21) {

                this.status.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(statusTintColor));
            }
        }
    }
    // callback impls
    @Override
    public final void onClickAt(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        ru.talnotec.guest.view.behavior.ProductsCallback callback = mCallback;
        // productItem
        ru.talnotec.guest.core.model.talnotec.ProductItem productItem = mProductItem;



        // The click id and view are ignored. Without a callback the click is dropped, and a null
        // item is still passed on to onProductAdd.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onProductAdd(productItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
