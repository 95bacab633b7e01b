// Stand-in for com.tsongkha.spinnerdatepicker.DatePicker (a spinner date picker library that no
// package registry serves here): three NumberPickers side by side, day, month and year. The month
// is zero-based (0 is January) as in java.util.Calendar; the day range follows month and year.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePicker extends LinearLayout {

    /**
     * The year range is fixed at 1900 to 2100 here; the library takes its limits from the
     * builder's minDate and maxDate.
     */
    static final int MIN_YEAR = 1900;
    static final int MAX_YEAR = 2100;

    private final NumberPicker dayPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    public DatePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // The spinners are always day, month, year here; the library orders them by the locale's
        // date format.
        dayPicker = addPicker(context);
        monthPicker = addPicker(context);
        yearPicker = addPicker(context);

        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        String[] months = new DateFormatSymbols().getShortMonths();
        String[] twelve = new String[12];
        System.arraycopy(months, 0, twelve, 0, 12);
        monthPicker.setDisplayedValues(twelve);
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(MAX_YEAR);
        yearPicker.setWrapSelectorWheel(false);
        dayPicker.setMinValue(1);

        NumberPicker.OnValueChangeListener updateDays = (picker, oldVal, newVal) -> updateDayRange();
        monthPicker.setOnValueChangedListener(updateDays);
        yearPicker.setOnValueChangedListener(updateDays);
        Calendar today = Calendar.getInstance();
        init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Shows this date; the year is kept within the picker's range. */
    public void init(int year, int monthOfYear, int dayOfMonth) {
        yearPicker.setValue(Math.max(MIN_YEAR, Math.min(MAX_YEAR, year)));
        monthPicker.setValue(Math.max(0, Math.min(11, monthOfYear)));
        updateDayRange();
        dayPicker.setValue(Math.max(1, Math.min(dayPicker.getMaxValue(), dayOfMonth)));
    }

    private void updateDayRange() {
        int days = new GregorianCalendar(yearPicker.getValue(), monthPicker.getValue(), 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setMaxValue(days);
    }

    public int getYear() {
        return yearPicker.getValue();
    }

    public int getMonth() {
        return monthPicker.getValue();
    }

    public int getDayOfMonth() {
        return dayPicker.getValue();
    }
}
