/*
 * Contract for the favorites screen; it adds nothing to the base product-list contract.
 */
package ru.talnotec.guest.presentation.view

interface FavoritesView : BaseProductsView
