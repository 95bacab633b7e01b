/*
 * Holds the inflated badge layout and exposes its single TextView, so callers set the count text
 * on it directly. The three-argument inflate delegates to the four-argument one with the default
 * binding component, and that one hands the badge layout resource to inflateInternal.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.taikazan.R;

/**
 * A count badge for a bottom bar tab.
 */
public abstract class BottomTabBadgeBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and never reassigned; no bound variable feeds it, so its text
     * comes only from callers.
     */
    @NonNull
    public final TextView badge;

    protected BottomTabBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView badge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
    }

    @NonNull
    public static BottomTabBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomTabBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomTabBadgeBinding>inflateInternal(inflater, R.layout.bottom_tab_badge, root, attachToRoot, component);
    }
}
