/*
 * Binds a Booking to two text inputs in both directions and drives an included time-picker
 * binding. setBooking stores the object, sets a dirty bit and schedules a rebind. executeBindings
 * copies the persons count and phone number into the inputs when the booking or a full rebind is
 * pending. On a full rebind it also attaches text watchers that feed each edit back into the
 * current Booking through the listener fields. Changes in the time-picker binding only mark a bit,
 * and each pass ends by running that binding's own pending work.
 */
package ru.talnotec.guest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import ru.talnotec.guest.presentation.model.Booking;
import ru.talnotec.guest.taikazan.R;

public class FBookingBindingImpl extends FBookingBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the persons field, 2 the phone field, 3 the time picker
        // include, 4 to 8 views found by id.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"d_time_picker"},
            new int[] {3},
            new int[] {R.layout.d_time_picker});
        // Views referenced by id without binding expressions; sendOrderFab fills the
        // sendOrderButton field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.personsLayout, 4);
        sViewsWithIds.put(R.id.phoneLayout, 5);
        sViewsWithIds.put(R.id.dateTitle, 6);
        sViewsWithIds.put(R.id.datePicker, 7);
        sViewsWithIds.put(R.id.sendOrderFab, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    /**
     * Two-way binding for the persons field: every text change writes the text to the current
     * booking.
     */
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into booking.personsCount
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // mBooking is read at the moment of the edit, so after setBooking the edits go to the
            // new object; with no booking the text is dropped.
            ru.talnotec.guest.presentation.model.Booking bookingBooking = mBooking;
            boolean bookingNotNull = bookingBooking != null;
            if (bookingNotNull) {
                bookingBooking.setPersonsCount(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Two-way binding for the phone field, with the same null rule as the persons field.
     */
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into booking.phoneNumber
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            ru.talnotec.guest.presentation.model.Booking bookingBooking = mBooking;
            boolean bookingNotNull = bookingBooking != null;
            if (bookingNotNull) {
                bookingBooking.setPhoneNumber(((java.lang.String) callbackArg_0));
            }
        }
    };
    // 0x1: timePicker changed, 0x2: booking changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public FBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched, the time-picker binding, whose changes reach onFieldChange
        // as id 0.
        super(bindingComponent, root, 1
            , (android.widget.NumberPicker) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (ru.talnotec.guest.view.widget.TextInputPhone) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton) bindings[8]
            , (ru.talnotec.guest.databinding.DTimePickerBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the binding tags of the three views that mapBindings located by tag.
        this.phoneInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every pending bit with the full-rebind bit, then invalidates the time picker,
        // whose state this flag does not cover.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        timePicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timePicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the booking variable; other ids return false.
        if (2 == variableId) {
            setBooking((Booking) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBooking(@Nullable Booking Booking) {
        // A null booking is allowed: the next pass sets both inputs to null text, and edits are
        // ignored.
        this.mBooking = Booking;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the time picker so its observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        timePicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A time-picker change with id 0 sets bit 0x1 and returns true; other ids change nothing
        // and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTimePicker((ru.talnotec.guest.databinding.DTimePickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimePicker(ru.talnotec.guest.databinding.DTimePickerBinding object, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.talnotec.guest.presentation.model.Booking booking = mBooking;
        java.lang.String bookingN = null;
        java.lang.String bookingP = null;

        // 0x6 covers a new booking (0x2) and a full rebind (0x4). A time-picker change alone
        // leaves 0x1, which fails this test and leaves the inputs as typed.
        if ((dirtyFlags & 0x6L) != 0) {
                if (booking != null) {
                    bookingN = booking.getPersonsCount();
                    bookingP = booking.getPhoneNumber();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bookingN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, bookingP);
        }
        // Watchers are added only when the full-rebind bit is set, that is after the constructor
        // or invalidateAll, so setBooking replaces values without adding listeners again. The
        // texts above are set first, so the first fill happens before the watchers are installed.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, nameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
        }
        // Runs the time picker's pending bindings in the same pass, whatever bits were set here.
        executeBindingsOn(timePicker);
    }
}
