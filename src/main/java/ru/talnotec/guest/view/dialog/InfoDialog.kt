/*
 * Shows a message dialog whose title, text, buttons and cancel behaviour are stored in the
 * fragment arguments by newInstance, so a re-created fragment rebuilds the same dialog from them.
 * onCreateDialog turns those arguments into an AlertDialog with null button listeners. After the
 * dialog is showing, onStart gives each button a click listener that reports the request code and
 * the button constant to the Callback from findCallback. Cancelling is reported through onCancel
 * with the same request code.
 */
package ru.talnotec.guest.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

class InfoDialog : BaseDialogFragment() {

    companion object {
        private const val ARG_REQUEST_CODE = "REQUEST_CODE"
        private const val ARG_TITLE = "TITLE"
        private const val ARG_TITLE_RES_ID = "TITLE_RES_ID"
        private const val ARG_DESCRIPTION = "DESCRIPTION"
        private const val ARG_DESCRIPTION_RES_ID = "DESCRIPTION_RES_ID"
        private const val ARG_BUTTON_IDS = "BUTTON_IDS"
        private const val ARG_BUTTON_NAMES = "BUTTON_NAMES"
        private const val ARG_BUTTON_NAMES_IDS = "BUTTON_NAMES_IDS"
        private const val ARG_CANCELABLE = "ARG_CANCELABLE"
        private const val ARG_CANCEL_ON_TOUCH_OUTSIDE = "ARG_CANCEL_ON_TOUCH_OUTSIDE"

        /**
         * Buttons are described by parallel arrays matched by index: buttonIds holds
         * DialogInterface.BUTTON_* constants, and the same index in buttonNamesIds or buttonNames
         * gives that button's label.
         */
        fun newInstance(requestCode: Int = 0,
                        title: String? = null,
                        @StringRes titleResId: Int = 0,
                        description: String? = null,
                        @StringRes descriptionResId: Int = 0,
                        buttonIds: IntArray? = null,
                        buttonNames: Array<String>? = null,
                        @StringRes buttonNamesIds: IntArray? = null,
                        isCancelable: Boolean = true,
                        isCanceledOnTouchOutside: Boolean = true
        ) = InfoDialog().apply {

            // Null strings and arrays are not written to the bundle, so onCreateDialog reads null
            // for them or falls back to an empty array.
            arguments?.run {
                putInt(ARG_REQUEST_CODE, requestCode)
                title?.let { putString(ARG_TITLE, it) }
                putInt(ARG_TITLE_RES_ID, titleResId)
                description?.let { putString(ARG_DESCRIPTION, it) }
                putInt(ARG_DESCRIPTION_RES_ID, descriptionResId)
                buttonIds?.let { putIntArray(ARG_BUTTON_IDS, it) }
                buttonNames?.let { putStringArray(ARG_BUTTON_NAMES, it) }
                buttonNamesIds?.let { putIntArray(ARG_BUTTON_NAMES_IDS, it) }
                putBoolean(ARG_CANCELABLE, isCancelable)
                putBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE, isCanceledOnTouchOutside)
            }
        }

    }

    interface Callback {
        fun onButtonClick(dialog: InfoDialog, requestCode: Int, buttonCode: Int)
        fun onDialogCancelled(dialog: InfoDialog, requestCode: Int)
    }

    /**
     * A missing request code is reported as 0, matching the default of newInstance.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        findCallback(Callback::class.java)?.onDialogCancelled(this,
                arguments?.getInt(ARG_REQUEST_CODE) ?: 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val activity = this.activity!!

        val builder = AlertDialog.Builder(activity).apply {

            // A non-zero title resource wins; otherwise the plain string is used, and that string
            // may be null.
            arguments?.getInt(ARG_TITLE_RES_ID)?.takeIf { it != 0 }
                    ?.let { setTitle(it) }
                    ?: setTitle(arguments?.getString(ARG_TITLE))
            arguments?.getInt(ARG_DESCRIPTION_RES_ID)?.takeIf { it != 0 }
                    ?.let { setMessage(it) }
                    ?: setMessage(arguments?.getString(ARG_DESCRIPTION))
            // getBoolean already yields false for a missing key, so the elvis only applies when
            // there are no arguments at all.
            setCancelable(arguments?.getBoolean(ARG_CANCELABLE) ?: false)
        }

        val buttonIds = arguments?.getIntArray(ARG_BUTTON_IDS) ?: IntArray(0)
        val buttonNames = arguments?.getStringArray(ARG_BUTTON_NAMES) ?: emptyArray()
        val buttonNameIds = arguments?.getIntArray(ARG_BUTTON_NAMES_IDS) ?: IntArray(0)


        // A button's title resource takes precedence over its title string.
        fun dispatchButton(id: Int, intBlock: (Int) -> Unit, stringBlock: (String) -> Unit) {

            // Example: buttonIds = [BUTTON_POSITIVE, BUTTON_NEGATIVE], buttonNamesIds =
            // [R.string.ok] and buttonNames = ["Yes", "Back"] give the positive button the
            // resource label, and the negative button "Back", because index 1 is past the
            // one-entry id array.
            val index = buttonIds.indexOf(id)

            // A button missing from buttonIds, or whose index lies past both label arrays, is not
            // added.
            if (index < 0) return
            if (index < buttonNameIds.size) {
                intBlock(buttonNameIds[index])
            } else if (index < buttonNames.size) {
                stringBlock(buttonNames[index])
            }
        }

        // The listeners are null because the real click handling is attached in onStart, once the
        // dialog is shown and its buttons exist.
        dispatchButton(DialogInterface.BUTTON_POSITIVE,
                { builder.setPositiveButton(it, null) },
                { builder.setPositiveButton(it, null) })

        dispatchButton(DialogInterface.BUTTON_NEGATIVE,
                { builder.setNegativeButton(it, null) },
                { builder.setNegativeButton(it, null) })

        dispatchButton(DialogInterface.BUTTON_NEUTRAL,
                { builder.setNeutralButton(it, null) },
                { builder.setNeutralButton(it, null) })

        return builder.create().apply {

            // The touch-outside flag is set on the created dialog, since the builder has no setter
            // for it.
            setCanceledOnTouchOutside(arguments?.getBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE) ?: false)
        }
    }

    override fun onStart() {
        super.onStart()

        // Applies the same flag through the fragment as well as the one already set on the
        // builder.
        setCancelable(arguments?.getBoolean(ARG_CANCELABLE) ?: false)

        val requestCode = arguments?.getInt(ARG_REQUEST_CODE) ?: 0

        // This runs after super.onStart(), which shows the dialog, so the buttons can be looked
        // up. Because each button's own listener is replaced, a click no longer dismisses the
        // dialog, and the callback decides what happens.
        listOf(DialogInterface.BUTTON_POSITIVE,
                DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_NEUTRAL).forEach { buttonId ->
            getDialogButton(buttonId)?.setOnClickListener {
                findCallback(Callback::class.java)?.onButtonClick(this, requestCode, buttonId)
            }
        }
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache: HashMap<*, *>? = null
}
