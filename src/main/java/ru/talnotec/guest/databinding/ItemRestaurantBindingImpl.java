/*
 * Binds a vertical restaurant row. setRestaurantItem sets bit 0x2 and setCallback sets 0x1, and
 * executeBindings turns the item into two texts, an image and three visibility values. Bit 0x4,
 * set by invalidateAll, also attaches the single click listener to the root layout. Clicks then go
 * through onClickAt, which reads the callback and item current at that moment. Neither mask tested
 * in executeBindings contains 0x1, so changing only the callback causes no view work. The gift,
 * badge and timer icons switch between VISIBLE and INVISIBLE, so they keep their layout space when
 * hidden.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.talnotec.guest.taikazan.R;

public class ItemRestaurantBindingImpl extends ItemRestaurantBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Chevron and divider are found by id, in slots 7 and 8. This binding writes no values to
        // them, and they are left out of the setTag calls below.
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.chevron, 7);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemRestaurantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root ConstraintLayout, 1 to 6 are the bound views, and 7 and 8 are
        // the id-only chevron and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so the slot numbers are out of
        // sequence. For example, address is slot 2 but passed first, and restaurant is slot 1 but
        // passed seventh.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.address.setTag(null);
        this.badge.setTag(null);
        this.gift.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.restaurant.setTag(null);
        this.timer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first pass attaches the click
        // listener and binds every view from a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both masks in executeBindings, 0x4 and 0x6, so a full refresh
                // redoes the listener and every view.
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
        // Id 7 sets the restaurant item and id 19 the callback. Other ids store nothing and return
        // false.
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
            // 0x2 matches only the 0x6 mask. A new item therefore rebinds the texts, image and
            // visibilities but not the listener, which reads mRestaurantItem at click time anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ru.talnotec.guest.view.adapter.RestaurantsAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // 0x1 falls in neither mask. The new callback takes effect only through onClickAt
            // reading mCallback.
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
        // The flags are taken and cleared together under the lock, so a setter running during the
        // pass sets bits for the next pass instead of having them wiped.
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

        // With a null item every local keeps its default: texts and imageUrl are null and the
        // counts are 0, so all three icons end up INVISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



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
        // Attaching the listener depends only on a full refresh, because mCallback1 is fixed at
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Uses the same 0x6 mask as the computation above, so views are written only in a pass
        // that has just derived their values.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, address);
            // Example: a badgeCount of 3 gives VISIBLE, while 0 or any negative count gives
            // INVISIBLE.
            this.badge.setVisibility(badgeVisibility);
            this.gift.setVisibility(giftVisibility);
            // A null imageUrl still reaches loadImage, with ic_launcher as the drawable argument.
            ru.talnotec.guest.view.adapter.BindingKt.loadImage(this.imageView, imageUrl, null, null, getDrawableFromResource(imageView, R.drawable.ic_launcher), false, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restaurant, name);
            // timerVisibility first held the list size and was then overwritten with a visibility.
            // A list of 2 timers gives 2 and then VISIBLE, while a null or empty list gives 0 and
            // then INVISIBLE.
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


            // The click id and view are not read. Without a callback the click is dropped, and a
            // null item is passed to onItemSelected as is.
            callback.onItemSelected(restaurantItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
