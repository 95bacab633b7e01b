/*
 * A base class for bottom sheets driven by a presenter. The presenter is attached to presenterView
 * in onStart and detached in onStop, so it reaches the view only while the sheet is started.
 * Error, warning and success texts become Message kinds for showMessage, and showInfo shows a
 * spinner dialog as a child fragment.
 */
package ru.talnotec.guest.view.dialog

import android.os.Bundle
import ru.talnotec.guest.presentation.Presenter
import ru.talnotec.guest.presentation.view.View
import ru.talnotec.guest.view.notification.Message

abstract class PresenterBottomSheetDialog<P : Presenter<in V>, V : View>
    : BaseBottomSheetDialogFragment(), View {

    protected abstract val presenter: P

    protected abstract val presenterView: V

    private var progressDialog: SpinnerProgressDialog? = null

    init {
        // Gives subclasses a Bundle to put arguments into.
        arguments = Bundle()
    }


    override fun onFinishing() {
        // The presenter is told first, before the base finishing logic runs.
        presenter.onFinish()
        super.onFinishing()
    }

    override fun showError(error: String) {
        showMessage(Message.error(error))
    }

    override fun showWarning(info: String) {
        showMessage(Message.info(info))
    }

    override fun showSuccess(confirm: String) {
        showMessage(Message.confirm(confirm))
    }

    override fun showInfo(info: String) {
        hideInfo()
        // Calling hideInfo first keeps at most one spinner on screen.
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
