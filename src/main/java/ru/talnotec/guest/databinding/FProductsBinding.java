/*
 * Declares the menu screen's views as non-null public fields assigned once in the constructor.
 * These are the toolbar, a DiscreteScrollView promo pager, the product RecyclerView, and an empty
 * state made of a picture, a header, a text and the Group that joins them. The inflate methods
 * build the binding from layout f_products. The binding has no model variable, so callers fill the
 * pager and list and switch the empty state themselves.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import ru.talnotec.guest.taikazan.R;

/**
 * Menu: toolbar, promo strip, product grid and empty state.
 */
public abstract class FProductsBinding extends ViewDataBinding {

    /**
     * A constraint Group, so changing its visibility shows or hides all of the empty-state views
     * it references.
     */
    @NonNull
    public final Group emptyViewGroup;

    @NonNull
    public final ImageView pictureForEmptyMenu;

    /**
     * Promo items are shown in a DiscreteScrollView from the discretescrollview library rather
     * than a plain RecyclerView.
     */
    @NonNull
    public final DiscreteScrollView promosPager;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textForEmptyMenu;

    @NonNull
    public final TextView textHeaderForEmptyMenu;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The seven views must be passed in this order. The two TextViews share a type, so swapping
     * them would compile and bind the header and body text the wrong way round.
     */
    protected FProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group emptyViewGroup, ImageView pictureForEmptyMenu,
        DiscreteScrollView promosPager, RecyclerView recyclerView,
        TextView textForEmptyMenu, TextView textHeaderForEmptyMenu, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyViewGroup = emptyViewGroup;
        this.pictureForEmptyMenu = pictureForEmptyMenu;
        this.promosPager = promosPager;
        this.recyclerView = recyclerView;
        this.textForEmptyMenu = textForEmptyMenu;
        this.textHeaderForEmptyMenu = textHeaderForEmptyMenu;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates f_products through the data binding library and types the result as this class.
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<FProductsBinding>inflateInternal(inflater, R.layout.f_products, root, attachToRoot, component);
    }
}
