/*
 * Binds a NewsItem and a host string onto the views of the news screen. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object lock, notifies listeners and requests a
 * rebind. executeBindings later copies and clears the bits, reads the news fields once and pushes
 * them through the BindingKt adapters. The masks decide which views are touched: the title, text,
 * date and picture need the news bit or the all-views bit, while the link also reacts to the host
 * bit. invalidateAll sets the all-views bit, and the constructor uses it for the first pass.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActNewsBindingImpl extends ActNewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the back button is found by id; the other bound views are located by their binding
        // tags in slots 0 to 5.
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.backButton, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView newsImage;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView dateView;
    @NonNull
    private final android.widget.TextView descriptionView;
    @NonNull
    private final android.widget.TextView linkView;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, five bound views and the back button in slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            );
        // The binding tag of each bound view is cleared after mapping; the root is tagged again by
        // setRootTag below.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.newsImage = (android.widget.ImageView) bindings[1];
        this.newsImage.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[3];
        this.dateView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[4];
        this.descriptionView.setTag(null);
        this.linkView = (android.widget.TextView) bindings[5];
        this.linkView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-views bit. The masks 0x5 and 0x7 in executeBindings both include
                // it, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 and 17 are the variable ids this layout uses for news and host; any other id returns
        // false, so the caller knows the value was not accepted.
        if (1 == variableId) {
            setNews((ru.talnotec.guest.presentation.model.NewsItem) variable);
        }
        else if (17 == variableId) {
            setHost((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable ru.talnotec.guest.presentation.model.NewsItem News) {
        this.mNews = News;
        // The bit is set under the lock that executeBindings reads it under, so a change made
        // while a rebind runs is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners of this binding hear about id 1 before the views update.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHost(@Nullable java.lang.String Host) {
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals; the defaults below are what a null news binds.
        ru.talnotec.guest.presentation.model.NewsItem news = mNews;
        java.lang.String host = mHost;
        java.lang.String newsTitle = null;
        java.lang.String newsDescription = null;
        java.lang.String newsImageUrl = null;
        // With no news, the date adapter gets 0 and the text and image adapters get null.
        long newsDate = 0;
        java.lang.String newsUrl = null;

        // 0x5 is the news bit or the all-views bit. The link further down uses 0x7, so the host
        // bit 0x2 also reaches it, because the link needs both the news URL and the host.
        if ((dirtyFlags & 0x5L) != 0) {
            if (news != null) {
                // read news.title
                newsTitle = news.getTitle();
            }
            if (news != null) {
                newsDescription = news.getDescription();
            }
            if (news != null) {
                newsImageUrl = news.getImageUrl();
            }
            if (news != null) {
                newsDate = news.getDate();
            }
            if (news != null) {
                newsUrl = news.getUrl();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsTitle);
            // Only the timestamp varies; the trailing null, null and false are fixed arguments of
            // the date adapter.
            ru.talnotec.guest.view.adapter.BindingKt.setDateTime(this.dateView, newsDate, null, null, false);
            ru.talnotec.guest.view.adapter.BindingKt.setHtml(this.descriptionView, newsDescription);
            // The image load passes true and false as its last two fixed flags, while the product
            // screen passes false for both.
            ru.talnotec.guest.view.adapter.BindingKt.loadImage(this.newsImage, newsImageUrl, null, null, null, true, false);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            ru.talnotec.guest.view.adapter.BindingKt.setLink(this.linkView, newsUrl, host);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): host
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
