/*
 * Declares the news list screen's toolbar, RecyclerView and empty-state Group as non-null public
 * fields that are assigned once in the constructor. The static inflate methods create the binding
 * from layout f_news_list. The binding declares no model variable, so callers work with the views
 * directly.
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
 * News list with its toolbar and empty state.
 */
public abstract class FNewsListBinding extends ViewDataBinding {

    /**
     * A constraint Group, so changing its visibility shows or hides all of the empty-state views
     * it references together.
     */
    @NonNull
    public final Group emptyViewGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Subclasses must pass the views in this order: group, list, toolbar.
     */
    protected FNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group emptyViewGroup, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyViewGroup = emptyViewGroup;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates f_news_list through the data binding library. root is used as the parent only
        // when attachToRoot is true.
        return ViewDataBinding.<FNewsListBinding>inflateInternal(inflater, R.layout.f_news_list, root, attachToRoot, component);
    }
}
