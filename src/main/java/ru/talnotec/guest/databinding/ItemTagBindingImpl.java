/*
 * Loads a product tag's image URL into iconView. setProductTag stores the tag and sets bit 0x1.
 * executeBindings runs the image load whenever that bit or the invalidate-all bit is set, and
 * passes a null URL when no tag is bound.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTagBindingImpl extends ItemTagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout, which also serves as container, and 1 is the
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 watched fields, imageUrl is read through a plain getter, so a change inside the
        // same tag object triggers no rebind until setProductTag is called again.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.container.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets pending bits to the invalidate-all bit, which the 0x3 mask in
                // executeBindings includes.
                mDirtyFlags = 0x2L;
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
        // Variable id 2 selects productTag; any other id returns false.
        if (2 == variableId) {
            setProductTag((ru.talnotec.guest.core.model.talnotec.ProductTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductTag(@Nullable ru.talnotec.guest.core.model.talnotec.ProductTag ProductTag) {
        this.mProductTag = ProductTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ru.talnotec.guest.core.model.talnotec.ProductTag productTag = mProductTag;
        java.lang.String productTagImageUrl = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 is productTag or invalidate-all, so any pending pass reloads the image. Example:
        // after construction the bits are 0x2 and, with no tag, loadImage gets a null URL. After
        // setProductTag the bits are 0x1 and the tag's URL is loaded.
        if ((dirtyFlags & 0x3L) != 0) {


            // read productTag != null ? productTag.imageUrl : null
            productTagImageUrl = (productTag != null) ? productTag.getImageUrl() : null;


            // read ru.talnotec.guest.view.adapter.BindingKt.loadImage(iconView, productTagImageUrl, null, null, null, false, false)
            ru.talnotec.guest.view.adapter.BindingKt.loadImage(this.iconView, productTagImageUrl, null, null, null, false, false);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productTag
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
