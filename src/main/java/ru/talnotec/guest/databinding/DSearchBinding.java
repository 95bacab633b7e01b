/*
 * Holds the filters RecyclerView, the searchInput field and a bindable search string for
 * R.layout.d_search. Callers set the string through setSearchText, which the subclass implements,
 * and read it back with getSearchText. The inflate overloads create the binding from the layout
 * through inflateInternal.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ru.talnotec.guest.taikazan.R;

/**
 * Search text and the filter list.
 */
public abstract class DSearchBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView filters;

    @NonNull
    public final TextInputEditText searchInput;

    /**
     * Holds the last value passed to setSearchText. It may be null, and it is what executeBindings
     * writes into searchInput.
     */
    @Bindable
    protected String mSearchText;

    protected DSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView filters, TextInputEditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filters = filters;
        this.searchInput = searchInput;
    }

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setSearchText(@Nullable String searchText);

    @Nullable
    public String getSearchText() {
        return mSearchText;
    }

    @NonNull
    public static DSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.d_search, attaching it to root only when attachToRoot is true.
        return ViewDataBinding.<DSearchBinding>inflateInternal(inflater, R.layout.d_search, root, attachToRoot, component);
    }
}
