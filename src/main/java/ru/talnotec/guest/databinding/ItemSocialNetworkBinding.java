/*
 * Base binding for a social network icon. It holds one ImageView and two bindable values, a
 * SocialNetwork and a SocialNetworkAdapter.Callback.
 */
package ru.talnotec.guest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork;
import ru.talnotec.guest.view.adapter.SocialNetworkAdapter;

public abstract class ItemSocialNetworkBinding extends ViewDataBinding {
    @Bindable
    protected SocialNetwork mSocialNetwork;
    @Bindable
    protected SocialNetworkAdapter.Callback mCallback;
    @NonNull
    public final ImageView imageView;

    protected ItemSocialNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    /**
     * Abstract. The getter below returns whatever an implementation last stored in mCallback, or
     * null before that.
     */
    public abstract void setCallback(@Nullable SocialNetworkAdapter.Callback Callback);

    @Nullable
    public SocialNetworkAdapter.Callback getCallback() {
        return mCallback;
    }
}
