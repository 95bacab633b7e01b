/*
 * Binds a Client to the profile bar: setClient stores the client, sets a dirty bit and requests a
 * rebind, and executeBindings later copies its name, account sum and account bonus into three
 * views. The constructor resolves the views, clears their tags and calls invalidateAll, so the
 * first pass writes the views even with no client set. mDirtyFlags is the state shared between the
 * setter and executeBindings, and every access to it is synchronized on the binding.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.taikazan.R;

public class LaClientProfileBarBindingImpl extends LaClientProfileBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only clientIdImage is found by id, and it lands in slot 4 of the bindings array; slots 0
        // to 3 are the root and the views the layout marks for binding.
        sViewsWithIds.put(R.id.clientIdImage, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LaClientProfileBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the three bound text views at 1 to 3, and the id-mapped image
        // at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LaClientProfileBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields, so no field observers are tracked and
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.bonusAmountView.setTag(null);
        this.spentAmountView.setTag(null);
        this.clientNameView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of OR-ing into them. Bit 0x2 alone still
                // passes executeBindings' 0x3 test, so the views are rewritten even if no client
                // was ever set.
                mDirtyFlags = 0x2L;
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
        // Only id 18 is accepted. Any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (18 == variableId) {
            setClient((ru.talnotec.guest.presentation.model.Client) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClient(@Nullable ru.talnotec.guest.presentation.model.Client Client) {
        this.client = Client;
        synchronized(this) {
            // Bit 0x1 marks the client. notifyPropertyChanged then informs listeners on id 18, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // The flags are copied and cleared under the lock, so a setter that runs after this
            // point sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.Client client = this.client;
        java.math.BigDecimal clientAccountSumConvertedBonus = null;
        java.lang.String clientName = null;
        java.math.BigDecimal clientAccountSum = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null client leaves all three values null, and the views below are still
                // written with those nulls.
                if (client != null) {
                    // read client.name
                    clientName = client.getName();
                    // read client.accountSum
                    clientAccountSum = client.getAccountSum();
                    // read client.accountBonus
                    clientAccountSumConvertedBonus = client.getAccountBonus();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The bonus view receives the client's accountBonus and the spent view receives
            // accountSum. The three trailing nulls are passed to setFormattedValue as they stand.
            ru.talnotec.guest.view.adapter.BindingKt.setFormattedValue(this.bonusAmountView, clientAccountSumConvertedBonus, null, null, null);
            ru.talnotec.guest.view.adapter.BindingKt.setFormattedValue(this.spentAmountView, clientAccountSum, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clientNameView, clientName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): client
        flag 1 (0x2L): null
    flag mapping end*/
}
