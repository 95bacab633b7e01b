/*
 * Binds one social-network list item: it loads the network's icon string into imageView and turns
 * a tap on the root FrameLayout into a callback carrying the bound network. The two setters store
 * a variable, set its dirty bit and request a rebind. executeBindings later takes a snapshot of
 * the bits and updates only the views whose inputs changed. The callback is never pushed into a
 * view: onClickAt reads mCallback at tap time, so a new callback takes effect without any view
 * update.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSocialNetworkBindingImpl extends ItemSocialNetworkBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-only views to
     * collect; every captured view comes from a binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemSocialNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views of root into a 2-slot array: slot 0 is the root
        // FrameLayout and slot 1 the ImageView, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSocialNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding can watch; none are watched, since
        // no updateRegistration call appears below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The binding tags are cleared once the views are captured, and setRootTag then links root
        // to this binding.
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // Field initializers have already set mDirtyFlags to all ones; this narrows it to the
        // invalidate-all bit, which still makes the first executeBindings run both blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits, since 0x4 alone already
                // selects every block in executeBindings.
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
        // Id 2 selects socialNetwork and id 19 the callback; any other id is refused with false.
        if (2 == variableId) {
            setSocialNetwork((ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork) variable);
        }
        else if (19 == variableId) {
            setCallback((ru.talnotec.guest.view.adapter.SocialNetworkAdapter.Callback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSocialNetwork(@Nullable ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork SocialNetwork) {
        this.mSocialNetwork = SocialNetwork;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding, while requestRebind schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ru.talnotec.guest.view.adapter.SocialNetworkAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is set and a rebind requested, yet no mask in executeBindings includes it,
            // so a new callback alone changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork socialNetwork = mSocialNetwork;
        java.lang.String socialNetworkIcon = null;
        ru.talnotec.guest.view.adapter.SocialNetworkAdapter.Callback callback = mCallback;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x5 is socialNetwork (0x1) plus invalidate-all (0x4). Example: after setSocialNetwork
        // the bits are 0x1, so this block reloads the icon and the 0x4 block is skipped. A null
        // socialNetwork passes a null icon to loadImage.
        if ((dirtyFlags & 0x5L) != 0) {
            // read socialNetwork != null ? socialNetwork.getIcon() : null
            socialNetworkIcon = (socialNetwork != null) ? socialNetwork.getIcon() : null;


            // read ru.talnotec.guest.view.adapter.BindingKt.loadImage(imageView, socialNetworkIcon, null, null, null, false, true)
            ru.talnotec.guest.view.adapter.BindingKt.loadImage(this.imageView, socialNetworkIcon, null, null, null, false, true);
        }
        // Only a full invalidation reattaches the listener; the listener object itself never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClickAt(int sourceId , android.view.View view) {
        // socialNetwork
        ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork socialNetwork = mSocialNetwork;
        // callback
        ru.talnotec.guest.view.adapter.SocialNetworkAdapter.Callback callback = mCallback;
        // callback != null
        boolean hasCallback = false;



        // sourceId is not checked because this binding creates a single listener, with id 1.
        hasCallback = (callback) != (null);
        if (hasCallback) {




            // The bound network is passed even when null; the tap is dropped only when no callback
            // is set.
            callback.onSelected(socialNetwork);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): socialNetwork
        flag 1 (0x2L): callback
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
