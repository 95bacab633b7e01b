/*
 * Asks the user for text inside a caller-supplied layout that must hold a TextView with the id
 * input. The layout id, title, starting text and cancel flags travel in the fragment arguments.
 * onPause writes the current text back there, so a re-created dialog shows what was typed. While
 * the dialog is started, the OK button and any keyboard editor action send the text to the
 * Callback through sendInput. The neutral button and a real cancel both report onDialogCancelled.
 * Listeners and the editor subscription are attached in onStart, and the subscription is disposed
 * in onStop.
 */
package ru.talnotec.guest.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.talnotec.guest.taikazan.R

class InputDialog : BaseDialogFragment() {

    interface Callback {
        fun onInputConfirmed(dialog: InputDialog, requestCode: Int, input: String)
        fun onDialogCancelled(dialog: InputDialog, requestCode: Int)
    }

    companion object {
        private const val ARG_REQUEST_CODE = "ARG_REQUEST_CODE"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_TITLE_RES_ID = "ARG_TITLE_RES_ID"
        private const val ARG_INPUT = "ARG_INPUT"
        private const val ARG_INPUT_LAYOUT_RES_ID = "ARG_INPUT_LAYOUT_RES_ID"
        private const val ARG_CANCELABLE = "ARG_CANCELABLE"
        private const val ARG_CANCEL_ON_TOUCH_OUTSIDE = "ARG_CANCEL_ON_TOUCH_OUTSIDE"

        /**
         * inputLayoutResId has no default. A zero title resource means the title string is used
         * instead.
         */
        fun newInstance(@LayoutRes inputLayoutResId: Int,
                        requestCode: Int = 0,
                        title: String? = null,
                        @StringRes titleResId: Int = 0,
                        input: String? = null,
                        isCancelable: Boolean = true,
                        isCanceledOnTouchOutside: Boolean = true
        ) = InputDialog().apply {

            arguments?.run {
                putInt(ARG_REQUEST_CODE, requestCode)
                title?.let { putString(ARG_TITLE, it) }
                putInt(ARG_TITLE_RES_ID, titleResId)
                input?.let { putString(ARG_INPUT, it) }
                putInt(ARG_INPUT_LAYOUT_RES_ID, inputLayoutResId)
                putBoolean(ARG_CANCELABLE, isCancelable)
                putBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE, isCanceledOnTouchOutside)
            }
        }
    }

    /**
     * Fires only for a real cancel, such as the back key or an outside touch. The neutral button
     * reports the same callback separately from onStart.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        findCallback(Callback::class.java)?.onDialogCancelled(this,
                arguments?.getInt(ARG_REQUEST_CODE) ?: 0)
    }

    /**
     * Assigned in onCreateDialog, and read by onPause, onStart and sendInput afterwards.
     */
    private lateinit var inputWidget: TextView
    /**
     * Starts out already disposed, so onStop can dispose it even if onStart never subscribed.
     */
    private var editorSubscription: Disposable = Disposables.disposed()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val activity = this.activity!!

        val builder = AlertDialog.Builder(activity).apply {

            arguments?.getInt(ARG_TITLE_RES_ID)?.takeIf { it != 0 }
                    ?.let { setTitle(it) }
                    ?: setTitle(arguments?.getString(ARG_TITLE))
        }

        // Inflated through data binding without a parent, because setView below attaches the root
        // to the dialog.
        val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater,
                arguments?.getInt(ARG_INPUT_LAYOUT_RES_ID) ?: 0, null, false)

        inputWidget = viewBinding.root.findViewById(R.id.input)
        inputWidget.setText(arguments?.getString(ARG_INPUT))

        // Both buttons get null listeners here and receive their real handlers in onStart, which
        // also stops a click from dismissing the dialog on its own.
        builder
                .setView(viewBinding.root)
                .setPositiveButton(R.string.title_dialog_button_ok, null)
                .setNeutralButton(R.string.title_dialog_button_cancel, null)

        return builder.create().apply {

            setCanceledOnTouchOutside(arguments?.getBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE) ?: false)
        }
    }

    override fun onPause() {
        // Сохраним значение строки, чтобы повторно показать его при пересоздании диалога.
        arguments?.putString(ARG_INPUT, getInputText())
        super.onPause()
    }

    private fun getInputText(): String {
        return inputWidget.text.toString()
    }

    override fun onStart() {
        super.onStart()

        setCancelable(arguments?.getBoolean(ARG_CANCELABLE) ?: false)

        // Every editor action from the keyboard, such as Done, confirms the input the same way the
        // OK button does.
        editorSubscription = RxTextView.editorActions(inputWidget)
                .subscribe { sendInput() }

        getDialogButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener { sendInput() }
        // Although this button is labelled as cancel, it only reports cancellation, and closing
        // the dialog is left to the callback.
        getDialogButton(DialogInterface.BUTTON_NEUTRAL)?.setOnClickListener {
            findCallback(Callback::class.java)?.onDialogCancelled(this,
                    arguments?.getInt(ARG_REQUEST_CODE) ?: 0)
        }
    }

    override fun onStop() {
        // The subscription is made in onStart and disposed on every stop.
        editorSubscription.dispose()
        super.onStop()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache: HashMap<*, *>? = null

    /**
     * Reads the live text at the moment of confirmation, not the copy saved in the arguments, so
     * the latest edit is sent.
     */
    private fun sendInput() {
        findCallback(Callback::class.java)?.onInputConfirmed(this,
                arguments?.getInt(ARG_REQUEST_CODE) ?: 0,
                getInputText())
    }
}
