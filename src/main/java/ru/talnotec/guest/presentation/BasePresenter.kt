/*
 * Base for presenters that hold a nullable view, send errors and messages to it, and keep the last
 * info message so the next attach can replay it. attachView sets the view, replays that message,
 * calls onBindView and then clears the detached flag. onFinish hides progress, clears
 * subscriptions and sets the flag again. Calls made while no view is attached are dropped, except
 * that showMessage keeps its text.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import androidx.annotation.StringRes
import io.reactivex.disposables.CompositeDisposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.exception.GuestException
import ru.talnotec.guest.presentation.view.View

abstract class BasePresenter<V : View>
(protected val context: Context
	, protected val dispatcher: Dispatcher)
	: Presenter<V> {

	protected val disposables = CompositeDisposable()

	protected var view: V? = null
		private set

	/**
	 * A blank value means there is nothing to replay. showMessage sets it and clearMessage empties
	 * it.
	 */
	private var pendingMessage: String = ""

	/**
	 * Starts true; becomes false only after the first attach completes onBindView.
	 */
	private var detached = true

	@JvmName("currentView")
	protected fun getView(): V? = view

	protected fun showMessageRes(@StringRes resId: Int) = getString(resId).let(this::showMessage)

	val isDetached: Boolean get() = detached

	abstract fun onBindView(view: V)

	override fun onFinish() {
		getView()?.hideProgress()
		disposables.clear()
		detached = true
	}

	override fun detachView(view: V) {
		// The identity check stops a late detach of an old view from clearing a newer view that is
		// already attached.
		if (getView() === view) this.view = null
	}

	override fun attachView(view: V) {
		this.view = view
		// Replays the pending message before subclass setup in onBindView.
		if (pendingMessage.isNotBlank()) view.showInfo(pendingMessage)
		onBindView(view)
		detached = false
	}

	protected fun showInfo(info: String) = getView()?.showWarning(info)

	protected fun showInfoRes(@StringRes resId: Int) = getString(resId).let(::showInfo)

	protected fun showMessage(info: String) {
		pendingMessage = info
		getView()?.showInfo(info)
	}

	protected fun clearMessage() {
		pendingMessage = ""
		getView()?.hideInfo()
	}

	protected fun handleError(throwable: Throwable) {
		getView()?.hideProgress()
		dispatcher.logError(throwable)
		val errorMessage = getErrorMessage(throwable)
		showError(errorMessage)
	}

	protected fun showConfirmRes(@StringRes resId: Int) = getString(resId).let(::showConfirm)

	protected fun getErrorMessage(e: Throwable): String {
		return when {
			// Unwraps RuntimeException causes recursively, so a ConnectException wrapped in a
			// RuntimeException still maps to the no-network text.
			e is RuntimeException && e.cause != null -> getErrorMessage(e.cause!!)
			e is GuestException -> e.message ?: "Smartcast doesn't work here for some reasons"
			else ->
				if (e.toString().contains("JsonMappingException")) getString(R.string.data_loading_failure)
				else if (e is ConnectException || e is SocketTimeoutException
					|| e is SocketTimeoutException || e is HttpException
					|| e is TimeoutException || e is UnknownHostException)
						getString(R.string.no_network_exception_warning)
					else e.toString()
		}
	}

	protected fun showError(error: String) = getView()?.showError(error)

	protected fun getString(@StringRes resId: Int) = context.getString(resId)

	protected fun getFormattedString(@StringRes resId: Int, vararg args: Any) = context.getString(resId, *args)

	protected fun showErrorRes(@StringRes resId: Int) = getString(resId).let(::showError)

	protected fun showConfirm(confirm: String) = getView()?.showSuccess(confirm)
}
