/*
 * Exposes the toolbar of act_single_fragment and inflates that layout into its concrete subclass;
 * no variables are bound.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.taikazan.R;

/**
 * A toolbar over the fragment_container that SingleFragmentActivity replaces into.
 */
public abstract class ActSingleFragmentBinding extends ViewDataBinding {

    /**
     * Set once, from slot 1 of the mapped views.
     */
    @NonNull
    public final Toolbar toolbar;

    protected ActSingleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActSingleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component kept by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActSingleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Same path, with an explicit component that may be null.
        return ViewDataBinding.<ActSingleFragmentBinding>inflateInternal(inflater, R.layout.act_single_fragment, root, attachToRoot, component);
    }
}
