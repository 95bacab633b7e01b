/*
 * Binds one filter row: a FilterVM's icon URL, name and status go into an image, a title text and
 * a three-button radio group. setViewModel, or setVariable with id 10, stores the model, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, which forces a full rewrite.
 * executeBindings later takes and clears the dirty bits under the object lock and writes all three
 * views in one pass, so a null model leaves a null title and checks the no-matter button.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.talnotec.guest.presentation.FilterStatus;
import ru.talnotec.guest.presentation.FilterVM;
import ru.talnotec.guest.taikazan.R;
import ru.talnotec.guest.view.adapter.BindingKt;

public class ItemFilterBindingImpl extends ItemFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filterOn, 4);
        sViewsWithIds.put(R.id.filterOff, 5);
        sViewsWithIds.put(R.id.filterNoMatter, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public ItemFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 7 views, matching slots 0 to 6 read by the private constructor;
        // a smaller count would leave the radio button slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[4]
            , (TextView) bindings[2]
            , (RadioGroup) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.filterGroup.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation so the first pass binds the model's
        // values, or the null defaults if no model was set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x2 alone already makes the 0x3 mask in
                // executeBindings true, so every view is rewritten.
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
        // Any id other than 10 returns false, telling the caller this layout has no such variable.
        if (10 == variableId) {
            setViewModel((FilterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FilterVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
        FilterVM viewModel = mViewModel;
        FilterStatus viewModelStatus = null;
        int checkedButton = 0;
        String viewModelFilterName = null;
        String viewModelIconUrl = null;
        boolean viewModelStatusOn = false;
        int checkedButtonWhenNotOn = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelStatus = viewModel.getStatus();
                viewModelFilterName = viewModel.getName();
                viewModelIconUrl = viewModel.getIconUrl();
            }
            // A null model leaves status null, so this is false and the not-on branch picks the
            // button.
            viewModelStatusOn = viewModelStatus == FilterStatus.ON;
            if (viewModelStatusOn) {
                    // Bits 0x4 and above live only in the local copy; they steer the choice of
                    // checked button and are never stored back into mDirtyFlags.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            boolean viewModelStatusOff = viewModelStatus == FilterStatus.OFF;
            // Example: OFF picks filterOff, while null or any other non-ON status picks
            // filterNoMatter.
            dirtyFlags |= viewModelStatusOff ? 0x20L : 0x10L;
            checkedButtonWhenNotOn = viewModelStatusOff ? R.id.filterOff : R.id.filterNoMatter;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Full chain: ON gives filterOn, OFF gives filterOff, and null or anything else gives
            // filterNoMatter.
            checkedButton = viewModelStatusOn ? R.id.filterOn : checkedButtonWhenNotOn;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingKt.loadImage(this.mboundView1, viewModelIconUrl, null, null, null, true, false);
            TextViewBindingAdapter.setText(this.titleText, viewModelFilterName);
            RadioGroupBindingAdapter.setCheckedButton(this.filterGroup, checkedButton);
        }
    }
    // bindings that still have to be evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
