/*
 * Declares the cart screen's views as non-null public fields assigned once in the constructor.
 * These are the toolbar, the order item list, an empty state (picture, header, text, watch-menu
 * button and the Group that joins them), the total text and the send button. The inflate methods
 * build the binding from layout f_order. The binding has no model variable, so switching between
 * the list and the empty state is left to the caller through these fields.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.talnotec.guest.taikazan.R;

/**
 * The cart: item list, empty state with the watch-menu button, total and send button.
 */
public abstract class FOrderBinding extends ViewDataBinding {

    /**
     * The constraint Group for the empty state, whose visibility setting applies to every view it
     * references at once.
     */
    @NonNull
    public final Group emptyViewGroup;

    @NonNull
    public final RecyclerView orderItems;

    @NonNull
    public final ImageView pictureForEmptyOrder;

    /**
     * The button that sends the order. Its constructor position is fourth, between the picture and
     * the empty-state text.
     */
    @NonNull
    public final Button sendOrder;

    @NonNull
    public final TextView textForEmptyOrder;

    @NonNull
    public final TextView textHeaderForEmptyOrder;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The text view that shows the order total.
     */
    @NonNull
    public final TextView total;

    @NonNull
    public final Button watchMenuButton;

    /**
     * The nine views must be passed in this exact order. Several share a type (three TextViews,
     * two Buttons), so a reordering would compile and bind the wrong views.
     */
    protected FOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group emptyViewGroup, RecyclerView orderItems, ImageView pictureForEmptyOrder,
        Button sendOrder, TextView textForEmptyOrder, TextView textHeaderForEmptyOrder,
        Toolbar toolbar, TextView total, Button watchMenuButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyViewGroup = emptyViewGroup;
        this.orderItems = orderItems;
        this.pictureForEmptyOrder = pictureForEmptyOrder;
        this.sendOrder = sendOrder;
        this.textForEmptyOrder = textForEmptyOrder;
        this.textHeaderForEmptyOrder = textHeaderForEmptyOrder;
        this.toolbar = toolbar;
        this.total = total;
        this.watchMenuButton = watchMenuButton;
    }

    @NonNull
    public static FOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates f_order through the data binding library. With attachToRoot false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FOrderBinding>inflateInternal(inflater, R.layout.f_order, root, attachToRoot, component);
    }
}
