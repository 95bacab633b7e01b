/*
 * Binds the about-app screen's version text and back button, and nests four item_about_app row
 * bindings. The constructor stores each nested binding and registers it as contained, so it is
 * driven together with this binding. The inflate overloads build the whole tree from
 * R.layout.f_about_app through inflateInternal.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.taikazan.R;

/**
 * About-app screen: version text, back button and four item_about_app rows.
 */
public abstract class FAboutAppBinding extends ViewDataBinding {

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final ImageView backButton;

    /**
     * Binding of an included row; fourthItem, secondItem and thirdItem below have the same type
     * and are registered the same way.
     */
    @NonNull
    public final ItemAboutAppBinding firstItem;

    @NonNull
    public final ItemAboutAppBinding fourthItem;

    @NonNull
    public final ItemAboutAppBinding secondItem;

    @NonNull
    public final ItemAboutAppBinding thirdItem;

    protected FAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView appVersion, ImageView backButton, ItemAboutAppBinding firstItem,
        ItemAboutAppBinding fourthItem, ItemAboutAppBinding secondItem,
        ItemAboutAppBinding thirdItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appVersion = appVersion;
        this.backButton = backButton;
        this.firstItem = firstItem;
        // Registers the row binding only after the field is assigned, so the registered object is
        // the stored one. Its pending bindings then run as part of this binding's own.
        setContainedBinding(this.firstItem);
        this.fourthItem = fourthItem;
        setContainedBinding(this.fourthItem);
        this.secondItem = secondItem;
        setContainedBinding(this.secondItem);
        this.thirdItem = thirdItem;
        setContainedBinding(this.thirdItem);
    }

    @NonNull
    public static FAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.f_about_app together with its four included rows, attaching to root
        // only when attachToRoot is true.
        return ViewDataBinding.<FAboutAppBinding>inflateInternal(inflater, R.layout.f_about_app, root, attachToRoot, component);
    }
}
