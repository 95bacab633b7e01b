/*
 * Contract for the search results list: it adds empty, tag and hint states to the base product
 * list.
 */
package ru.talnotec.guest.presentation.view

interface SearchProductsView : View, BaseProductsView {
    fun showSearchEmpty()
    fun showSearchTags()
    fun showSearchHint()
}
