package ru.talnotec.guest.view.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.ProgressBar
import ru.talnotec.guest.taikazan.R

/**
 * Диалог для показа при виснущих загрузках
 * Или форма ожидания для пользователя, когда нужно предотвратить действия
 */
class TransparentProgressDialog(context: Context) : Dialog(context, R.style.AppTheme_TransparentProgressDialog) {

    init {
        // The window is read in the constructor. Dialog creates it at construction, so it is
        // non-null here.
        this.window!!.attributes.gravity = Gravity.CENTER
        setTitle(null)
        // Back and outside taps cannot close the dialog; only dismiss() in code ends the wait.
        setCancelable(false)
        setOnCancelListener(null)
        setContentView(ProgressBar(context))
    }
}
