/*
 * Contract for the item editor: it shows or hides a product's specificities, and it closes either
 * silently or with a message.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.PresentationItemSpecificity

interface ItemEditorView : View {
    fun hideSpecificities()

    fun showSpecificities(productId: Long, specificities: List<PresentationItemSpecificity>)

    fun finishWithMessage(message: String)

    fun hideEditor()
}
