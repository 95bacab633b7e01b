/*
 * Binds a client-details screen: it holds a Restaurant and a ClientDetails, turns them into text,
 * visibility and formatted money values on the layout's views, and then lets two included card
 * bindings run their own passes. The setters record which input changed as a bit in a mask, under
 * a lock, and ask for a rebind. executeBindings takes and clears that mask, recomputes only the
 * values the set bits affect, and writes them to the views. invalidateAll marks everything dirty,
 * and the constructor calls it so the first pass fills every view.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.math.BigDecimal;

import ru.talnotec.guest.core.model.talnotec.entity.Restaurant;
import ru.talnotec.guest.presentation.model.ClientDetails;
import ru.talnotec.guest.taikazan.R;
import ru.talnotec.guest.view.adapter.BindingKt;

public class FClientDetailsBindingImpl extends FClientDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots matches the count mapBindings fills in the constructor. Slot 3 is the
        // parent view of the two included card layouts, whose bindings land in slots 9 and 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(3, 
            new String[] {"view_qr_code_card", "view_bonus_card"},
            new int[] {9, 10},
            new int[] {ru.talnotec.guest.taikazan.R.layout.view_qr_code_card,
                ru.talnotec.guest.taikazan.R.layout.view_bonus_card});
        // Maps the ids of views that carry no binding expression to fixed slots 11 to 19, so
        // mapBindings can still hand those views to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.primaryBackground, 11);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.toolbar, 12);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.sumHint, 13);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.creditHint, 14);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.whiteBackground, 15);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.orderHistoryLayout, 16);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.privacyPolicyLayout, 17);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.restoreAccountLayout, 18);
        sViewsWithIds.put(ru.talnotec.guest.taikazan.R.id.backButton, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final ru.talnotec.guest.databinding.ViewQrCodeCardBinding qrCodeCard;
    @Nullable
    private final ru.talnotec.guest.databinding.ViewBonusCardBinding bonusCard;

    public FClientDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns an array of 20 views and child
        // bindings, indexed as the static tables above lay out. The private constructor then
        // unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FClientDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.view.View) bindings[15]
            );
        // Clears the tags by which mapBindings located each bound view, now that the views are
        // held in fields.
        this.incomeText.setTag(null);
        this.cardsContainer.setTag(null);
        this.creditText.setTag(null);
        this.expensesText.setTag(null);
        this.clientIdText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qrCodeCard = (ru.talnotec.guest.databinding.ViewQrCodeCardBinding) bindings[9];
        // Registering the card binding as contained ties it to this binding. Its rebind requests
        // then go through this one and are run by executeBindingsOn at the end of each pass.
        setContainedBinding(this.qrCodeCard);
        this.bonusCard = (ru.talnotec.guest.databinding.ViewBonusCardBinding) bindings[10];
        setContainedBinding(this.bonusCard);
        this.balanceText.setTag(null);
        this.nameText.setTag(null);
        this.balanceGroup.setTag(null);
        setRootTag(root);
        // The constructor ends with invalidateAll so the first pass writes every view, including
        // views whose variables were never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-everything bit and falls inside both the 0x7 and 0x6 masks in
                // executeBindings, so every branch runs. Assigning instead of OR-ing also replaces
                // the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        // The cards are invalidated too, so their views are fully refreshed together with this
        // screen.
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
        // Pending work in either card counts as pending for this binding. The cards are checked
        // only after this binding's own bits.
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
        boolean variableSet = true;
        // Variable id 7 routes to setRestaurant and 18 to setClientDetails. Any other id returns
        // false, telling the caller this layout has no such variable. A value of the wrong type
        // fails on the cast with a ClassCastException.
        if (7 == variableId) {
            setRestaurant((ru.talnotec.guest.core.model.talnotec.entity.Restaurant) variable);
        }
        else if (18 == variableId) {
            setClientDetails((ru.talnotec.guest.presentation.model.ClientDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRestaurant(@Nullable ru.talnotec.guest.core.model.talnotec.entity.Restaurant Restaurant) {
        // The value is stored before bit 0x1 is raised, so any pass that picks up the bit reads
        // this restaurant or a later one.
        this.mRestaurant = Restaurant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(7) informs observers of this binding's restaurant property.
        // requestRebind then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClientDetails(@Nullable ru.talnotec.guest.presentation.model.ClientDetails ClientDetails) {
        this.mClientDetails = ClientDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both cards, so anything they observe follows the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        qrCodeCard.setLifecycleOwner(lifecycleOwner);
        bonusCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, since the base constructor was given a count of 0. A
        // field change therefore never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared inside the lock. A setter that runs during this pass
            // then sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Restaurant restaurant = mRestaurant;
        ClientDetails clientDetails = mClientDetails;
        BigDecimal clientDetailsBalance;
        BigDecimal clientDetailsCredit;
        boolean balanceNotZero;
        String clientIdTitle;
        boolean clientIdNotEmpty;
        int incomeVisibility;
        int expensesVisibility;
        String restaurantCurrency;
        String clientDetailsName;
        String clientDetailsIncome;
        String clientDetailsExpenses;

        // 0x7 covers the restaurant, the client and a full invalidation. If none of these bits is
        // set, every derived value keeps its null, false or 0 default and the view writes below
        // are skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (restaurant != null) {
                // read restaurant.currency
                restaurantCurrency = restaurant.getCurrency();
            } else {
                restaurantCurrency = null;
            }
            if (clientDetails != null) {
                // read clientDetails.accountSum
                clientDetailsBalance = clientDetails.getAccountSum();
                // read clientDetails.accountCredit
                clientDetailsCredit = clientDetails.getAccountCredit();
            } else {
                clientDetailsBalance = null;
                clientDetailsCredit = null;
            }
            // Only a client change (0x2) or a full invalidation (0x4) recomputes the balance test.
            // Bits 0x10 and 0x8 live only in this local mask and record which branch was taken.
            // 0x8, meaning the balance is zero, is read again when deciding on the credit.
            if ((dirtyFlags & 0x6L) != 0) {
                // a missing balance counts as zero
                balanceNotZero = (clientDetailsBalance != null ? clientDetailsBalance.compareTo(BigDecimal.ZERO) : 0) != 0;
                // compareTo ignores scale. A balance of 250.00 gives 1, so balanceNotZero is true
                // and 0x10 is set. A balance of 0.00 or null gives false, and 0x8 is set.
                if (balanceNotZero) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            } else {
                balanceNotZero = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                String clientDetailsId;
                if (clientDetails != null) {
                    // read clientDetails.name
                    clientDetailsName = clientDetails.getName();
                    // read clientDetails.id
                    clientDetailsId = clientDetails.getId();
                    // read clientDetails.bonuses
                    clientDetailsIncome = clientDetails.getBonuses();
                    // read clientDetails.discount
                    clientDetailsExpenses = clientDetails.getDiscount();
                } else {
                    clientDetailsName = null;
                    clientDetailsId = null;
                    clientDetailsIncome = null;
                    clientDetailsExpenses = null;
                }
                // The id is formatted into the title_client_id string even when it is null.
                // Whether the title shows depends on clientIdNotEmpty, which is passed to
                // BindingKt.setVisible below.
                clientIdTitle = clientIdText.getResources().getString(R.string.title_client_id, clientDetailsId);
                // A null id counts as length 0, so clientIdNotEmpty becomes false, the same as for
                // an empty id.
                int clientIdLength = clientDetailsId != null ? clientDetailsId.length() : 0;
                boolean incomeEmpty;
                // Only an empty string hides the income text. A null value leaves incomeEmpty
                // false, so the view stays VISIBLE and receives null text. For example, "" gives
                // GONE and "120" gives VISIBLE.
                if (clientDetailsIncome != null) {
                    incomeEmpty = clientDetailsIncome.isEmpty();
                } else {
                    incomeEmpty = false;
                }
                dirtyFlags |= incomeEmpty ? 0x40L : 0x20L;
                boolean expensesEmpty;
                // Expenses follow the same rule as income: an empty string gives GONE, while null
                // or any other text gives VISIBLE.
                if (clientDetailsExpenses != null) {
                    expensesEmpty = clientDetailsExpenses.isEmpty();
                } else {
                    expensesEmpty = false;
                }
                dirtyFlags |= expensesEmpty ? 0x100L : 0x80L;
                clientIdNotEmpty = clientIdLength > 0;
                incomeVisibility = incomeEmpty ? View.GONE : View.VISIBLE;
                expensesVisibility = expensesEmpty ? View.GONE : View.VISIBLE;
            } else {
                // Reached when only the restaurant changed. These defaults are never written,
                // because the view block guarded by 0x6 is skipped as well.
                clientDetailsName = null;
                clientDetailsIncome = null;
                clientIdTitle = null;
                clientIdNotEmpty = false;
                incomeVisibility = 0;
                expensesVisibility = 0;
                clientDetailsExpenses = null;
            }
        } else {
            clientDetailsName = null;
            clientDetailsIncome = null;
            clientIdTitle = null;
            clientIdNotEmpty = false;
            clientDetailsBalance = null;
            clientDetailsCredit = null;
            incomeVisibility = 0;
            expensesVisibility = 0;
            balanceNotZero = false;
            restaurantCurrency = null;
            clientDetailsExpenses = null;
        }
        // the credit is only checked when the balance is zero
        boolean balanceOrCreditNotZero = (dirtyFlags & 0x8L) != 0
                && (clientDetailsCredit != null ? clientDetailsCredit.compareTo(BigDecimal.ZERO) : 0) != 0;
        int balanceGroupVisibility;
        // Worked cases: with balance 0 and credit 150, 0x8 is set and the credit compares as 1, so
        // the group is VISIBLE. With balance 0 and credit 0 or null, the group is GONE. Any
        // nonzero balance forces VISIBLE whatever the credit is.
        if ((dirtyFlags & 0x6L) != 0) {
            if (balanceNotZero) {
                balanceOrCreditNotZero = true;
            }
            dirtyFlags |= balanceOrCreditNotZero ? 0x400L : 0x200L;
            balanceGroupVisibility = balanceOrCreditNotZero ? View.VISIBLE : View.GONE;
        } else {
            balanceGroupVisibility = 0;
        }
        // Text and visibility are written only for a client change or a full invalidation. A
        // restaurant change alone leaves them as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.incomeText, clientDetailsIncome);
            this.incomeText.setVisibility(incomeVisibility);
            TextViewBindingAdapter.setText(this.expensesText, clientDetailsExpenses);
            this.expensesText.setVisibility(expensesVisibility);
            TextViewBindingAdapter.setText(this.clientIdText, clientIdTitle);
            BindingKt.setVisible(this.clientIdText, clientIdNotEmpty);
            TextViewBindingAdapter.setText(this.nameText, clientDetailsName);
            this.balanceGroup.setVisibility(balanceGroupVisibility);
        }
        // Both amounts are reformatted when either the restaurant or the client changes, because
        // the currency comes from one and the amounts from the other. Null amounts and a null
        // currency are passed to BindingKt.setFormattedValue as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingKt.setFormattedValue(this.creditText, clientDetailsCredit, null, null, restaurantCurrency);
            BindingKt.setFormattedValue(this.balanceText, clientDetailsBalance, null, null, restaurantCurrency);
        }
        // Each card runs its pending bindings after this binding's own views are written, whether
        // or not this pass changed anything here.
        executeBindingsOn(qrCodeCard);
        executeBindingsOn(bonusCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): restaurant
        flag 1 (0x2L): clientDetails
        flag 2 (0x4L): null
    flag mapping end*/
}
