/*
 * Binds one ProductTag to a single TextView that is itself the root of the layout. setTag stores
 * the tag, raises dirty bit 0x1 and requests a rebind, while invalidateAll raises 0x2 instead.
 * executeBindings takes and clears the bits under the lock. When either bit was set, it reads the
 * title, the activated state and the colour from the tag and writes them to the text view.
 */
package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Selectable product tag: its title in the tag's colour; an activated tag is filled with the
 * colour and shows white text. Dirty bits: 0x1 is the tag and 0x2 a full rebind.
 */
public class ViewSelectableTagBindingImpl extends ViewSelectableTagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; the only bound view is the root in slot 0, hence the array
        // size of 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ViewSelectableTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewSelectableTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root TextView is the only view the binding writes to.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; executeBindings tests the mask 0x3, so this bit
                // alone re-applies the current tag.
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
        // 2 is the variable id of tag, the same id setTag reports to property listeners; any other
        // id is refused with false.
        if (2 == variableId) {
            setTag((ru.talnotec.guest.core.model.talnotec.ProductTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable ru.talnotec.guest.core.model.talnotec.ProductTag Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // Or-ing adds the tag bit and keeps a pending full-rebind bit 0x2 instead of
            // overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        // The field is copied once so that all three reads below come from the same tag.
        ru.talnotec.guest.core.model.talnotec.ProductTag tag = mTag;
        java.lang.String tagTitle = null;
        boolean tagActivated = false;
        int tagColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null tag the defaults stay: no title, not activated and colour 0, so the
                // view ends up with text colour 0 on a transparent background.
                if (tag != null) {
                    // read tag.title
                    tagTitle = tag.getTitle();
                    // read tag.isActivated
                    tagActivated = tag.isActivated();
                    // read tag.color
                    tagColor = tag.getColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, tagTitle);
            this.mboundView0.setActivated(tagActivated);
            // Activation swaps the roles, giving white text on a tag-coloured background;
            // otherwise the text takes the tag colour on a transparent background. For example,
            // colour 0xFFFF0000 gives white on red when activated and red text when not.
            this.mboundView0.setTextColor(tagActivated ? android.graphics.Color.WHITE : tagColor);
            this.mboundView0.setBackgroundColor(tagActivated ? tagColor : android.graphics.Color.TRANSPARENT);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
    flag mapping end*/
}
