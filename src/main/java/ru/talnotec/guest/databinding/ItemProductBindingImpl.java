/*
 * Binds one product card: name, price with currency, image, favorite marker, and an add control
 * whose look and clickability follow whether adding is allowed. setProduct and setCallback store
 * values, raise dirty bits and schedule a rebind. executeBindings reads each product property once
 * per change, picks colors and drawables from isAddAllowed and the favorite entity, then applies
 * them to the views. Three click forwarders created in the constructor feed onClickAt, which reads
 * mProduct and mCallback at click time. It calls onProductClick, onFavoriteClick or onProductAdd
 * by source id. A null product leaves every value at its default, so the card shows the disabled
 * look and the bookmark border.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.talnotec.guest.taikazan.R;

public class ItemProductBindingImpl extends ItemProductBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // searchTags is found by id and placed in slot 9 of the 10-slot bindings array. It is the
        // one mapped view whose tag the constructor does not clear.
        sViewsWithIds.put(R.id.searchTags, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public ItemProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 10 views that the private constructor
        // casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            );
        this.contentLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.imageView.setTag(null);
        this.likeIndicatorView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.priceTextView.setTag(null);
        this.productGroupIcon.setTag(null);
        this.productGroupView.setTag(null);
        this.productPriceLayout.setTag(null);
        // Ties this binding to root so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // Source ids 1, 2 and 3 select the content, bookmark and add-control handlers in
        // onClickAt. mCallback2 is source 1, mCallback3 is source 2 and mCallback4 is source 3.
        mCallback3 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 2);
        mCallback4 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit triggers the listener block directly and the product block through
                // the 0x5 mask.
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
        // Ids 4 and 19 select product and callback. Any other id returns false, and a value of the
        // wrong type fails at the cast.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setCallback(@Nullable ru.talnotec.guest.view.behavior.ProductsCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // The callback bit 0x2 is in neither mask that executeBindings tests (0x5 and 0x4),
            // because onClickAt reads mCallback at the moment of the click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
            // Copying and zeroing the flags under the lock lets a setter called during this pass
            // schedule the next one instead of being lost.
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.core.model.talnotec.ProductItem product = mProduct;
        ru.talnotec.guest.view.behavior.ProductsCallback callback = mCallback;
        // variables for Integer
        int productIsAddAllowedBoolean1RemovePriceTextViewAndroidColorMdWhite1000PriceTextViewAndroidColorProductDisabledTextColor = 0;
        int productIsAddAllowedBoolean1RemoveProductGroupIconAndroidColorProductDisabledTextColorProductGroupIconAndroidColorMdWhite1000 = 0;
        // variables for android.graphics.drawable.Drawable
        android.graphics.drawable.Drawable productIsAddAllowedBoolean1CompatGetDrawableProductGroupViewContextProductGroupViewContextDrawableBgProductButtonProductIsAddAllowedBoolean1ProductGroupViewGetBackground = null;
        android.graphics.drawable.Drawable productIsAddAllowedBoolean1ProductFavoriteNullBooleanFalseCompatGetDrawableLikeIndicatorViewContextLikeIndicatorViewContextDrawableIcBookmarkLikeIndicatorViewGetDrawableCompatGetDrawableLikeIndicatorViewContextLikeIndicatorViewContextDrawableIcBookmarkFull = null;
        // variables for java.lang.String
        java.lang.String product1 = null;
        java.lang.String productInDecimalProductCurrency = null;
        java.lang.String productImageUrl = null;
        // variables for java.math.BigDecimal
        java.math.BigDecimal productPrice = null;
        // variables for boolean
        boolean productIsAddAllowed = false;
        // variables for boolean
        boolean productFavoriteNull = false;
        // variables for ru.talnotec.guest.core.model.talnotec.entity.Favorite
        ru.talnotec.guest.core.model.talnotec.entity.Favorite productFavorite = null;

        // This block runs when the product changed or on a full rebind. Everything below reads the
        // product only through these locals.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null product the locals keep their defaults: isAddAllowed is false and
                // favorite is null. The disabled colors, the disabled background and the bookmark
                // border are then chosen.
                if (product != null) {
                    // read product.name
                    product1 = product.getName();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.isAddAllowed
                    productIsAddAllowed = product.isAddAllowed();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.currency
                    productInDecimalProductCurrency = product.getCurrency();
                    // read product.favorite
                    productFavorite = product.isFavorite();
                }


                // Example: isAddAllowed true picks md_white_1000 for the description text and the
                // group icon, and bg_product_button for the group view. False picks
                // product_disabled_text_color and bg_product_button_disabled.
                if((dirtyFlags & 0x5L) != 0) {
                    if(productIsAddAllowed) {
                            // These branch bits are added only to the local copy, so they never
                            // leave mDirtyFlags pending.
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read product.isAddAllowed ? @color/md_white_1000 : @color/product_disabled_text_color
                productIsAddAllowedBoolean1RemovePriceTextViewAndroidColorMdWhite1000PriceTextViewAndroidColorProductDisabledTextColor = productIsAddAllowed ? getColorFromResource(descriptionView, R.color.md_white_1000) : getColorFromResource(descriptionView, R.color.product_disabled_text_color);
                // read product.isAddAllowed ? @color/md_white_1000 : @color/product_disabled_text_color
                productIsAddAllowedBoolean1RemoveProductGroupIconAndroidColorProductDisabledTextColorProductGroupIconAndroidColorMdWhite1000 = productIsAddAllowed ? getColorFromResource(productGroupIcon, R.color.md_white_1000) : getColorFromResource(productGroupIcon, R.color.product_disabled_text_color);
                // read product.isAddAllowed ? @drawable/bg_product_button : @drawable/bg_product_button_disabled
                productIsAddAllowedBoolean1CompatGetDrawableProductGroupViewContextProductGroupViewContextDrawableBgProductButtonProductIsAddAllowedBoolean1ProductGroupViewGetBackground = productIsAddAllowed ? getDrawableFromResource(productGroupView, R.drawable.bg_product_button) : getDrawableFromResource(productGroupView, R.drawable.bg_product_button_disabled);
            // productFavoriteNull becomes true only when product.isFavorite() returns a non-null
            // entity, which selects ic_bookmark. Otherwise ic_bookmark_border is used.
            if (productFavorite != null) {
                // read product.favorite != null
                productFavoriteNull = (productFavorite) != (null);
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productFavoriteNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read product.favorite != null ? @drawable/ic_bookmark : @drawable/ic_bookmark_border
                productIsAddAllowedBoolean1ProductFavoriteNullBooleanFalseCompatGetDrawableLikeIndicatorViewContextLikeIndicatorViewContextDrawableIcBookmarkLikeIndicatorViewGetDrawableCompatGetDrawableLikeIndicatorViewContextLikeIndicatorViewContextDrawableIcBookmarkFull = productFavoriteNull ? getDrawableFromResource(likeIndicatorView, R.drawable.ic_bookmark) : getDrawableFromResource(likeIndicatorView, R.drawable.ic_bookmark_border);
        }
        // Listeners are attached only on a full rebind, because the handlers read product and
        // callback at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            // Content clicks go to source 1, onProductClick, and bookmark clicks to source 2,
            // onFavoriteClick.
            this.contentLayout.setOnClickListener(mCallback2);
            this.likeIndicatorView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.descriptionView.setTextColor(productIsAddAllowedBoolean1RemovePriceTextViewAndroidColorMdWhite1000PriceTextViewAndroidColorProductDisabledTextColor);
            // The image URL is passed along with the ic_product_placeholder drawable. A null URL,
            // as from a null product, is passed unchanged.
            ru.talnotec.guest.view.adapter.BindingKt.loadImage(this.imageView, productImageUrl, (android.graphics.drawable.Drawable)null, (android.view.View)null, getDrawableFromResource(imageView, R.drawable.ic_product_placeholder), false, false);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeIndicatorView, productIsAddAllowedBoolean1ProductFavoriteNullBooleanFalseCompatGetDrawableLikeIndicatorViewContextLikeIndicatorViewContextDrawableIcBookmarkLikeIndicatorViewGetDrawableCompatGetDrawableLikeIndicatorViewContextLikeIndicatorViewContextDrawableIcBookmarkFull);
            // priceTextView receives the name read from getName(). The price itself goes to
            // productPriceLayout below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, product1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.productGroupView, productIsAddAllowedBoolean1CompatGetDrawableProductGroupViewContextProductGroupViewContextDrawableBgProductButtonProductIsAddAllowedBoolean1ProductGroupViewGetBackground);
            // setEnabled and the clickable flag given to setOnClick both follow isAddAllowed, so
            // when adding is not allowed the add control looks disabled and does not take clicks.
            this.productGroupView.setEnabled(productIsAddAllowed);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.productGroupView, mCallback4, productIsAddAllowed);
            // The price is passed with no format and no prefix, and the currency as the suffix. A
            // null price from a null product is passed unchanged.
            ru.talnotec.guest.view.adapter.BindingKt.setFormattedValue(this.productPriceLayout, productPrice, (java.text.Format)null, (java.lang.String)null, productInDecimalProductCurrency);
            // setImageTintList needs API level 21, so on older devices the group icon keeps its
            // untinted image.
            if(getBuildSdkInt() >= 21) {
                this.productGroupIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(productIsAddAllowedBoolean1RemoveProductGroupIconAndroidColorProductDisabledTextColorProductGroupIconAndroidColorMdWhite1000));
            }
        }
    }
    // callback impls
    @Override
    public final void onClickAt(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // product
        ru.talnotec.guest.core.model.talnotec.ProductItem product = mProduct;
        // callback
        ru.talnotec.guest.view.behavior.ProductsCallback callback = mCallback;

        // A null callback makes any click do nothing. The product is passed exactly as read at
        // click time, even when it is null.
        switch(sourceId) {
            case 1: {
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onProductClick(product);
                }
                break;
            }
            case 2: {
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onFavoriteClick(product);
                }
                break;
            }
            case 3: {
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onProductAdd(product);
                }
                break;
            }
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
