/*
 * Keeps the search dialog's typed query and tag filters in the presenter, so they survive the view
 * being bound again. The tags become filters on bind, and only while isDetached holds. Clicks
 * cycle a filter's status and show the list again. onFindClicked reads the current products once
 * and keeps those that are active, are not groups, match any keyword and satisfy the filters. It
 * then hands the matching ids with the normalised keywords to the view and dismisses it.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.presentation.view.SearchView
import ru.talnotec.util.addTo

/**
 * Search dialog: a text query plus tag filters (ON must have the tag, OFF must not); find reports
 * the ids of the matching products.
 */
class SearchPresenter(context: Context,
                      dispatcher: Dispatcher,
                      private val productsInteractor: ProductsInteractor)
    : BasePresenter<SearchView>(context, dispatcher) {

    companion object {
        const val KEYWORDS_DELIMITER = " "
    }

    /**
     * Updated on every text change and read only when find is clicked.
     */
    private var query = ""
    private var filters: List<FilterVM> = emptyList()

    override fun onBindView(view: SearchView) {
        // The tag stream is subscribed only when isDetached is true; otherwise the filters already
        // held are shown as they are.
        if (isDetached) {
            productsInteractor.observeProductTags()
                    .map { tags -> tags.map { FilterVM(it.id, it.name, FilterStatus.NO_MATTER, it.icon) } }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Every new tag list replaces the filters with fresh ones, all back at
                        // NO_MATTER, so statuses already picked are lost.
                        filters = it
                        getView()?.showFilters(filters)
                    }, ::handleError)
                    .addTo(disposables)
        }
        view.showSearchQuery(query)
        // Shows the current filters at once; the list stays empty until the tag list first
        // arrives.
        view.showFilters(filters)
    }

    fun onSearchTextChanged(text: CharSequence) {
        query = text.toString()
    }

    fun onFilterClicked(filter: FilterVM) {
        // Cycles NO_MATTER to ON, ON to OFF and OFF back to NO_MATTER, changing the passed object
        // itself; the list is then shown again so the view picks up the change.
        filter.status = when (filter.status) {
            FilterStatus.NO_MATTER -> FilterStatus.ON
            FilterStatus.ON -> FilterStatus.OFF
            FilterStatus.OFF -> FilterStatus.NO_MATTER
        }
        view?.showFilters(filters)
    }

    fun onFindClicked() {
        // Example: "  Spicy   soup " trims to "Spicy   soup", and each run of whitespace becomes
        // one space, giving "Spicy soup" and the tokens "spicy" and "soup". A blank query splits
        // into one empty token, which the filter drops, leaving no tokens.
        val keywords = query.trim().replace("\\s+".toRegex(), KEYWORDS_DELIMITER)
        val tokens = keywords.split(KEYWORDS_DELIMITER).filter { it.isNotEmpty() }.map { it.lowercase() }
        val on = filters.filter { it.status == FilterStatus.ON }.map { it.id }
        val off = filters.filter { it.status == FilterStatus.OFF }.map { it.id }
        // firstOrError takes only the current product list, so the search runs once, and it errors
        // if the stream completes empty. A product passes when any token occurs in its lowercased
        // name or description (or there are no tokens), it carries every ON tag and it carries
        // none of the OFF tags.
        productsInteractor.products()
                .firstOrError()
                .map { products ->
                    products.filter { p ->
                        p.isActive && !p.isGroup
                                && (tokens.isEmpty() || tokens.any { p.name.lowercase().contains(it) || p.description.lowercase().contains(it) })
                                && p.tagIds.containsAll(on) && off.none { it in p.tagIds }
                    }.map { it.id }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ids ->
                    view?.showSearchResult(SearchResult(keywords, ids))
                    // The dialog closes only after the result has been handed over; on error
                    // handleError runs and the dialog stays open.
                    view?.dismiss()
                }, ::handleError)
                .addTo(disposables)
    }

    fun onCancelClicked() {
        view?.dismiss()
    }
}
