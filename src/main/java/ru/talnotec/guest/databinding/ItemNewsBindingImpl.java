/*
 * Binds a NewsItem to a news card and forwards taps to a NewsCallback. setItem sets dirty bit 0x1,
 * setCallback bit 0x2 and invalidateAll bit 0x4, and each requests a rebind. executeBindings
 * rewrites date, description, image and title when the item or full bit is set, and attaches the
 * click listener only on a full pass. The listener calls back into onClickAt, which reads the item
 * and callback at tap time, so a callback set later still receives clicks without any view update.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.talnotec.guest.generated.callback.OnClickListener;
import ru.talnotec.guest.presentation.model.NewsItem;
import ru.talnotec.guest.taikazan.R;
import ru.talnotec.guest.view.adapter.BindingKt;
import ru.talnotec.guest.view.behavior.NewsCallback;

public class ItemNewsBindingImpl extends ItemNewsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ItemNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, are collected; sViewsWithIds is null, so no view here is located
        // through an id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.dateView.setTag(null);
        this.descriptionView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source, so onClickAt ignores sourceId.
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit; it is part of both the 0x5 and 0x4 masks in
                // executeBindings.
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
        // Id 1 is the item and 19 the callback; any other id returns false.
        if (1 == variableId) {
            setItem((NewsItem) variable);
        }
        else if (19 == variableId) {
            setCallback((NewsCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable NewsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable NewsCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // executeBindings tests only 0x5 and 0x4, so bit 0x2 updates no view; the callback is
            // used only in onClickAt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
        NewsItem item = mItem;
        NewsCallback callback = mCallback;
        String itemDescription = null;
        // A null item leaves the date at 0 and the strings null, and these are still written to
        // the views.
        long itemDate = 0;
        String imageUrl = null;
        String title = null;
        boolean imageVisible = false;

        if ((dirtyFlags & 0x5L) != 0) {
            String itemImageUrl = null;
            if (item != null) {
                itemDescription = item.getDescription();
                itemDate = item.getDate();
                itemImageUrl = item.getImageUrl();
                title = item.getTitle();
                // The URL is read twice: itemImageUrl decides visibility and imageUrl is the load
                // source.
                imageUrl = item.getImageUrl();
            }
            // a missing url still shows the placeholder, only an empty one hides the image
            imageVisible = itemImageUrl != null ? !itemImageUrl.isEmpty() : true;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Date, description, visibility, image and title are written together whenever the
            // item bit or the full bit is set.
            BindingKt.setDateTime(this.dateView, itemDate, null, null, false);
            // binding_4 (@id/description) gets the description, binding_3 (@id/title) the title.
            TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
            BindingKt.setVisible(this.imageView, imageVisible);
            // The placeholder drawable is resolved from resources against imageView on every pass
            // and handed to loadImage with the URL.
            BindingKt.loadImage(this.imageView, imageUrl, null, null, ViewDataBinding.getDrawableFromResource(imageView, R.drawable.ic_news_card_placeholder), false, false);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attaching only on the full-rebind bit is enough because mCallback3 never changes and
            // always routes taps to onClickAt.
            this.mboundView1.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void onClickAt(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        NewsItem item = mItem;
        NewsCallback callback = mCallback;
        boolean callbackJavaLangObjectNull = false;

        // A tap with no callback set does nothing; with a callback, the item is passed even if it
        // is null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onNewsClick(item);
        }
    }
    // bindings that still have to be evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
