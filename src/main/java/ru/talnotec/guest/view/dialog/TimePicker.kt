/*
 * Shows a dialog with two number pickers that select an hour and a minute from caller-supplied
 * value lists. newInstance writes the title, the lists and the initial picker indices into
 * arguments, and onAttach reads them back. onCreateDialog fills the pickers, and onPause saves
 * their positions so a recreated dialog reopens where it was. OK maps the indices to values and
 * reports them through Callback, while back, outside-less cancel and the neutral button report
 * onCancelled.
 */
package ru.talnotec.guest.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import ru.talnotec.guest.databinding.DTimePickerBinding
import ru.talnotec.guest.taikazan.R
import ru.talnotec.util.setDisplayedItems

class TimePicker() : BaseDialogFragment() {
    interface Callback {
        fun onTimeSelected(picker: TimePicker, hour: Int, minute: Int)
        fun onCancelled(picker: TimePicker)
    }

    private fun confirmSelection() {
        // A picker value is an index into the list, not the hour itself. For example, with hours
        // [9, 10, 11] and value 2, the hour is 11.
        val hour = hours[binding.hourPicker.value]
        val minute = minutes[binding.minutesPicker.value]
        findCallback(Callback::class.java)?.onTimeSelected(this, hour, minute)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.apply {
            // !! throws if the arguments lack the arrays.
            hours = getIntArray(hoursKey)!!
            minutes = getIntArray(minutesKey)!!
            // These are indices into hours and minutes. getInt returns 0 if the key is absent.
            selectedHours = getInt(selectedHoursKey)
            selectedMinutes = getInt(selectedMinutesKey)
        }
    }

    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        findCallback(Callback::class.java)?.onCancelled(this)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity!!
        binding = DTimePickerBinding.inflate(activity.layoutInflater, null, false)
        binding.hourPicker.also {
            it.setDisplayedItems(hours.map { it.toString() })
            it.value = selectedHours
        }

        binding.minutesPicker.also {
            it.setDisplayedItems(minutes.map { it.toString() })
            it.value = selectedMinutes
        }

        return AlertDialog.Builder(activity)
            .setTitle(arguments?.getString(titleKey))
            .setView(binding.root)
            .setPositiveButton(R.string.title_dialog_button_ok) { _, _ ->
                confirmSelection()
            }
            .setNeutralButton(R.string.title_dialog_button_cancel) { _, _ ->
                findCallback(Callback::class.java)?.onCancelled(this)
            }
            .create()
            .apply { setCanceledOnTouchOutside(false) }
    }

    override fun onPause() {
        super.onPause()
        // The indices are saved into arguments, which the fragment keeps across recreation, so the
        // next onAttach restores the same picker positions.
        arguments?.putInt(selectedHoursKey, binding.hourPicker.value)
        arguments?.putInt(selectedMinutesKey, binding.minutesPicker.value)
    }

    private lateinit var hours: IntArray
    private lateinit var minutes: IntArray
    private var selectedHours: Int = 0
    private var selectedMinutes: Int = 0
    private lateinit var binding: DTimePickerBinding

    companion object {
        /**
         * These keys are shared by newInstance, onAttach, onCreateDialog and onPause.
         */
        private var titleKey = "TITLE"
        private var hoursKey = "HOURS"
        private var minutesKey = "MINUTES"
        private var selectedHoursKey = "SELECTED_HOURS"
        private var selectedMinutesKey = "SELECTED_MINUTES"

        fun newInstance(
            title: String,
            hours: IntArray,
            minutes: IntArray,
            selectedHours: Int = 0,
            selectedMinutes: Int = 0
        ): TimePicker {
            val fragment = TimePicker()
            fragment.arguments?.apply {
                putString(titleKey, title)
                putIntArray(hoursKey, hours)
                putIntArray(minutesKey, minutes)
                putInt(selectedHoursKey, selectedHours)
                putInt(selectedMinutesKey, selectedMinutes)
            }
            return fragment
        }
    }
}
