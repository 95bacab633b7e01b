/*
 * Exposes the back button of the news layout and two bindable values, a NewsItem and a host
 * string, and inflates act_news into a concrete subclass. The setters are abstract: the subclass
 * stores the value, marks it dirty and schedules a rebind, while the getters here only read the
 * protected fields. Both values may be null.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.presentation.model.NewsItem;
import ru.talnotec.guest.taikazan.R;

/**
 * News details: picture, title, date, text and a link to the source site, from the news and
 * host variables.
 */
public abstract class ActNewsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    /**
     * Written only by the subclass's setNews and read back by getNews.
     */
    @Bindable
    protected NewsItem mNews;

    /**
     * Written by setHost; the link view is bound from this value together with the news URL.
     */
    @Bindable
    protected String mHost;

    protected ActNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
    }

    /**
     * Null is allowed; the subclass then binds the views as if every news field were unset.
     */
    public abstract void setNews(@Nullable NewsItem news);

    @Nullable
    public NewsItem getNews() {
        return mNews;
    }

    public abstract void setHost(@Nullable String host);

    @Nullable
    public String getHost() {
        return mHost;
    }

    @NonNull
    public static ActNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Falls back to the default component kept by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActNewsBinding>inflateInternal(inflater, R.layout.act_news, root, attachToRoot, component);
    }
}
