/*
 * Binds the edit and delete controls of an order item's options row. The constructor maps the
 * layout's views, creates two click forwarders and requests a full rebind. The first
 * executeBindings pass after that attaches the forwarders. setPresentation and setCallback only
 * store their values, raise dirty bits and schedule a rebind. onClickAt reads mPresentation and
 * mCallback at the moment of each click and routes the click by source id. mDirtyFlags is the
 * state these methods share, and every method that touches it does so under the binding's own
 * lock.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.talnotec.guest.taikazan.R;

public class ItemOrderItemOptionsBindingImpl extends ItemOrderItemOptionsBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings finds the commentOrder and deleteOrder views by id and puts them in slots 3
        // and 4 of the bindings array. It fills the remaining slots from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commentOrder, 3);
        sViewsWithIds.put(R.id.deleteOrder, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public ItemOrderItemOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns a 5-slot array. The private constructor
        // casts its entries into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOrderItemOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing here is observed, and onFieldChange has nothing
        // to handle and returns false.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clearing the tags removes the lookup markers that mapBindings relied on, which leaves
        // the views' tags free for other code.
        this.editView.setTag(null);
        this.deleteView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to root so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        // mCallback5 forwards clicks to onClickAt as source 1 and mCallback6 as source 2. Each
        // keeps its fixed id for the life of the binding.
        mCallback6 = new ru.talnotec.guest.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending presentation or callback bits
                // are replaced. The 0x4 bit alone covers everything executeBindings does here.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reports pending work until the next executeBindings clears it. For
            // example, flags of 0x1 after setPresentation return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows the value was not accepted. A
        // value of the wrong type fails with a ClassCastException at the cast.
        if (2 == variableId) {
            setPresentation((ru.talnotec.guest.presentation.order.model.OrderItemPresentation) variable);
        }
        else if (19 == variableId) {
            setCallback((ru.talnotec.guest.view.behavior.OrderItemCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresentation(@Nullable ru.talnotec.guest.presentation.order.model.OrderItemPresentation Presentation) {
        this.mPresentation = Presentation;
        synchronized(this) {
            // The OR keeps other pending bits. notifyPropertyChanged then reports id 2, the same
            // id that setVariable accepts for presentation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable ru.talnotec.guest.view.behavior.OrderItemCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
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
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore raises a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.order.model.OrderItemPresentation presentation = mPresentation;
        ru.talnotec.guest.view.behavior.OrderItemCallback callback = mCallback;

        // Listeners are attached only on a full rebind. They read the current presentation and
        // callback when clicked, so later setter calls need no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.editView.setOnClickListener(mCallback5);
            this.deleteView.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void onClickAt(int sourceId , android.view.View callbackArg_0) {
        // presentation
        ru.talnotec.guest.presentation.order.model.OrderItemPresentation presentation = mPresentation;
        // callback != null
        boolean presentationCallbackJavaLangObjectNull = false;
        // callback
        ru.talnotec.guest.view.behavior.OrderItemCallback callback = mCallback;

        // Source 1 is the edit view and calls onItemComment; source 2 is the delete view and calls
        // onItemDelete. A null callback makes a click do nothing, while a null presentation is
        // passed through unchanged.
        switch(sourceId) {
            case 1: {
                presentationCallbackJavaLangObjectNull = (callback) != (null);
                if (presentationCallbackJavaLangObjectNull) {
                    callback.onItemComment(presentation);
                }
                break;
            }
            case 2: {
                presentationCallbackJavaLangObjectNull = (callback) != (null);
                if (presentationCallbackJavaLangObjectNull) {
                    callback.onItemDelete(presentation);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presentation
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
