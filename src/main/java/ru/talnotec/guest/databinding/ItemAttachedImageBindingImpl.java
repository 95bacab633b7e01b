/*
 * Fills the attached-image cell. setItem stores the item, sets dirty bit 0x1 and schedules a pass,
 * and executeBindings later loads the item's image URL into the image view. The root frame gets
 * one click listener during a full rebind. When clicked, the listener reads the current item and
 * callback and calls onAttachItemClick. mDirtyFlags is the state shared by the setters,
 * hasPendingBindings and executeBindings, and it is always touched under the instance lock.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Attached image thumbnail: loads the item's image and passes a click on the cell to the callback.
 * Dirty bits: 0x1 is the item, 0x2 the callback and 0x4 a full rebind.
 */
public class ItemAttachedImageBindingImpl extends ItemAttachedImageBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, only tagged views fill the two slots: the frame at 0 and the image at 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ItemAttachedImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAttachedImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first pass finds the views and the listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes both the 0x5 check and the 0x4 check
                // in executeBindings, so any earlier bits are not needed.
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
        // Id 2 routes to setItem and id 19 to setCallback. Any other id returns false and stores
        // nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((ru.talnotec.guest.presentation.model.AttachItem) variable);
        }
        else if (19 == variableId) {
            setCallback((ru.talnotec.guest.view.adapter.AttachedImagesAdapter.Callback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.talnotec.guest.presentation.model.AttachItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone makes the next pass reload the image but not reattach the click
            // listener, since 0x1 & 0x4 is 0.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for property id 2, the same id setVariable maps to setItem,
        // that the item changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ru.talnotec.guest.view.adapter.AttachedImagesAdapter.Callback Callback) {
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
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.AttachItem item = mItem;
        java.lang.String itemImageUrl = null;

        // 0x5 covers the item bit and the full-rebind bit. For example, dirty 0x4 gives 0x4 & 0x5
        // = 0x4, so the image is loaded even if setItem was never called.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // If item is null, itemImageUrl stays null and is passed to loadImage as is.
            ru.talnotec.guest.view.adapter.BindingKt.loadImage(this.mboundView1, itemImageUrl, null, null, null, false, true);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, because the same listener object stays on the frame
            // afterwards.
            this.mboundView0.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    public final void onClickAt(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time, so a callback set after the last pass still gets
        // clicks. sourceId is not checked because only one listener exists.
        ru.talnotec.guest.presentation.model.AttachItem item = mItem;
        ru.talnotec.guest.view.adapter.AttachedImagesAdapter.Callback callback = mCallback;

        if ((callback) != (null)) {
            // item may be null if setItem was never called or was given null, and it is passed on
            // unchanged.
            callback.onAttachItemClick(item);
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
