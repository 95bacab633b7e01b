/*
 * Holds final references to a title TextView and a RecyclerView of R.layout.fr_specificities, and
 * offers inflate entry points. The constructor only stores views a subclass located. No bindable
 * variables exist, so the title text and list content are set through these fields.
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
import androidx.recyclerview.widget.RecyclerView;

import ru.talnotec.guest.taikazan.R;

/**
 * Product name over the list of its specificities.
 */
public abstract class FrSpecificitiesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    protected FrSpecificitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, TextView title) {
        // The views are stored after super, so both fields are final and assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @NonNull
    public static FrSpecificitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component and routes through the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrSpecificitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates fr_specificities under root, attaching only when attachToRoot is true, and
        // returns the binding typed as FrSpecificitiesBinding.
        return ViewDataBinding.<FrSpecificitiesBinding>inflateInternal(inflater, R.layout.fr_specificities, root, attachToRoot, component);
    }
}
