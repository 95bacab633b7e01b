/*
 * Contract for the specificities picker: it shows a product with its specificities, then either
 * submits the chosen items or cancels.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.PresentationItemSpecificity
import ru.talnotec.guest.presentation.model.ProductWithSpecificities

interface SpecifView : View {
    fun showProductSpecificities(product: ProductWithSpecificities)

    fun submitSpecificities(items: List<PresentationItemSpecificity>)

    fun cancel()
}
