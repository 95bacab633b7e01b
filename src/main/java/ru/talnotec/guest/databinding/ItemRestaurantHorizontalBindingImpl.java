/*
 * Binds the horizontal restaurant card with the same flow as the vertical row. setRestaurantItem
 * sets 0x2, setCallback sets 0x1 and invalidateAll sets 0x4. executeBindings derives the texts,
 * image and three visibility values from the item. The click listener goes on the inner
 * LinearLayout in slot 1, and the root receives none from this binding. onClickAt reads the
 * callback and item at click time, so a callback-only change needs no rebind.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.talnotec.guest.taikazan.R;

public class ItemRestaurantHorizontalBindingImpl extends ItemRestaurantHorizontalBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all eight slots come from the tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * A single listener serves the card. Its id 1 comes back to onClickAt, which does not read it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemRestaurantHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root ConstraintLayout, 1 is the inner LinearLayout that gets the
        // listener, and 2 to 7 are the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRestaurantHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example, gift is
        // slot 7 but passed third, and restaurant is slot 2 but passed fifth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        this.address.setTag(null);
        this.badge.setTag(null);
        this.gift.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.restaurant.setTag(null);
        this.timer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first pass attaches the listener
        // and binds every view from a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x4 and the 0x6 mask, so a full refresh redoes the
                // listener and all views.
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
        // Id 7 sets the restaurant item and id 19 the callback. Any other id stores nothing and
        // returns false.
        if (7 == variableId) {
            setRestaurantItem((ru.talnotec.guest.presentation.model.RestaurantItem) variable);
        }
        else if (19 == variableId) {
            setCallback((ru.talnotec.guest.view.adapter.RestaurantsAdapter.Callback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRestaurantItem(@Nullable ru.talnotec.guest.presentation.model.RestaurantItem RestaurantItem) {
        this.mRestaurantItem = RestaurantItem;
        synchronized(this) {
            // 0x2 matches only the 0x6 mask, so a new item rebinds the texts, image and
            // visibilities but leaves the listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ru.talnotec.guest.view.adapter.RestaurantsAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // 0x1 falls in neither mask. The callback takes effect when onClickAt reads mCallback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.view.adapter.RestaurantsAdapter.Callback callback = mCallback;
        boolean hasBadge = false;
        boolean hasGift = false;
        java.util.List<java.lang.Integer> timers = null;
        java.lang.String imageUrl = null;
        int badgeVisibility = 0;
        java.lang.String name = null;
        java.lang.String address = null;
        int timerVisibility = 0;
        int giftVisibility = 0;
        ru.talnotec.guest.presentation.model.RestaurantItem restaurantItem = mRestaurantItem;
        int badgeCount = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves every local at its default: null texts and URL and zero
                // counts, so all three icons end up INVISIBLE.
                if (restaurantItem != null) {
                    // read restaurantItem.getImageUrl()
                    imageUrl = restaurantItem.getImageUrl();
                    // read restaurantItem.hasGift()
                    hasGift = restaurantItem.hasGift();
                    // read restaurantItem.getBadgeCount()
                    badgeCount = restaurantItem.getBadgeCount();
                    // read restaurantItem.getAddress()
                    address = restaurantItem.getAddress();
                    // read restaurantItem.getName()
                    name = restaurantItem.getName();
                    // read restaurantItem.getTimers()
                    timers = restaurantItem.getTimers();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasGift) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read restaurantItem.getBadgeCount() > 0
                hasBadge = (badgeCount) > (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(hasBadge) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read restaurantItem.getTimers().size() > 0
            if (timers != null) {
                // read restaurantItem.getTimers().size()
                timerVisibility = timers.size();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if((timerVisibility) > (0)) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read restaurantItem.hasGift() ? View.VISIBLE : View.INVISIBLE
            giftVisibility = (hasGift) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            // read restaurantItem.getBadgeCount() > 0 ? View.VISIBLE : View.INVISIBLE
            badgeVisibility = (hasBadge) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            // read (restaurantItem.getTimers().size() > 0) ? View.VISIBLE : View.INVISIBLE
            timerVisibility = ((timerVisibility) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // Only a full refresh attaches the listener, because mCallback1 is fixed at construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Uses the same 0x6 mask as the computation, so views are written only right after their
        // values are derived.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, address);
            // Example: a badgeCount of 1 or more gives VISIBLE, while 0 or a negative count gives
            // INVISIBLE.
            this.badge.setVisibility(badgeVisibility);
            this.gift.setVisibility(giftVisibility);
            // A null imageUrl still reaches loadImage, with ic_launcher as the drawable argument.
            ru.talnotec.guest.view.adapter.BindingKt.loadImage(this.imageView, imageUrl, null, null, getDrawableFromResource(imageView, R.drawable.ic_launcher), false, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restaurant, name);
            // timerVisibility held the timer count before being overwritten: 3 timers give
            // VISIBLE, and a null or empty list gives INVISIBLE.
            this.timer.setVisibility(timerVisibility);
        }
    }
    // callback impls
    @Override
    public final void onClickAt(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        ru.talnotec.guest.view.adapter.RestaurantsAdapter.Callback callback = mCallback;
        // restaurantItem
        ru.talnotec.guest.presentation.model.RestaurantItem restaurantItem = mRestaurantItem;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            // The click id and view go unused. Without a callback the click is dropped, and a null
            // item is passed to onItemSelected unchanged.
            callback.onItemSelected(restaurantItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
