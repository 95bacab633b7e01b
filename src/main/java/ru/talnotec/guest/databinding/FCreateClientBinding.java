/*
 * Base type for the create-client form binding. It holds final references to the name, phone,
 * email and birthday inputs with their layouts and the toolbar, plus the bindable ClientDetails
 * the form shows. Its static inflate methods build a binding for R.layout.f_create_client. A
 * subclass supplies setClientDetails and the actual view updates.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talnotec.guest.presentation.model.ClientDetails;
import ru.talnotec.guest.taikazan.R;
import ru.talnotec.guest.view.widget.TextInputPhone;

public abstract class FCreateClientBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText birthdayInput;

    @NonNull
    public final TextInputLayout birthdayLayout;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputPhone phoneInput;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Written only through the subclass's setter. getClientDetails returns whatever was last set,
     * or null before any call.
     */
    @Bindable
    protected ClientDetails mClientDetails;

    /**
     * The parameter order differs from the field order, with the birthday views first and the
     * toolbar last. Callers must pass views by position exactly as the parameter list reads.
     */
    protected FCreateClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText birthdayInput, TextInputLayout birthdayLayout, TextInputEditText emailInput,
        TextInputLayout emailLayout, TextInputEditText nameInput, TextInputLayout nameLayout,
        TextInputPhone phoneInput, TextInputLayout phoneLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthdayInput = birthdayInput;
        this.birthdayLayout = birthdayLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.toolbar = toolbar;
    }

    public abstract void setClientDetails(@Nullable ClientDetails ClientDetails);

    @Nullable
    public ClientDetails getClientDetails() {
        return mClientDetails;
    }

    @NonNull
    public static FCreateClientBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which stays null unless one was
        // installed through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FCreateClientBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object _bindingComponent) {
        // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
        // returns the binding created for it. The cast narrows the result to this type.
        return (FCreateClientBinding) ViewDataBinding.<FCreateClientBinding>inflateInternal(inflater, R.layout.f_create_client, root, attachToRoot, _bindingComponent);
    }
}
