/*
 * Holds final references to two row layouts of R.layout.f_settings and offers inflate entry
 * points. The constructor only stores what a subclass located. No bindable variables are declared,
 * so any click handling or content is attached through these fields.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.taikazan.R;

/**
 * Settings rows: about the app and account restore.
 */
public abstract class FSettingsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout aboutApplicationLayout;

    @NonNull
    public final LinearLayout restoreAccountLayout;

    protected FSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout aboutApplicationLayout, LinearLayout restoreAccountLayout) {
        // The rows are stored after super, so both fields are final and assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutApplicationLayout = aboutApplicationLayout;
        this.restoreAccountLayout = restoreAccountLayout;
    }

    @NonNull
    public static FSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component and routes through the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates f_settings under root, attaching only when attachToRoot is true, and returns
        // the binding typed as FSettingsBinding.
        return ViewDataBinding.<FSettingsBinding>inflateInternal(inflater, R.layout.f_settings, root, attachToRoot, component);
    }
}
