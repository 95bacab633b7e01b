/*
 * Binds the profile card. The constructor maps the single root CardView, creates one click
 * listener and queues a full rebind. executeBindings attaches that listener only on a pass that
 * carries the full-rebind bit. Neither setter marks anything dirty, because nothing on screen
 * depends on the item or the callback. A click runs onClickAt, which reads mCallback at that
 * moment, so a callback set late still gets clicks.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Profile card at the head of the promo strip: a click on the card asks the callback to show
 * the guest profile. The item is only the placeholder that holds the card's position.
 * Dirty bits: 0x1 is the item, 0x2 the callback and 0x4 a full rebind.
 */
public class ItemProfileCardBindingImpl extends ItemProfileCardBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no views looked up by id. The only view mapped is the
     * root, found through its layout tag.
     */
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ItemProfileCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a one-slot array, with the root card at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemProfileCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag mapBindings used to find the card, which leaves the view's tag free for
        // other code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil can later look it up.
        setRootTag(root);
        // listeners
        mCallback10 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // This must come after the listener is created: the full-rebind bit it sets is what makes
        // executeBindings attach mCallback10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is cut down to just the
                // full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item is registered under 1 and the callback under 19. Any other id returns false,
        // which tells the caller that this layout lacks that variable. A value of the wrong type
        // fails the cast with ClassCastException.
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
        // No binding expression reads mItem, so no rebind is requested.
        this.mItem = Item;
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
            // Snapshot and clear under the lock. A bit set by another thread during this pass is
            // then kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // Only a full rebind attaches the listener. The setters here never set 0x1 or 0x2, so
        // after the first pass this block runs again only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void onClickAt(int sourceId , android.view.View callbackArg_0) {
        ru.talnotec.guest.view.behavior.NewsCallback callback = mCallback;

        // With no callback set, the click is dropped.
        if ((callback) != (null)) {
            callback.onProfileCardClick();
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
