/*
 * Exposes the six address text fields of the inflated layout and holds the Address shown in them.
 * The subclass implements setAddress: it stores the value here and schedules a rebind that copies
 * each Address string into its field. getAddress returns whatever was last set, or null before any
 * set. Both inflate overloads end in inflateInternal with the address edit layout.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ru.talnotec.guest.core.model.talnotec.entity.Address;
import ru.talnotec.guest.taikazan.R;

/**
 * Address editor: city, street, house, entrance, floor and flat, filled from the Address.
 */
public abstract class DAddressEditBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText city;

    @NonNull
    public final TextInputEditText entrance;

    @NonNull
    public final TextInputEditText flat;

    @NonNull
    public final TextInputEditText floor;

    @NonNull
    public final TextInputEditText house;

    @NonNull
    public final TextInputEditText street;

    /**
     * Written only by the subclass's setAddress. Text the user types into the fields is not copied
     * back into it by this binding.
     */
    @Bindable
    protected Address mAddress;

    protected DAddressEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText city, TextInputEditText entrance, TextInputEditText flat,
        TextInputEditText floor, TextInputEditText house, TextInputEditText street) {
        super(_bindingComponent, _root, _localFieldCount);
        this.city = city;
        this.entrance = entrance;
        this.flat = flat;
        this.floor = floor;
        this.house = house;
        this.street = street;
    }

    /**
     * Implementations store the value and request a rebind. Null is allowed and leaves every field
     * empty.
     */
    public abstract void setAddress(@Nullable Address address);

    @Nullable
    public Address getAddress() {
        return mAddress;
    }

    @NonNull
    public static DAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DAddressEditBinding>inflateInternal(inflater, R.layout.d_address_edit, root, attachToRoot, component);
    }
}
