/*
 * Binds a Restaurant to the contacts section. setRestaurant stores it and sets bit 0x1, and
 * invalidateAll sets bit 0x2. Either bit makes executeBindings fully rewrite three text views and
 * the visibility of the phone and email rows. Six views are found by id and the rest through the
 * layout, for twelve slots in all. Each row's visibility depends on whether its phone string is
 * empty, and a null phone counts as not empty.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.taikazan.R;

public class ViewAboutRestaurantContactsBindingImpl extends ViewAboutRestaurantContactsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These six ids take slots 6 to 11; slots 0 to 5 are the root and the views the layout
        // marks for binding.
        sViewsWithIds.put(R.id.ratingBar, 6);
        sViewsWithIds.put(R.id.estimate, 7);
        sViewsWithIds.put(R.id.addressLayout, 8);
        sViewsWithIds.put(R.id.deliveryTime, 9);
        sViewsWithIds.put(R.id.socialDescription, 10);
        sViewsWithIds.put(R.id.socialContainer, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView phoneView;
    @NonNull
    private final android.widget.TextView emailView;

    public ViewAboutRestaurantContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewAboutRestaurantContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters here. phoneLayout is slot 2 and emailLayout is slot 4, while their
        // text views, phoneView and emailView, take slots 3 and 5 below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RatingBar) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (ru.talnotec.guest.view.widget.GridRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.nameView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneView = (android.widget.TextView) bindings[3];
        this.phoneView.setTag(null);
        this.emailView = (android.widget.TextView) bindings[5];
        this.emailView.setTag(null);
        // The two row layouts have bound visibility, so their tags are cleared along with those of
        // the text views.
        this.phoneLayout.setTag(null);
        this.emailLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 test, so the first pass writes the views even
                // before a restaurant is set. The text views get nulls, and both rows are passed
                // true.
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
        // Only id 7 is accepted; any other id returns false.
        if (7 == variableId) {
            setRestaurant((ru.talnotec.guest.presentation.model.Restaurant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRestaurant(@Nullable ru.talnotec.guest.presentation.model.Restaurant Restaurant) {
        this.restaurant = Restaurant;
        synchronized(this) {
            // Bit 0x1 marks the restaurant. notifyPropertyChanged(7) and requestRebind follow, so
            // both listeners and the next pass see the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.Restaurant restaurant = this.restaurant;
        boolean phoneLayoutRestaurantPrimaryPhoneIsEmptyRestaurantSecondaryPhoneIsEmpty = false;
        java.lang.String restaurantAddress = null;
        java.lang.String restaurantPrimaryPhone = null;
        java.lang.String restaurantSecondaryPhone = null;
        boolean phoneLayoutRestaurantPrimaryPhoneIsEmpty1 = false;
        boolean restaurantPrimaryPhoneIsEmpty = false;
        boolean restaurantSecondaryPhoneIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null restaurant leaves every string null, but the emptiness checks below still
                // run.
                if (restaurant != null) {
                    // read restaurant.address
                    restaurantAddress = restaurant.getAddress();
                    // read restaurant.secondaryPhone
                    restaurantSecondaryPhone = restaurant.getSecondaryPhone();
                    // read restaurant.primaryPhone
                    restaurantPrimaryPhone = restaurant.getPrimaryPhone();
                }


                // read restaurant.secondaryPhone.isEmpty()
                restaurantSecondaryPhoneIsEmpty = restaurantSecondaryPhone != null ? restaurantSecondaryPhone.isEmpty() : false;
                // read restaurant.primaryPhone.isEmpty()
                restaurantPrimaryPhoneIsEmpty = restaurantPrimaryPhone != null ? restaurantPrimaryPhone.isEmpty() : false;


                // read !restaurant.secondaryPhone.isEmpty()
                phoneLayoutRestaurantPrimaryPhoneIsEmptyRestaurantSecondaryPhoneIsEmpty = !restaurantSecondaryPhoneIsEmpty;
                // read !restaurant.primaryPhone.isEmpty()
                phoneLayoutRestaurantPrimaryPhoneIsEmpty1 = !restaurantPrimaryPhoneIsEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // nameView receives the address and emailView the secondary phone, matching the reads
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, restaurantAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, restaurantPrimaryPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, restaurantSecondaryPhone);
            // The phone row follows the primary phone and the email row follows the secondary
            // phone. Example: an empty primary and a null secondary give setVisible(phoneLayout,
            // false) and setVisible(emailLayout, true).
            ru.talnotec.guest.view.adapter.BindingKt.setVisible(this.phoneLayout, phoneLayoutRestaurantPrimaryPhoneIsEmpty1);
            ru.talnotec.guest.view.adapter.BindingKt.setVisible(this.emailLayout, phoneLayoutRestaurantPrimaryPhoneIsEmptyRestaurantSecondaryPhoneIsEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): restaurant
        flag 1 (0x2L): null
    flag mapping end*/
}
