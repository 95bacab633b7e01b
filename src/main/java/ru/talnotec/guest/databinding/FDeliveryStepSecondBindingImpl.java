package ru.talnotec.guest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FDeliveryStepSecondBindingImpl extends FDeliveryStepSecondBinding {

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
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener personNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of deliveryInfo.person.name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(personName);
            // localize variables for thread safety
            ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo = mDeliveryInfo;
            boolean deliveryInfoJavaLangObjectNull = false;

            deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
            if (deliveryInfoJavaLangObjectNull) {
                ru.talnotec.guest.presentation.model.Person deliveryInfoPerson = deliveryInfo.getPerson();
                if ((deliveryInfoPerson) != (null)) {
                    deliveryInfoPerson.setName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener personPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of deliveryInfo.person.phone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(personPhone);
            // localize variables for thread safety
            ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo = mDeliveryInfo;
            boolean deliveryInfoJavaLangObjectNull = false;

            deliveryInfoJavaLangObjectNull = (deliveryInfo) != (null);
            if (deliveryInfoJavaLangObjectNull) {
                ru.talnotec.guest.presentation.model.Person deliveryInfoPerson = deliveryInfo.getPerson();
                if ((deliveryInfoPerson) != (null)) {
                    deliveryInfoPerson.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FDeliveryStepSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FDeliveryStepSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (ru.talnotec.guest.view.widget.TextInputPhone) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.personName.setTag(null);
        this.personPhone.setTag(null);
        this.address.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (3 == variableId) {
            setDeliveryInfo((ru.talnotec.guest.presentation.model.DeliveryInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeliveryInfo(@Nullable ru.talnotec.guest.presentation.model.DeliveryInfo DeliveryInfo) {
        this.mDeliveryInfo = DeliveryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        ru.talnotec.guest.presentation.model.DeliveryInfo deliveryInfo = mDeliveryInfo;
        ru.talnotec.guest.presentation.model.Person deliveryInfoPerson = null;
        java.lang.String deliveryInfoPersonName = null;
        java.lang.String deliveryInfoPersonPhone = null;
        java.lang.String deliveryInfoLocalizedAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (deliveryInfo != null) {
                deliveryInfoPerson = deliveryInfo.getPerson();
            }
            if (deliveryInfoPerson != null) {
                deliveryInfoPersonName = deliveryInfoPerson.getName();
            }
            if (deliveryInfoPerson != null) {
                deliveryInfoPersonPhone = deliveryInfoPerson.getPhone();
            }
            if (deliveryInfo != null) {
                deliveryInfoLocalizedAddress = deliveryInfo.getLocalizedAddress();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personName, deliveryInfoPersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personPhone, deliveryInfoPersonPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, deliveryInfoLocalizedAddress);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.personName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, personNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.personPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, personPhoneandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deliveryInfo
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
