/*
 * Contract for the search screen: it shows the query, its result and the filter options, and can
 * dismiss itself.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.FilterVM
import ru.talnotec.guest.presentation.SearchResult

interface SearchView : View {
    fun showSearchQuery(query: String)
    fun showSearchResult(result: SearchResult)
    fun showFilters(filters: List<FilterVM>)
    fun dismiss()
}
