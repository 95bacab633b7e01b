/*
 * Abstract base for a news card binding: it keeps the date, description, image and title views
 * passed in by the subclass constructor, plus the bindable item and click callback. Subclasses
 * implement both setters so that storing a value also schedules a rebind. The getters return the
 * stored fields and stay null until a setter has run.
 */
package ru.talnotec.guest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.model.NewsItem;
import ru.talnotec.guest.view.behavior.NewsCallback;

public abstract class ItemNewsBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;

    @Bindable
    protected NewsItem mItem;
    @Bindable
    protected NewsCallback mCallback;

    /**
     * The local field count goes straight to ViewDataBinding; the subclass in this package passes
     * 0 because it observes no fields.
     */
    protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateView, TextView descriptionView, ImageView imageView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.titleView = titleView;
    }
    public abstract void setItem(@Nullable NewsItem item);
    public abstract void setCallback(@Nullable NewsCallback callback);

    @Nullable
    public NewsItem getItem() {
        return mItem;
    }

    @Nullable
    public NewsCallback getCallback() {
        return mCallback;
    }
}
