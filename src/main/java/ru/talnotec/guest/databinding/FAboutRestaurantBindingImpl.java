/*
 * Binds a Restaurant to two text views inside a layout that also includes a contacts binding.
 * setRestaurant stores the object, sets its dirty bit and schedules a rebind. executeBindings then
 * reads the text values from the restaurant and pushes them to the views only when the restaurant
 * or a full rebind is pending. On every pass it also lets the contacts binding run its own pending
 * work.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ru.talnotec.guest.presentation.model.Restaurant;
import ru.talnotec.guest.taikazan.R;

public class FAboutRestaurantBindingImpl extends FAboutRestaurantBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The contacts include sits under slot 1, the inner layout, rather than under
        // the root, and takes slot 4.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"view_about_restaurant_contacts"},
            new int[] {4},
            new int[] {R.layout.view_about_restaurant_contacts});
        // Slots 5 to 7 come from ids; slots 2 and 3 are the two bound text views, which are found
        // through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.backButton, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // 0x1: contacts changed, 0x2: restaurant changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public FAboutRestaurantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FAboutRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (ru.talnotec.guest.databinding.ViewAboutRestaurantContactsBinding) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The two text views get their tags cleared like the layouts, since they carry binding
        // expressions.
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Contacts is invalidated too, so a full rebind also refreshes the included views.
        contacts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contacts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the restaurant; any other id returns false so the caller knows it was
        // not handled.
        if (7 == variableId) {
            setRestaurant((Restaurant) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRestaurant(@Nullable Restaurant Restaurant) {
        // Null is accepted, and executeBindings then gives both text views null.
        this.mRestaurant = Restaurant;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the new value under id 7 before the rebind is
        // scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contacts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContacts((ru.talnotec.guest.databinding.ViewAboutRestaurantContactsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContacts(ru.talnotec.guest.databinding.ViewAboutRestaurantContactsBinding object, int fieldId) {
        switch (fieldId) {
            // 0 means all properties changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameRestaurant = null;
        ru.talnotec.guest.presentation.model.Restaurant restaurant = mRestaurant;
        java.lang.String restaurantName = null;

        // 0x6 joins the restaurant bit and the full-rebind bit. After setRestaurant the flags hold
        // 0x2, and 0x2 & 0x6 is nonzero, so the texts refresh. A contacts-only change leaves 0x1,
        // and 0x1 & 0x6 is 0, so the views keep their text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (restaurant != null) {
                    nameRestaurant = restaurant.getDescription();
                    restaurantName = restaurant.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ru.talnotec.guest.view.adapter.BindingKt.setHtml(this.nameText, nameRestaurant);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, restaurantName);
        }
        // Runs after the local views, so the contacts include binds in the same pass whatever bits
        // were set.
        executeBindingsOn(contacts);
    }
}
