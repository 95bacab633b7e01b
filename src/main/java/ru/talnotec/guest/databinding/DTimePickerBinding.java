/*
 * Exposes the hour and minute NumberPicker fields of R.layout.d_time_picker and builds the binding
 * by inflating that layout. The three-argument inflate forwards DataBindingUtil's default
 * component to the deprecated overload, which calls inflateInternal.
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
 * Hour and minute pickers.
 */
public abstract class DTimePickerBinding extends ViewDataBinding {

    @NonNull
    public final NumberPicker hourPicker;

    @NonNull
    public final NumberPicker minutesPicker;

    /**
     * Assigns the pickers found by the subclass; the count argument goes to ViewDataBinding
     * unchanged.
     */
    protected DTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NumberPicker hourPicker, NumberPicker minutesPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hourPicker = hourPicker;
        this.minutesPicker = minutesPicker;
    }

    @NonNull
    public static DTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.d_time_picker, adding it to root only when attachToRoot is true.
        return ViewDataBinding.<DTimePickerBinding>inflateInternal(inflater, R.layout.d_time_picker, root, attachToRoot, component);
    }
}
