/*
 * Base fragment that ties a presenter to the fragment lifecycle and implements the common View
 * messages and dialogs. Subclasses supply the presenter and the view. The view is attached in
 * onStart, detached in onStop, and onFinish runs when resources are released. At most one spinner
 * dialog is tracked at a time.
 */
package ru.talnotec.guest.view.fragment

import android.os.Bundle

import ru.talnotec.guest.presentation.Presenter
import ru.talnotec.guest.presentation.view.View
import ru.talnotec.guest.view.dialog.SpinnerProgressDialog
import ru.talnotec.guest.view.notification.Message
import ru.talnotec.guest.view.widget.TransparentProgressDialog

abstract class PresenterFragment<P : Presenter<in V>, V : View> : BaseFragment(), View {
    protected abstract fun getPresenterView(): V

    protected abstract fun providePresenter(): P

    /**
     * Lazy, so the dialog is built on first use; context!! throws if the fragment is not attached
     * then.
     */
    private val progressDialog = lazy {
        TransparentProgressDialog(context!!)
    }
    private var spinnerDialog: SpinnerProgressDialog? = null

    override fun onStart() {
        super.onStart()
        providePresenter().attachView(getPresenterView())
    }

    override fun onStop() {
        // The view is detached before the base onStop runs.
        providePresenter().detachView(getPresenterView())

        super.onStop()
    }

    override fun hideInfo() {
        // Allowing state loss lets the dialog close even after state has been saved.
        spinnerDialog?.dismissAllowingStateLoss()
        spinnerDialog = null
    }

    override fun showWarning(info: String) {
        showMessage(Message.warning(info))
    }

    override fun showError(error: String) {
        showMessage(Message.error(error))
    }

    override fun hideProgress() {
        progressDialog.value.cancel()
    }

    override fun showSuccess(confirm: String) {
        showMessage(Message.success(confirm))
    }

    override fun showInfo(info: String) {
        // Closing any current spinner first keeps at most one on screen.
        hideInfo()
        spinnerDialog = SpinnerProgressDialog.newInstance(info, false).also { dialog ->
            dialog.show(childFragmentManager, SpinnerProgressDialog::class.java.simpleName)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The spinner is dismissed whenever state is saved, so it does not outlast that point.
        hideInfo()
    }

    override fun releaseResources() {
        providePresenter().onFinish()
        super.releaseResources()
    }
}
