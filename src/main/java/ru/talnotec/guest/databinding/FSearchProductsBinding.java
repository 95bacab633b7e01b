/*
 * Holds final references to eight views of R.layout.f_search_products and offers inflate entry
 * points. The constructor stores views its subclass located, in a fixed parameter order that the
 * subclass must match slot by slot. No bindable variables are declared, so the search view, tag
 * strip, results list and empty state change only through these fields.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.talnotec.guest.taikazan.R;

/**
 * Product search: back button, search view, tag strip, results grid and empty state.
 */
public abstract class FSearchProductsBinding extends ViewDataBinding {

    /**
     * Comes from the layout id backButton, not from an id named backImage.
     */
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final Group emptyViewGroup;

    /**
     * Comes from the id image. subtitleText and titleText likewise come from the ids text and
     * text2.
     */
    @NonNull
    public final ImageView pictureImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView searchTags;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    protected FSearchProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backImage, Group emptyViewGroup, ImageView pictureImage,
        RecyclerView recyclerView, RecyclerView searchTags, SearchView searchView,
        TextView subtitleText, TextView titleText) {
        // The views are stored after super, so each public field is final and assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.emptyViewGroup = emptyViewGroup;
        this.pictureImage = pictureImage;
        this.recyclerView = recyclerView;
        this.searchTags = searchTags;
        this.searchView = searchView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static FSearchProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component and routes through the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FSearchProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates f_search_products under root, attaching only when attachToRoot is true, and
        // returns the binding typed as FSearchProductsBinding.
        return ViewDataBinding.<FSearchProductsBinding>inflateInternal(inflater, R.layout.f_search_products, root, attachToRoot, component);
    }
}
