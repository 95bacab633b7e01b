/*
 * The dialog-fragment counterpart of PresenterBottomSheetDialog, with the same presenter attach
 * and detach in onStart and onStop, the same message forwarding and the same spinner dialog. It
 * also holds a transparent progress dialog, which is created lazily from the fragment's context.
 * Subclasses supply presenter and presenterView.
 */
package ru.talnotec.guest.view.dialog

import android.os.Bundle
import ru.talnotec.guest.presentation.Presenter
import ru.talnotec.guest.presentation.view.View
import ru.talnotec.guest.view.notification.Message
import ru.talnotec.guest.view.widget.TransparentProgressDialog

abstract class PresenterDialog<P : Presenter<in V>, V : View> : BaseDialogFragment(), View {
    
    protected abstract val presenter: P

    protected abstract val presenterView: V

    /**
     * Because this is lazy, context is read only on first use, which must happen while the
     * fragment is attached, or context!! throws.
     */
    private val transparentProgress: Lazy<TransparentProgressDialog> = lazy {
        TransparentProgressDialog(context!!)
    }

    private var progressDialog: SpinnerProgressDialog? = null

    init {
        // Gives subclasses a Bundle to put arguments into.
        arguments = Bundle()
    }


    override fun onFinishing() {
        presenter.onFinish()
        super.onFinishing()
    }

    override fun showError(error: String) {
        showMessage(Message.error(error))
    }

    override fun hideProgress() {
        // Reading value creates the progress dialog if it does not exist yet, so this call also
        // needs an attached context.
        transparentProgress.value.cancel()
    }

    override fun showWarning(info: String) {
        showMessage(Message.info(info))
    }

    override fun showSuccess(confirm: String) {
        showMessage(Message.confirm(confirm))
    }

    override fun showInfo(info: String) {
        hideInfo()
        // Calling hideInfo first keeps only one spinner shown.
        progressDialog = SpinnerProgressDialog.newInstance(info, false).also {
            it.show(childFragmentManager, SpinnerProgressDialog::class.java.simpleName)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Hides the spinner so the saved state does not bring it back.
        hideInfo()
    }

    override fun onStart() {
        super.onStart()
        // The presenter can reach the view only between onStart and onStop.
        presenter.attachView(presenterView)
    }


    override fun onStop() {
        presenter.detachView(presenterView)
        super.onStop()
    }

    // Dismisses the spinner dialog, if one is shown
    override fun hideInfo() {
        // This can run after state is saved, where a plain dismiss throws IllegalStateException.
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
