/*
 * Binds a SpecificityObservable to a counter row: the name goes to titleText and the count to
 * countText, while isDecreaseAvailable and isIncreaseAvailable enable the left and right images.
 * The four ObservableFields count, isDecreaseAvailable, isIncreaseAvailable and name are watched
 * in local slots 0 to 3. Each field change sets just its own bit through onFieldChange, and
 * executeBindings then refreshes only the matching view. Taps on the two images reach onClickAt
 * with source ids 1 and 2, which route them to removeObservable or updateObservable on the gravity
 * monitor, read at tap time.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSpecCounterBindingImpl extends ItemSpecCounterBinding implements ru.talnotec.guest.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener leftClickListener;
    @Nullable
    private final android.view.View.OnClickListener rightClickListener;

    public ItemSpecCounterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root LinearLayout, 1 titleText, 2 imageLeft, 3 countText, 4
        // imageRight, as the casts below take them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSpecCounterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves one watched slot for each of the specificity's observable fields.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on every captured view, root included, after the base constructor has
        // stored them.
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        leftClickListener = new ru.talnotec.guest.generated.callback.OnClickListener(this, 1);
        rightClickListener = new ru.talnotec.guest.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this one bit forces a full
                // pass.
                mDirtyFlags = 0x40L;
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
            // Bit 0x10 is in no mask, so changing the monitor updates no view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setSpecificity(@Nullable ru.talnotec.guest.presentation.model.SpecificityObservable Specificity) {
        this.mSpecificity = Specificity;
        synchronized(this) {
            // Bit 0x20 is in all four field masks (0x61, 0x62, 0x64, 0x68), so a new specificity
            // re-reads and re-registers every field.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 count, 1 isDecreaseAvailable, 2
        // isIncreaseAvailable, 3 name. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onFirstEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSecondEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> SpecificityCount, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports on set, marks the
        // count dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> SpecificityIsDecreaseAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> SpecificityIsIncreaseAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> SpecificityName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ru.talnotec.guest.view.adapter.GravityMonitor gravityMonitor = mGravityMonitor;
        int count = 0;
        androidx.databinding.ObservableField<java.lang.String> SpecificityName = null;
        boolean specificityIsDecreaseAvailableGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> specificityCount = null;
        androidx.databinding.ObservableField<java.lang.Boolean> specificityIsDecreaseAvailable = null;
        boolean specificityIsIncreaseAvailableGet = false;
        ru.talnotec.guest.presentation.model.SpecificityObservable Specificity = mSpecificity;
        androidx.databinding.ObservableField<java.lang.Boolean> specificityIsIncreaseAvailable = null;
        java.lang.String SpecificityNameGet = null;
        java.lang.Integer specificityCountGet = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x61 is count, specificity or invalidate-all. Example: the count field is set to 5, so
        // onCountChanged sets 0x1. This block reads 5 and the matching 0x61 block below shows it,
        // while the other blocks are skipped because 0x1 is in none of their masks.
        if ((dirtyFlags & 0x61L) != 0) {


            if (Specificity != null) {
                // read Specificity.count
                specificityCount = Specificity.getCount();
            }
            // Registering the current field, or null, in slot 0 replaces any earlier listener, so
            // a swapped specificity stops reporting the old count.
            updateRegistration(0, specificityCount);


            if (specificityCount != null) {
                // read Specificity.count.get()
                specificityCountGet = specificityCount.get();
            }
            // A missing specificity or count gives 0 through safeUnbox, so countText still gets a
            // number.
            count = androidx.databinding.ViewDataBinding.safeUnbox(specificityCountGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {


            if (Specificity != null) {
                // read Specificity.isDecreaseAvailable
                specificityIsDecreaseAvailable = Specificity.isDecreaseAvailable();
            }
            updateRegistration(1, specificityIsDecreaseAvailable);


            if (specificityIsDecreaseAvailable != null) {
                // read Specificity.isDecreaseAvailable.get()
                specificityIsDecreaseAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(specificityIsDecreaseAvailable.get());
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {


            if (Specificity != null) {
                // read Specificity.isIncreaseAvailable
                specificityIsIncreaseAvailable = Specificity.isIncreaseAvailable();
            }
            updateRegistration(2, specificityIsIncreaseAvailable);


            if (specificityIsIncreaseAvailable != null) {
                // read Specificity.isIncreaseAvailable.get()
                specificityIsIncreaseAvailableGet = androidx.databinding.ViewDataBinding.safeUnbox(specificityIsIncreaseAvailable.get());
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {


            if (Specificity != null) {
                // read Specificity.name
                SpecificityName = Specificity.getName();
            }
            updateRegistration(3, SpecificityName);


            if (SpecificityName != null) {
                // read Specificity.name.get()
                SpecificityNameGet = SpecificityName.get();
            }
        }
        // View updates reuse the read masks, so each view changes only when its inputs were
        // recomputed in this pass.
        if ((dirtyFlags & 0x62L) != 0) {

            this.imageLeft.setEnabled(specificityIsDecreaseAvailableGet);
        }
        // Both listeners are attached together, and only on full invalidation; they are never
        // replaced.
        if ((dirtyFlags & 0x40L) != 0) {

            this.imageLeft.setOnClickListener(leftClickListener);
            this.imageRight.setOnClickListener(rightClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.imageRight.setEnabled(specificityIsIncreaseAvailableGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // setNumber receives the unboxed int, which is 0 when no count is available.
            ru.talnotec.guest.view.adapter.BindingKt.setNumber(this.countText, count);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null name clears titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, SpecificityNameGet);
        }
    }

    @Override
    public final void onClickAt(int sourceId , android.view.View view) {
        // Source 1 is imageLeft and source 2 is imageRight, as set up in the constructor; any
        // other id does nothing.
        switch(sourceId) {
            // sourceId == 1
            case 1: {
                // mGravityMonitor
                ru.talnotec.guest.view.adapter.GravityMonitor gravityMonitor = mGravityMonitor;
                // mGravityMonitor != null
                boolean hasGravityMonitor = false;
                // mSpecificity
                ru.talnotec.guest.presentation.model.SpecificityObservable Specificity = mSpecificity;



                hasGravityMonitor = (gravityMonitor) != (null);
                if (hasGravityMonitor) {




                    // The specificity goes to the monitor even when null; without a monitor the
                    // tap is dropped.
                    gravityMonitor.removeObservable(Specificity);
                }
                break;
            }
            // sourceId == 2
            case 2: {
                // mGravityMonitor
                ru.talnotec.guest.view.adapter.GravityMonitor gravityMonitor = mGravityMonitor;
                // mGravityMonitor != null
                boolean hasGravityMonitor = false;
                // mSpecificity
                ru.talnotec.guest.presentation.model.SpecificityObservable Specificity = mSpecificity;



                hasGravityMonitor = (gravityMonitor) != (null);
                if (hasGravityMonitor) {




                    // Same guard as the left image, but this calls the monitor's updateObservable.
                    gravityMonitor.updateObservable(Specificity);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): specificity.count
        flag 1 (0x2L): specificity.isDecreaseAvailable
        flag 2 (0x4L): specificity.isIncreaseAvailable
        flag 3 (0x8L): specificity.name
        flag 4 (0x10L): gravityMonitor
        flag 5 (0x20L): specificity
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
