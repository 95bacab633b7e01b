/*
 * Builds a waiting dialog in code. newInstance stores the text in the arguments and sets whether
 * the dialog can be cancelled. onCreateDialog lays out a spinner and that text side by side in an
 * AlertDialog.
 */
package ru.talnotec.guest.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A waiting dialog: a spinner with a text beside it.
 */
class SpinnerProgressDialog : DialogFragment() {

    companion object {
        private const val ARG_TEXT = "arg_text"

        fun newInstance(text: String, cancelable: Boolean) = SpinnerProgressDialog().apply {
            arguments = Bundle().apply { putString(ARG_TEXT, text) }
            // With cancelable false, neither a back press nor an outside tap closes the dialog, so
            // the host has to dismiss it.
            isCancelable = cancelable
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // 24 dp in pixels, for example 48 px at density 2.0, used on every side and again between
        // the spinner and the text.
        val padding = (24 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                // The text is read from the arguments rather than passed in, so a re-created
                // dialog keeps it.
                text = arguments?.getString(ARG_TEXT)
                setPadding(padding, 0, 0, 0)
            })
        }
        return AlertDialog.Builder(context).setView(content).create()
    }
}
