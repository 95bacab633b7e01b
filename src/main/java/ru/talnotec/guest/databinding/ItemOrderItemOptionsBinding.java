/*
 * Abstract base for an order item's options row: it holds edit and delete targets, each a plain
 * View with its ImageView icon, plus the bindable OrderItemPresentation and OrderItemCallback.
 * Subclasses implement both setters. Unlike the other bases here it has no getters, so the values
 * are reachable only through the protected fields.
 */
package ru.talnotec.guest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.order.model.OrderItemPresentation;
import ru.talnotec.guest.view.behavior.OrderItemCallback;

public abstract class ItemOrderItemOptionsBinding extends ViewDataBinding {
    /**
     * The edit and delete targets are plain Views, so any widget can serve as the tap area while
     * the ImageViews carry the icons.
     */
    @NonNull
    public final View editView;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final View deleteView;
    @NonNull
    public final ImageView deleteIcon;

    @Bindable
    protected OrderItemPresentation mPresentation;
    @Bindable
    protected OrderItemCallback mCallback;

    protected ItemOrderItemOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, View editView, ImageView editIcon, View deleteView, ImageView deleteIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editView = editView;
        this.editIcon = editIcon;
        this.deleteView = deleteView;
        this.deleteIcon = deleteIcon;
    }
    public abstract void setPresentation(@Nullable OrderItemPresentation presentation);
    public abstract void setCallback(@Nullable OrderItemCallback callback);
}
