/*
 * Builds the side-menu cards from two included layouts, a QR-code card and a bonus card, each with
 * its own binding. The root has no data of its own. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings are each forwarded to both child bindings, so the children
 * refresh together with the parent.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SideMenuCardsBindingImpl extends SideMenuCardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for three bindings. The includes under slot 0, the root, fill slot 1 with the
        // QR-code card binding and slot 2 with the bonus card binding, in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_qr_code_card", "view_bonus_card"},
            new int[] {1, 2},
            new int[] {ru.talnotec.guest.taikazan.R.layout.view_qr_code_card,
                ru.talnotec.guest.taikazan.R.layout.view_bonus_card});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final ViewQrCodeCardBinding qrCodeCard;
    @Nullable
    private final ViewBonusCardBinding bonusCard;

    public SideMenuCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SideMenuCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.cardsLayout.setTag(null);
        this.qrCodeCard = (ViewQrCodeCardBinding) bindings[1];
        // Registers each child binding with this binding as its container.
        setContainedBinding(this.qrCodeCard);
        this.bonusCard = (ViewBonusCardBinding) bindings[2];
        setContainedBinding(this.bonusCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated before requestRebind, so the parent's pass finds them dirty
        // as well.
        qrCodeCard.invalidateAll();
        bonusCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either child has some, even when the parent's own bits are
        // clear.
        if (qrCodeCard.hasPendingBindings()) {
            return true;
        }
        if (bonusCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both included cards use the same lifecycle owner as this binding.
        qrCodeCard.setLifecycleOwner(lifecycleOwner);
        bonusCard.setLifecycleOwner(lifecycleOwner);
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
        // The parent has no bound values, so its pass consists only of running each child's
        // pending bindings, the QR-code card first.
        executeBindingsOn(qrCodeCard);
        executeBindingsOn(bonusCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
