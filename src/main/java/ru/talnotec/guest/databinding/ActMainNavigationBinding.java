/*
 * Holds typed references to the app bar, bottom bar, drawer, side panel and toolbar of the main
 * navigation layout, and inflates act_main_navigation into a concrete subclass. Callers use the
 * static inflate methods, which go through ViewDataBinding.inflateInternal. The subclass
 * constructor maps the inflated views and passes them to the protected constructor here, which
 * stores each one once in a final field. No bindable variables are declared, so after inflation
 * the class only exposes views.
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import ru.talnotec.guest.taikazan.R;

/**
 * Main shell: drawer with the side panel, toolbar, the fragment container and the bottom bar.
 */
public abstract class ActMainNavigationBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and is non-null by annotation; it is the
     * instance found in the inflated tree.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final BottomNavigationView bottomBar;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView sidePanel;

    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * zero.
     */
    protected ActMainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, BottomNavigationView bottomBar,
        DrawerLayout drawerLayout, NavigationView sidePanel, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomBar = bottomBar;
        this.drawerLayout = drawerLayout;
        this.sidePanel = sidePanel;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActMainNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the app-wide default binding component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActMainNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The component is passed on unchanged; the layout resource decides which concrete binding
        // class is built.
        return ViewDataBinding.<ActMainNavigationBinding>inflateInternal(inflater, R.layout.act_main_navigation, root, attachToRoot, component);
    }
}
