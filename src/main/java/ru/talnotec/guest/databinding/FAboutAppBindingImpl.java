/*
 * Binds a screen whose root holds four copies of one included item layout plus two views found by
 * id, and which has no variables of its own. The bitmask mDirtyFlags records what changed. The
 * constructor, invalidateAll and the change callbacks set bits and request a rebind, and
 * executeBindings later clears the bits and rebinds each included item in turn. Lifecycle,
 * invalidate and pending-binding calls are passed on to all four item bindings, so the screen and
 * its items stay in step.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ru.talnotec.guest.taikazan.R;

public class FAboutAppBindingImpl extends FAboutAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: slot 0 is the root, slots 1 to 4 are the item includes placed
        // directly under it, and slots 5 and 6 are the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_about_app", "item_about_app", "item_about_app", "item_about_app"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.item_about_app,
                R.layout.item_about_app, R.layout.item_about_app, R.layout.item_about_app});
        // These views carry an id but no binding expression; mapBindings puts appVersion in slot 5
        // and backButton in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appVersion, 5);
        sViewsWithIds.put(R.id.backButton, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 0x1..0x8: included items changed, 0x10: full rebind
    private long mDirtyFlags = -1L;

    public FAboutAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the seven-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FAboutAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class to watch four local fields, the item bindings, whose change
        // events arrive in onFieldChange with ids 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (ru.talnotec.guest.databinding.ItemAboutAppBinding) bindings[1]
            , (ru.talnotec.guest.databinding.ItemAboutAppBinding) bindings[3]
            , (ru.talnotec.guest.databinding.ItemAboutAppBinding) bindings[4]
            , (ru.talnotec.guest.databinding.ItemAboutAppBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root layout; setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Each item is invalidated as well, because the flag here covers only this binding and not
        // the items' own state.
        firstItem.invalidateAll();
        fourthItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while its own flags are set or while any item still has
        // work, and the first true answer ends the check.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        fourthItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which item binding fired. Each handler sets its own bit and returns
        // true only for change id 0; any other id leaves the flags alone and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((ru.talnotec.guest.databinding.ItemAboutAppBinding) object, fieldId);
            case 1 :
                return onChangeSecondItem((ru.talnotec.guest.databinding.ItemAboutAppBinding) object, fieldId);
            case 2 :
                return onChangeThirdItem((ru.talnotec.guest.databinding.ItemAboutAppBinding) object, fieldId);
            case 3 :
                return onChangeFourthItem((ru.talnotec.guest.databinding.ItemAboutAppBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(ru.talnotec.guest.databinding.ItemAboutAppBinding object, int fieldId) {
        switch (fieldId) {
            // 0 means all properties changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondItem(ru.talnotec.guest.databinding.ItemAboutAppBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThirdItem(ru.talnotec.guest.databinding.ItemAboutAppBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFourthItem(ru.talnotec.guest.databinding.ItemAboutAppBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view here has a binding expression, so the pass only runs each item binding's pending
        // work.
        executeBindingsOn(firstItem);
        executeBindingsOn(fourthItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
    }
}
