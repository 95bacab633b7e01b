/*
 * Exposes the day, month and year number pickers of the inflated layout. There are no bound
 * variables, so the binding sets no values or ranges on the pickers, and callers configure and
 * read each one directly. The three-argument inflate delegates to the four-argument one with the
 * default component, which inflates the date picker layout through inflateInternal.
 */
package ru.talnotec.guest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.talnotec.guest.taikazan.R;

/**
 * Day, month and year pickers.
 */
public abstract class DDatePickerBinding extends ViewDataBinding {

    /**
     * Set once in the constructor. Nothing here links the three pickers, so keeping the day valid
     * for the chosen month and year falls to the caller.
     */
    @NonNull
    public final NumberPicker dayPicker;

    @NonNull
    public final NumberPicker monthPicker;

    @NonNull
    public final NumberPicker yearPicker;

    protected DDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NumberPicker dayPicker, NumberPicker monthPicker, NumberPicker yearPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayPicker = dayPicker;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    @NonNull
    public static DDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DDatePickerBinding>inflateInternal(inflater, R.layout.d_date_picker, root, attachToRoot, component);
    }
}
