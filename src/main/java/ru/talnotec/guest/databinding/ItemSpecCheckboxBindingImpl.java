/*
 * Binds a SpecificityObservable to a CheckedTextView: checked when its count is above zero,
 * enabled from isIncreaseAvailable, and labelled with its name. Besides the two variables, the
 * binding watches the three ObservableFields count, isIncreaseAvailable and name in local slots 0
 * to 2. A change inside the specificity therefore sets its own dirty bit through onFieldChange,
 * without the variable being set again. executeBindings reads each value only when its field bit,
 * the specificity bit or the invalidate-all bit is set, then applies it to the view. A tap hands
 * the specificity to the gravity monitor.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSpecCheckboxBindingImpl extends ItemSpecCheckboxBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemSpecCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the CheckedTextView is itself the root, so bindings[0] serves as checkBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSpecCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves the three observable-field slots that updateRegistration fills in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.CheckedTextView) bindings[0]
            );
        this.checkBox.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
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
        // Id 19 selects gravityMonitor and id 9 specificity; other ids return false.
        if (19 == variableId) {
            setGravityMonitor((ru.talnotec.guest.view.adapter.GravityMonitor) variable);
        }
        else if (9 == variableId) {
            setSpecificity((ru.talnotec.guest.presentation.model.SpecificityObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGravityMonitor(@Nullable ru.talnotec.guest.view.adapter.GravityMonitor GravityMonitor) {
        this.mGravityMonitor = GravityMonitor;
        synchronized(this) {
            // Bit 0x8 appears in no mask of executeBindings, so a new monitor updates no view;
            // onClickAt reads mGravityMonitor when tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setSpecificity(@Nullable ru.talnotec.guest.presentation.model.SpecificityObservable Specificity) {
        this.mSpecificity = Specificity;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new specificity refreshes all three
            // view properties and re-registers all three fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 count, 1 isIncreaseAvailable, 2
        // name. Returning true asks for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> SpecificityCount, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> SpecificityIsIncreaseAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> SpecificityName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ru.talnotec.guest.view.adapter.GravityMonitor gravityMonitor = mGravityMonitor;
        androidx.databinding.ObservableField<java.lang.Integer> specificityCount = null;
        boolean checked = false;
        androidx.databinding.ObservableField<java.lang.String> SpecificityName = null;
        java.lang.Integer specificityCountGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> specificityIsIncreaseAvailable = null;
        ru.talnotec.guest.presentation.model.SpecificityObservable Specificity = mSpecificity;
        boolean countPositive = false;
        boolean specificityIsIncreaseAvailableGet = false;
        java.lang.String SpecificityNameGet = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x31 is count, specificity or invalidate-all. With a null specificity,
        // updateRegistration(0, null) drops the old count listener and the count unboxes to 0.
        if ((dirtyFlags & 0x31L) != 0) {


            if (Specificity != null) {
                // read Specificity.count
                specificityCount = Specificity.getCount();
            }
            // Registering before reading means later set calls on this field reach onCountChanged;
            // a new field object replaces the one watched in slot 0.
            updateRegistration(0, specificityCount);


            if (specificityCount != null) {
                // read Specificity.count.get()
                specificityCountGet = specificityCount.get();
            }


            // read Specificity.count.get() > 0
            countPositive = (androidx.databinding.ViewDataBinding.safeUnbox(specificityCountGet)) > (0);


            // read Specificity.count.get() > 0 ? true : false
            checked = ((countPositive) ? (true) : (false));
        }
        if ((dirtyFlags & 0x32L) != 0) {


            if (Specificity != null) {
                // read Specificity.isIncreaseAvailable
                specificityIsIncreaseAvailable = Specificity.isIncreaseAvailable();
            }
            updateRegistration(1, specificityIsIncreaseAvailable);


            if (specificityIsIncreaseAvailable != null) {
                // read Specificity.isIncreaseAvailable.get()
                specificityIsIncreaseAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(specificityIsIncreaseAvailable.get());
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {


            if (Specificity != null) {
                // read Specificity.name
                SpecificityName = Specificity.getName();
            }
            updateRegistration(2, SpecificityName);


            if (SpecificityName != null) {
                // read Specificity.name.get()
                SpecificityNameGet = SpecificityName.get();
            }
        }
        // All values are read before any view is touched. Each view setter below reuses the mask
        // of its read block, so a view changes only when its inputs were recomputed.
        if ((dirtyFlags & 0x31L) != 0) {

            this.checkBox.setChecked(checked);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.checkBox.setEnabled(specificityIsIncreaseAvailableGet);
        }
        // The click listener is attached only on full invalidation and never changes afterwards.
        if ((dirtyFlags & 0x20L) != 0) {

            this.checkBox.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null name, from a missing specificity or name field, clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, SpecificityNameGet);
        }
    }

    @Override
    public final void onClickAt(int sourceId , android.view.View view) {
        // mGravityMonitor
        ru.talnotec.guest.view.adapter.GravityMonitor gravityMonitor = mGravityMonitor;
        // mSpecificity
        ru.talnotec.guest.presentation.model.SpecificityObservable Specificity = mSpecificity;
        // mGravityMonitor != null
        boolean hasGravityMonitor = false;



        hasGravityMonitor = (gravityMonitor) != (null);
        if (hasGravityMonitor) {




            // Specificity is passed even when null; without a gravity monitor the tap does
            // nothing.
            gravityMonitor.addObservable(Specificity);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): specificity.count
        flag 1 (0x2L): specificity.isIncreaseAvailable
        flag 2 (0x4L): specificity.name
        flag 3 (0x8L): gravityMonitor
        flag 4 (0x10L): specificity
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
