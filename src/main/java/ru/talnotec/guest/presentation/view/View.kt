/*
 * Base contract for every screen: messages at four levels, plus hiding info and progress.
 */
package ru.talnotec.guest.presentation.view

interface View {
    fun hideInfo()

    fun hideProgress()

    fun showError(message: String)

    fun showWarning(message: String)

    fun showInfo(message: String)

    fun showSuccess(message: String)
}
