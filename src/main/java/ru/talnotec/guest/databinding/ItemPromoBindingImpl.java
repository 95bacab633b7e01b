/*
 * Binds the promo card. The constructor maps the root CardView, the ImageView and the title
 * TextView, creates one click listener and queues a full rebind. setItem marks bit 0x1 and
 * schedules a pass, in which executeBindings reads the image URL and title from the item and
 * pushes them to the views. The click listener is attached only on a full rebind. setCallback
 * marks nothing, because only onClickAt reads the callback, handing it the item current at click
 * time.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Promo card: the news image with its title; a click on the card opens the news item.
 * Dirty bits: 0x1 is the item, 0x2 the callback and 0x4 a full rebind.
 */
public class ItemPromoBindingImpl extends ItemPromoBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ItemPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root card, 1 the image and 2 the title. All are found
        // through their layout tags, since no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass both fills the views and attaches
        // mCallback11.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 1 is the item's id and 19 the callback's, the same numbers the profile card uses.
        // Unknown ids return false, and a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setItem((ru.talnotec.guest.presentation.model.NewsItem) variable);
        }
        else if (19 == variableId) {
            setCallback((ru.talnotec.guest.view.behavior.NewsCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.talnotec.guest.presentation.model.NewsItem Item) {
        // The item is stored before its dirty bit is set, so any pass that sees the bit reads this
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers under the item's id, 1, before the pass is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ru.talnotec.guest.view.behavior.NewsCallback Callback) {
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
        // The item is read once into a local, so the whole pass works on one value even if setItem
        // runs meanwhile.
        ru.talnotec.guest.presentation.model.NewsItem item = mItem;
        java.lang.String itemImageUrl = null;
        java.lang.String itemTitle = null;

        // 0x5 is the item bit plus the full-rebind bit. After setItem alone the flags are 0x1, and
        // 0x1 & 0x5 is nonzero, so the image and title refresh while the listener block is
        // skipped. After invalidateAll the flags are 0x4, and all three blocks run.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves both strings null. Those nulls still reach loadImage and
                // setText below, so the old title is cleared.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Only the URL varies here; the other arguments are the same on every pass.
            ru.talnotec.guest.view.adapter.BindingKt.loadImage(this.mboundView1, itemImageUrl, null, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Item updates keep the listener already set, so the listener is not re-attached for
            // them.
            this.mboundView0.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    public final void onClickAt(int sourceId , android.view.View callbackArg_0) {
        // The item is read at click time rather than bind time, so the callback gets the item
        // bound now, which may be null.
        ru.talnotec.guest.presentation.model.NewsItem item = mItem;
        ru.talnotec.guest.view.behavior.NewsCallback callback = mCallback;

        // With no callback set, the click is ignored.
        if ((callback) != (null)) {
            callback.onNewsClick(item);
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
