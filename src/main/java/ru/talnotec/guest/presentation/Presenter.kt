package ru.talnotec.guest.presentation

import ru.talnotec.guest.presentation.view.View

/**
 * Binding and unbinding take the view; onFinish takes none.
 */
interface Presenter<V : View> {
    fun bindView(view: V)
    fun unbindView(view: V)
    fun onFinish()
}
