/*
 * Declares the presenter contract: attaching and detaching a view, plus onFinish.
 */
package ru.talnotec.guest.presentation

import ru.talnotec.guest.presentation.view.View

interface Presenter<V : View> {
    fun attachView(view: V)
    fun detachView(view: V)
    fun onFinish()
}
