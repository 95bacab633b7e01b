/*
 * Fills a brand row. setItem stores the BrandItem, sets bit 0x1 and schedules a pass, and
 * executeBindings then loads the brand image and sets the name text from that item. The root
 * layout's click listener is attached only on a full rebind. The listener reads the current item
 * and callback and calls onBrandClicked. Setters and the binding pass share mDirtyFlags, and every
 * access to it holds the instance lock.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Brand row: loads the brand image, shows its name and passes a click on the row to the callback.
 * Dirty bits: 0x1 is the item, 0x2 the callback and 0x4 a full rebind.
 */
public class ItemBrandBindingImpl extends ItemBrandBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: the three tagged views fill the slots, with the row at 0, the image at 1 and
        // the name at 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ItemBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // Called last so the first pass has all views and the listener ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind needs only 0x4, since it satisfies both the 0x5 and 0x4 tests in
                // executeBindings.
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
        // Ids 2 and 19 select the item and callback setters. Any other id leaves the binding
        // unchanged and returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((ru.talnotec.guest.presentation.model.BrandItem) variable);
        }
        else if (19 == variableId) {
            setCallback((ru.talnotec.guest.view.adapter.BrandsInfoAdapter.Callback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.talnotec.guest.presentation.model.BrandItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 makes the next pass refresh image and name while leaving the listener alone.
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 2, the same id setVariable maps to setItem.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ru.talnotec.guest.view.adapter.BrandsInfoAdapter.Callback Callback) {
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
            // Clearing inside the lock means a setItem arriving during this pass sets a fresh bit
            // and gets its own later pass.
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.BrandItem item = mItem;
        java.lang.String itemImage = null;
        java.lang.String itemName = null;

        // Example: after setItem alone, dirty is 0x1, and 0x1 & 0x5 = 0x1, so image and name are
        // refreshed. 0x1 & 0x4 = 0, so the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves itemImage and itemName null, and both nulls are passed on.
            ru.talnotec.guest.view.adapter.BindingKt.loadImage(this.mboundView1, itemImage, null, null, null, false, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    public final void onClickAt(int sourceId , android.view.View callbackArg_0) {
        // Read when clicked, not when bound, so later setItem or setCallback calls take effect on
        // the next click without a rebind.
        ru.talnotec.guest.presentation.model.BrandItem item = mItem;
        ru.talnotec.guest.view.adapter.BrandsInfoAdapter.Callback callback = mCallback;

        if ((callback) != (null)) {
            // item is passed even if it is null.
            callback.onBrandClicked(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
