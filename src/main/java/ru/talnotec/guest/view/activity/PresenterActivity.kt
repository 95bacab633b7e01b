package ru.talnotec.guest.view.activity

import android.os.Bundle
import ru.talnotec.guest.presentation.Presenter
import ru.talnotec.guest.presentation.view.View
import ru.talnotec.guest.view.dialog.SpinnerProgressDialog
import ru.talnotec.guest.view.notification.Message
import ru.talnotec.guest.view.widget.TransparentProgressDialog

/**
 * Родительский класс для activity, обслуживаемых
 * собственным презентером.
 */
abstract class PresenterActivity<P : Presenter<in V>, V : View> : BaseActivity(), View {

    /**
     * Вью, подключаемая к презентеру.
     */
    protected abstract val view: V

    /**
     * Требует вернуть подключенный презентер.
     * @return Подключенный презентер
     */
    protected abstract fun requirePresenter(): P

    private var spinnerDialog: SpinnerProgressDialog? = null
    /**
     * Created on first access, so activities that never call hideProgress never build this dialog.
     */
    private val progressDialog: TransparentProgressDialog by lazy {
        TransparentProgressDialog(this)
    }

    /**
     * The presenter is told about finishing before the base class handles it.
     */
    override fun onFinishing() {
        requirePresenter().onFinish()
        super.onFinishing()
    }

    /**
     * Показ текста ошибки.
     *
     * @param error текст ошибки
     */
    override fun showError(error: String) {
        showMessage(Message.error(error))
    }

    override fun hideProgress() {
        progressDialog.cancel()
    }

    /**
     * Показ предупреждения.
     *
     */
    override fun showWarning(info: String) {
        showMessage(Message.warning(info))
    }

    /**
     * Показ подтверждения.
     *
     * @param confirm текст подтверждения
     */
    override fun showSuccess(confirm: String) {
        showMessage(Message.confirm(confirm))
    }

    /**
     * Показ диалога ожидания с текстом.
     * @param info текст сообщения
     */
    override fun showInfo(info: String) {
        hideInfo()
        // Any spinner already referenced is dismissed first through hideInfo. Only one spinner
        // is tracked at a time.
        spinnerDialog = SpinnerProgressDialog.newInstance(info, false).also {
            it.show(supportFragmentManager, SpinnerProgressDialog::class.java.simpleName)
        }
    }

    /**
     * The spinner dialog is dismissed once state is saved, so no spinner reference outlives the
     * recreated activity.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        hideInfo()
        super.onSaveInstanceState(outState)
    }

    /**
     * The view is attached only between onStart and onStop. Presenter callbacks therefore reach
     * only a visible activity.
     */
    override fun onStart() {
        super.onStart()
        requirePresenter().attachView(view)
    }

    override fun onStop() {
        requirePresenter().detachView(view)
        super.onStop()
    }

    override fun hideInfo() {
        spinnerDialog?.dismissAllowingStateLoss()
        spinnerDialog = null
    }

}
