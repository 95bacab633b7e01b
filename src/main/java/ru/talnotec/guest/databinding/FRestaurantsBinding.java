/*
 * Holds final references to the brands and restaurants lists, the empty-state group and the
 * toolbar of R.layout.f_restaurants, and offers inflate entry points. The constructor only stores
 * views that a subclass located. No bindable variables are declared, so list content and the
 * empty-state group's visibility change only through these fields.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.talnotec.guest.taikazan.R;

/**
 * Brands and restaurants lists under a toolbar, with an empty state.
 */
public abstract class FRestaurantsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView brands;

    @NonNull
    public final Group emptyViewGroup;

    @NonNull
    public final RecyclerView restaurants;

    @NonNull
    public final Toolbar toolbar;

    protected FRestaurantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView brands, Group emptyViewGroup, RecyclerView restaurants,
        Toolbar toolbar) {
        // The views are stored after super, so each public field is final and assigned exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.brands = brands;
        this.emptyViewGroup = emptyViewGroup;
        this.restaurants = restaurants;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FRestaurantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component and routes through the four-argument overload, which is the
        // single call to inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FRestaurantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates f_restaurants under root, attaching only when attachToRoot is true, and returns
        // the binding typed as FRestaurantsBinding.
        return ViewDataBinding.<FRestaurantsBinding>inflateInternal(inflater, R.layout.f_restaurants, root, attachToRoot, component);
    }
}
