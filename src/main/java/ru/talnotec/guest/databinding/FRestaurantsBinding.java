package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.talnotec.guest.taikazan.R;

/**
 * Brands and restaurants lists under a toolbar.
 */
public abstract class FRestaurantsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView brands;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView restaurants;

    @NonNull
    public final Toolbar toolbar;

    protected FRestaurantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView brands, ProgressBar progressBar, RecyclerView restaurants,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brands = brands;
        this.progressBar = progressBar;
        this.restaurants = restaurants;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FRestaurantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FRestaurantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FRestaurantsBinding>inflateInternal(inflater, R.layout.f_restaurants, root, attachToRoot, component);
    }
}
