/*
 * Two-way binds the create-client form to a ClientDetails. On each pass executeBindings copies
 * name, phone, email and birthday from the model into the inputs. On a full invalidation it also
 * installs text watchers on the name, phone and email inputs. Those watchers fire the three
 * inverse listeners, which read the field's current text and write it back through the model's
 * setters. Birthday flows one way only: it is shown as a formatted date and has no inverse
 * listener.
 */
package ru.talnotec.guest.databinding;

import android.text.method.KeyListener;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talnotec.guest.presentation.model.ClientDetails;
import ru.talnotec.guest.taikazan.R;
import ru.talnotec.guest.view.adapter.BindingKt;
import ru.talnotec.guest.view.widget.TextInputPhone;

public class FCreateClientBindingImpl extends FCreateClientBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.nameLayout, 6);
        sViewsWithIds.put(R.id.phoneLayout, 7);
        sViewsWithIds.put(R.id.emailLayout, 8);
        sViewsWithIds.put(R.id.birthdayLayout, 9);
    }

    // views

    @NonNull
    private final ConstraintLayout rootLayout;

    // Inverse Binding Event Handlers
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the email text changes: it reads the text and stores it with setEmail. When no
        // ClientDetails is set, the typed value is dropped.
        @Override
        public void onChange() {
            // Inverse of clientDetails.email
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            ru.talnotec.guest.presentation.model.ClientDetails clientDetails = mClientDetails;

            boolean clientDetailsJavaLangObjectNull = false;

            clientDetailsJavaLangObjectNull = (clientDetails) != (null);
            if (clientDetailsJavaLangObjectNull) {
                clientDetails.setEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the email listener, writing the name input's text through setName. It
        // also does nothing while no ClientDetails is set.
        @Override
        public void onChange() {
            // Inverse of clientDetails.name
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            ru.talnotec.guest.presentation.model.ClientDetails clientDetails = mClientDetails;

            boolean clientDetailsJavaLangObjectNull = false;

            clientDetailsJavaLangObjectNull = (clientDetails) != (null);
            if (clientDetailsJavaLangObjectNull) {
                clientDetails.setName(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern again, reading the TextInputPhone text through
        // TextViewBindingAdapter.getTextString and storing it with setPhone.
        @Override
        public void onChange() {
            // Inverse of clientDetails.phone
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            ru.talnotec.guest.presentation.model.ClientDetails clientDetails = mClientDetails;

            boolean clientDetailsJavaLangObjectNull = false;

            clientDetailsJavaLangObjectNull = (clientDetails) != (null);
            if (clientDetailsJavaLangObjectNull) {
                clientDetails.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };

    public FCreateClientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots. Slot 0 is the root layout, slots 1 to 4 are the name, phone,
        // email and birthday inputs, and slots 5 to 9 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FCreateClientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[9]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[8]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[6]
            , (TextInputPhone) bindings[2]
            , (TextInputLayout) bindings[7]
            , (Toolbar) bindings[5]
            );
        this.birthdayInput.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        // Ends with bit 0x2 set, so the first pass both installs the watchers and fills the
        // inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. It lies in the 0x3 mask used for field values and is
                // the only bit that installs the watchers.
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
        // Only id 18 is accepted and routed to setClientDetails. Every other id returns false.
        if (18 == variableId) {
            setClientDetails((ClientDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClientDetails(@Nullable ClientDetails ClientDetails) {
        this.mClientDetails = ClientDetails;
        synchronized(this) {
            // Bit 0x1 refreshes the four inputs on the next pass but does not reinstall the
            // watchers. The listeners read mClientDetails each time they fire, so they already
            // write into the new object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed as a field, since the local field count was 0, so this always
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock lets a setter that runs mid-pass queue
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clientDetailsFullName = null;
        java.lang.String clientDetailsPhone = null;
        java.lang.String clientDetailsEmail = null;
        java.lang.Long clientDetailsBirthdayDateTimeAsLong = null;
        ru.talnotec.guest.presentation.model.ClientDetails clientDetails = mClientDetails;

        // With no ClientDetails the four locals stay null, and the writes below then clear the
        // inputs.
        if ((dirtyFlags & 0x3L) != 0) {
                if (clientDetails != null) {
                    // read clientDetails.name
                    clientDetailsFullName = clientDetails.getName();
                    // read clientDetails.phone
                    clientDetailsPhone = clientDetails.getPhone();
                    // read clientDetails.birthday
                    clientDetailsBirthdayDateTimeAsLong = clientDetails.getBirthday();
                    // read clientDetails.email
                    clientDetailsEmail = clientDetails.getEmail();
                }
        }
        // Watchers are installed only while 0x2 is set, which happens in the constructor's first
        // pass and after invalidateAll. Passing null for the before, on and after callbacks leaves
        // the inverse listener as the only reaction to edits.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingKt.setKeyListener(this.birthdayInput, (KeyListener) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The birthday Long goes to BindingKt.setDateTime with the pattern "d MMM. yyyy". A
            // null birthday is passed on as null.
            BindingKt.setDateTime(this.birthdayInput, clientDetailsBirthdayDateTimeAsLong, null, "d MMM. yyyy", null);
            // TextViewBindingAdapter.setText skips a field whose content already matches. Pushing
            // back a value the inverse listener just wrote therefore does not set the text again,
            // so the watcher and listener do not cycle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, clientDetailsEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, clientDetailsFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, clientDetailsPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clientDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
