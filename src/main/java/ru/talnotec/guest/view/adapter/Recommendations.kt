/*
 * Data class wrapping a product list, so equal lists give equal instances.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.core.model.talnotec.ProductItem

data class Recommendations(val items: List<ProductItem>)
