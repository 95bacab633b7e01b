/*
 * Runs a product search: the title text and the selected tag ids sit in behavior subjects and are
 * debounced, then combined with the product stream to filter products. Each filtered list is
 * mapped to product items, sorted and shown, or the view shows a hint or an empty result instead.
 * A second subscription caches the active tags for the tag picker. Nothing appears until
 * loadProducts runs.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.ProductTag
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.presentation.model.SearchParams
import ru.talnotec.guest.presentation.view.SearchProductsView
import ru.talnotec.util.addTo
import ru.talnotec.util.containsAny
import ru.talnotec.util.getValueOrThrow

class SearchProductsPresenter(context: Context,
                              dispatcher: Dispatcher,
                              productsInteractor: ProductsInteractor,
                              ordersInteractor: OrdersInteractor,
                              restaurantsInteractor: RestaurantsInteractor)
    : BaseProductsPresenter<SearchProductsView>(context, dispatcher, productsInteractor, ordersInteractor, restaurantsInteractor) {

    private var tags: List<ProductTag> = emptyList()
    private var productItems: List<ProductItem> = emptyList()

    private val searchTitle: BehaviorSubject<String> = BehaviorSubject.create()
    private val searchTagIds: BehaviorSubject<Set<Long>> = BehaviorSubject.create()

    /**
     * Seeding both subjects lets combineLatest emit and lets getValueOrThrow succeed before any
     * user input.
     */
    init {
        searchTitle.onNext("")
        searchTagIds.onNext(emptySet())
    }

    private fun updateView() {
        // A non-empty result always wins; with no results, a selected id counts only if it belongs
        // to a loaded active tag.
        if (productItems.isNotEmpty()) {
            getView()?.showProducts(productItems)
        } else {
            val text = searchTitle.getValueOrThrow()
            // Neither a title nor any tag is being searched for
            if (text.isEmpty() && tags.filter { searchTagIds.getValueOrThrow().contains(it.id)}.isEmpty()) {
                getView()?.showSearchHint()
            } else {
                getView()?.showSearchEmpty()
            }
        }
    }

    /**
     * With no argument, the current title is emitted again, which reruns the search.
     */
    fun setSearchText(newText: String = searchTitle.getValueOrThrow()) {
        searchTitle.onNext(newText)
    }

    override fun loadData() = loadProducts()

    fun loadProducts() {
        val tagsDisposable = productsInteractor.observeProductTags()
            .map {
                tags = it
                    .filter { it.isActive }
                    .map { ProductTag(it.id, it.icon, it.name) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ getView()?.showSearchTags() }, { handleError(it) })
        tagsDisposable.addTo(disposables)

        // The 600 ms debounce collapses rapid typing or tag toggling into one filter pass; nothing
        // is emitted until all three sources have emitted once.
        val disposable = Flowable.combineLatest(searchTitle.toFlowable(BackpressureStrategy.LATEST).debounce(600, TimeUnit.MILLISECONDS), searchTagIds.toFlowable(BackpressureStrategy.LATEST).debounce(600, TimeUnit.MILLISECONDS),
            productsInteractor.products(),
            Function3<String, Set<Long>, List<Product>, List<Product>> { searchTitle, tagIds, groupedProducts ->
                filterProducts(searchTitle, tagIds, groupedProducts)
            }
        ).switchMap {
            // switchMap drops mapping of an older filter result once a newer one arrives.
            ordersInteractor.mapToProductItems(Flowable.just(it))
        }.observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            productItems = it.sortedWith(comparator = productItemComparator)
            updateView()
        }, {
            handleError(it)
        })
        disposable.addTo(disposables)
    }

    fun getSearchParams(): SearchParams {
        val text = searchTitle.getValueOrThrow()
        // Ids of tags missing from the active list are left out of the selection.
        val selectedTags = tags.filter { searchTagIds.getValueOrThrow().contains(it.id)}
        return SearchParams(text, tags, selectedTags)
    }

    private fun filterProducts(searchText: String,
                               searchTagIds: Collection<Long>,
                               groupedProducts: Collection<Product>): List<Product> {
        // With no text and no tags, the result is empty, so the view shows the hint rather than
        // every product.
        if (searchText.isEmpty() && searchTagIds.isEmpty()) {
            return emptyList()
        }
        // An empty title with tags selected yields one empty token, which every name contains, so
        // only the tag filter narrows the list.
        val searchTokens = searchText.trim().replace("\\s+".toRegex(), " ")
            .split(SearchPresenter.KEYWORDS_DELIMITER).map { it.trim().toLowerCase() }
        return groupedProducts
            .filter { it.isActive && !it.isGroup }
            .filter { searchTokens.isEmpty() || searchTokens.any { t -> it.name.toLowerCase().contains(t) || it.description.toLowerCase().contains(t) } }
            .filter { searchTagIds.isEmpty() || it.tagIds.containsAny(searchTagIds) }
    }

    fun setTagSelected(item: ProductTag, selected: Boolean) {
        val tagIds = searchTagIds.getValueOrThrow()
        // Re-adding or removing an absent id leaves the set unchanged, but it is still emitted.
        val newTagIds: Set<Long> = if (selected) tagIds.plus(item.id) else tagIds.minus(item.id)
        searchTagIds.onNext(newTagIds)
    }

    override fun detachView(view: SearchProductsView) {
        super.detachView(view)
        onFinish()
    }
}
