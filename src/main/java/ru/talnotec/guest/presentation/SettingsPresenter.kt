/*
 * Checks an email locally and then asks the interactor to recover the client's data for it.
 * Progress and the outcome are shown through the view, and only the latest recovery request is
 * kept alive.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.presentation.view.SettingsView
import ru.talnotec.util.Validator
import ru.talnotec.util.toValidator

class SettingsPresenter(context: Context, dispatcher: Dispatcher,
                        private val restaurantsInteractor: RestaurantsInteractor): BasePresenter<SettingsView>(context, dispatcher) {

    /**
     * Starts out disposed, so the first dispose call in restoreDataRequest does nothing.
     */
    private var restoreDisposable: Disposable = Disposables.disposed()

    private fun validateEmail(email: String): Validator = email.toValidator().apply { validate() }

    fun restoreDataRequest(email: String) {
        // validate input
        if (!validateEmail(email).isValid()) {
            view?.showError(getString(R.string.please_enter_correct_email))
            return
        }

        // Cancels any recovery still running, so a repeated request cannot leave two running at
        // once.
        restoreDisposable.dispose()
        restoreDisposable = restaurantsInteractor.recoverClient(email).doOnSubscribe {
            showMessageRes(R.string.progress_restoring_data)
        } .observeOn(AndroidSchedulers.mainThread()).doAfterTerminate { clearMessage() }.subscribe({
            if (it.isSuccess) {
                view?.showRestoreResult(getString(R.string.confirm_restoring_success))
            } else {
                // On failure the text carried by the result is shown rather than a fixed string.
                view?.showRestoreResult(it.resultInfo)
            }
        }, this::handleError)
    }

    override fun onBindView(view: SettingsView) {

    }


}
