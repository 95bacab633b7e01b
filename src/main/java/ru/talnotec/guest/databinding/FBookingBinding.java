/*
 * Declares the booking binding: references to the layout's pickers, text inputs, send button and
 * included time-picker binding, a Booking variable, and factory methods that inflate the layout
 * and return the generated implementation.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton;

import ru.talnotec.guest.presentation.model.Booking;
import ru.talnotec.guest.taikazan.R;
import ru.talnotec.guest.view.widget.TextInputPhone;

public abstract class FBookingBinding extends ViewDataBinding {

    @NonNull
    public final NumberPicker datePicker;

    @NonNull
    public final TextView dateTitle;

    @NonNull
    public final TextInputPhone phoneInput;

    @NonNull
    public final TextInputLayout personsLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final FloatingActionButton sendOrderButton;

    @NonNull
    public final DTimePickerBinding timePicker;

    /**
     * Null until setBooking runs; the subclass reads it during binding, and its input listeners
     * write into it.
     */
    @Bindable
    protected Booking mBooking;

    protected FBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NumberPicker datePicker, TextView dateTitle, TextInputPhone phoneInput,
        TextInputLayout personsLayout, TextInputLayout phoneLayout,
        FloatingActionButton sendOrderButton, DTimePickerBinding timePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePicker = datePicker;
        this.dateTitle = dateTitle;
        this.phoneInput = phoneInput;
        this.personsLayout = personsLayout;
        this.phoneLayout = phoneLayout;
        this.sendOrderButton = sendOrderButton;
        this.timePicker = timePicker;
        // Makes timePicker a child binding, so its rebind requests reach this binding.
        setContainedBinding(this.timePicker);
    }

    public abstract void setBooking(@Nullable Booking booking);

    @Nullable
    public Booking getBooking() {
        return mBooking;
    }

    @NonNull
    public static FBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null when none is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.f_booking and builds whichever binding class is
        // registered for that layout; the cast assumes it is this type.
        return (FBookingBinding)ViewDataBinding.<FBookingBinding>inflateInternal(inflater, R.layout.f_booking, root, attachToRoot, component);
    }

}
