/*
 * Binds an OrderItemPresentation into an order line: product name, comment, total with currency,
 * and the count shown by a CountStepper. setPresentation sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x4. executeBindings then rewrites all these views whenever either
 * bit is present.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.math.BigDecimal;

import ru.talnotec.guest.presentation.order.model.OrderItemPresentation;
import ru.talnotec.guest.taikazan.R;
import ru.talnotec.guest.view.adapter.BindingKt;
import ru.talnotec.guest.view.behavior.OrderItemCallback;
import ru.talnotec.guest.view.widget.CountStepper;

public class ItemOrderItemBindingImpl extends ItemOrderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only productAdditional is found by id, as slot 5, and goes to the base as its third view;
     * the five views whose tags are cleared are in slots 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.productAdditional, 5);
    }

    public ItemOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, match the indexes cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CountStepper) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.container.setTag(null);
        this.counterStepper.setTag(null);
        this.commentView.setTag(null);
        this.productName.setTag(null);
        this.totalView.setTag(null);
        setRootTag(root);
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
        // Id 2 is the presentation and 19 the callback; any other id returns false.
        if (2 == variableId) {
            setPresentation((OrderItemPresentation) variable);
        }
        else if (19 == variableId) {
            setCallback((OrderItemCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresentation(@Nullable OrderItemPresentation Presentation) {
        this.mPresentation = Presentation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable OrderItemCallback Callback) {
        this.mCallback = Callback;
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
        OrderItemPresentation presentation = mPresentation;
        String presentationProductName = null;
        BigDecimal presentationTotal = null;
        String presentationComment = null;
        // count is a BigDecimal passed as is to the stepper, and it is null when there is no
        // presentation.
        BigDecimal count = null;
        String currency = null;
        boolean commentEnabled = false;

        if ((dirtyFlags & 0x5L) != 0) {
                if (presentation != null) {
                    currency = presentation.getCurrency();
                    presentationTotal = presentation.getTotal();
                    presentationComment = presentation.getComment();
                    presentationProductName = presentation.getProductName();
                    count = presentation.getCount();
                }
                // Example: a comment of "no onions" is shown, "" hides the view, and null keeps it
                // visible with null text.
                commentEnabled = presentationComment != null ? !presentationComment.isEmpty() : true;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For a null presentation every text and the count become null, and the comment view
            // stays visible.
            this.counterStepper.setCount(count);
            TextViewBindingAdapter.setText(this.commentView, presentationComment);
            BindingKt.setVisible(this.commentView, commentEnabled);
            TextViewBindingAdapter.setText(this.productName, presentationProductName);
            // Total and currency go to setFormattedValue together, so a null presentation passes
            // null for both.
            BindingKt.setFormattedValue(this.totalView, presentationTotal, null, null, currency);
        }
    }
    // bindings that still have to be evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
