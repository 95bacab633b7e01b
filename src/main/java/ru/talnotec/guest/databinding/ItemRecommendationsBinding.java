/*
 * Base binding for a layout that holds a single RecyclerView, exposed as recommendations. It
 * declares no bindable variables.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemRecommendationsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recommendations;

    protected ItemRecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recommendations) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendations = recommendations;
    }
}
