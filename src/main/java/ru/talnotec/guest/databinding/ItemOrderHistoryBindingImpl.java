/*
 * Binds an Order's date into a history row and sends row taps to an OrdersHistoryAdapter.Callback.
 * setCallback sets dirty bit 0x1, setOrder bit 0x2 and invalidateAll bit 0x4. executeBindings
 * formats the date when the order bit or the full bit is set, and attaches the row listener only
 * on a full pass. onClickAt reads the order and callback at tap time, so changing either affects
 * clicks without any view update.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.room.R;

import ru.talnotec.guest.core.model.talnotec.entity.Order;
import ru.talnotec.guest.generated.callback.OnClickListener;
import ru.talnotec.guest.view.adapter.BindingKt;
import ru.talnotec.guest.view.adapter.OrdersHistoryAdapter;

public class ItemOrderHistoryBindingImpl extends ItemOrderHistoryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 are found by id; slot 0, the root, and slot 1, the date, are the views whose
     * tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.chevron, 3);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.divider, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback5;

    public ItemOrderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOrderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the base constructor order: chevron is slot 3, divider 4,
        // date 1 and title 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 19 is the callback, as in the news card, and 21 the order; any other id returns
        // false.
        if (19 == variableId) {
            setCallback((OrdersHistoryAdapter.Callback) variable);
        }
        else if (21 == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable OrdersHistoryAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // executeBindings never tests bit 0x1 on its own, so a new callback changes no view and is
        // used only in onClickAt.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
        long orderDate = 0;
        long orderDate_1000 = 0;
        OrdersHistoryAdapter.Callback callback = mCallback;
        Order order = mOrder;

        // Example: a date of 1700000000 becomes 1700000000000 milliseconds; a null order leaves 0,
        // which is still passed on.
        if ((dirtyFlags & 0x6L) != 0) {
                if (order != null) {
                    orderDate = order.getDate();
                }
                // the order date is stored in seconds
                orderDate_1000 = (orderDate * 1000L);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The millisecond value goes in the third argument with the pattern dd.MM.yyyy, while
            // the news card passes its date in the second argument.
            BindingKt.setDateTime(this.dateView, null, orderDate_1000, "dd.MM.yyyy", null);
        }
    }
    @Override
    public final void onClickAt(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean callbackJavaLangObjectNull = false;
        OrdersHistoryAdapter.Callback callback = mCallback;
        Order order = mOrder;

        // A tap with no callback does nothing; with a callback, the order is passed even if it is
        // null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onOrderClicked(order);
        }
    }
    // bindings that still have to be evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
