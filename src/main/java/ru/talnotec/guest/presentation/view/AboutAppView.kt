/*
 * Screen contract for the about-app page: it shows app info and sends a feedback mail.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.AboutAppItem

interface AboutAppView : View {
    fun sendFeedbackMail(email: String)

    fun showAppInfo(aboutApp: AboutAppItem)
}
