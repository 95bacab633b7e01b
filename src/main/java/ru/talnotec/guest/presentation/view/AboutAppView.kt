package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.AboutAppItem

/**
 * Screen showing app information and opening external links.
 */
interface AboutAppView : View {
    fun showLink(url: String)

    fun showAppInfo(aboutApp: AboutAppItem)
}
