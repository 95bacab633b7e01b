/*
 * Shows a product search screen: typed query text goes to the presenter, which replies through the
 * view methods to fill the product list, the tag row or one of the placeholder states. Query text
 * is read from the search view as an Rx stream, debounced and deduplicated, and its subscription
 * lives in a shared CompositeDisposable until onDestroy. Product taps, favorite toggles and add
 * clicks reach the fragment through ProductsCallback and are passed to the presenter or opened as
 * activities. Injection must happen in onAttach before onCreateView runs, because the adapters'
 * callbacks and the query stream both call the injected presenter.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.databinding.FSearchProductsBinding
import ru.talnotec.guest.presentation.SearchProductsPresenter
import ru.talnotec.guest.presentation.view.SearchProductsView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.activity.ProductActivity
import ru.talnotec.guest.view.adapter.ProductsAdapter
import ru.talnotec.guest.view.adapter.SearchTagsAdapter
import ru.talnotec.guest.view.behavior.ProductsCallback
import ru.talnotec.guest.view.widget.ItemOffsetDecoration
import ru.talnotec.util.addTo
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setStatusBarColorRes
import ru.talnotec.util.setVisible
import ru.talnotec.util.throttleClick

class SearchProductsFragment : PresenterFragment<SearchProductsPresenter, SearchProductsView>(),
    SearchProductsView, ProductsCallback {

    companion object {
        fun newInstance(): SearchProductsFragment = SearchProductsFragment()
    }

    @Inject
    lateinit var presenter: SearchProductsPresenter
    /**
     * Only valid after onAttach has run the injection; before that the lateinit field throws on
     * access.
     */
    override fun providePresenter(): SearchProductsPresenter = presenter
    private lateinit var productsAdapter: ProductsAdapter
    private lateinit var searchTagsAdapter: SearchTagsAdapter
    private lateinit var binding: FSearchProductsBinding
    /**
     * Timestamp of the last accepted editor launch, starting at zero so the first click is never
     * blocked.
     */
    private var lastClickTime: Long = 0

    private val view: SearchProductsView = this

    override fun getPresenterView(): SearchProductsView = view

    override fun onFavoriteClick(item: ProductItem) {
        presenter.toggleFavorite(item)
    }

    override fun onProductAdd(item: ProductItem) {
        presenter.onProductAddClick(item)
    }

    /**
     * Opens the product screen by id.
     */
    override fun onProductClick(item: ProductItem) {
        // Requires an attached fragment, since activity!! throws when it is null.
        startActivity(ProductActivity.createIntent(activity!!, item.id))
    }

    override fun showSearchTags() {
        val searchParams = presenter.getSearchParams()
        // The tag row is hidden entirely when the presenter has no tags, and the selected set is
        // passed to the adapter alongside the full list.
        binding.searchTags.setVisible(searchParams.tags.isNotEmpty())
        searchTagsAdapter.tags = searchParams.selectedTags
        searchTagsAdapter.setItems(searchParams.tags)
    }

    override fun showSearchHint() {
        binding.pictureImage.setImageResource(R.drawable.ic_dish)
        binding.subtitleText.setText(R.string.start_search_dish_header)
        binding.titleText.setText(R.string.start_search_dish_description)
        binding.emptyViewGroup.setVisible(true)
        binding.recyclerView.setVisible(false)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is already assigned when the base
        // class's attach logic runs.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStatusBarColorRes(R.color.light_status_bar)
        setLightStatusBar(isLightTheme)
        binding = FSearchProductsBinding.inflate(inflater, container, false)
        productsAdapter = ProductsAdapter().apply {
            setCallback(this@SearchProductsFragment)
        }
        searchTagsAdapter = SearchTagsAdapter().apply {
            onToggle = { tag, isSelected ->
                presenter.setTagSelected(tag, isSelected)
            }
        }
        binding.recyclerView.addItemDecoration(
            ItemOffsetDecoration(
                this.context!!,
                R.dimen.very_small_margin
            )
        )
        binding.recyclerView.adapter = productsAdapter
        binding.searchTags.adapter = searchTagsAdapter
        // The back arrow works in two steps: with text in the query it only clears it, passing
        // true as submit so the cleared text also enters the query stream; with an empty query it
        // leaves the screen.
        binding.backImage.setOnClickListener {
            if (binding.searchView.query.isEmpty()) {
                activity?.onBackPressed()
            } else {
                binding.searchView.setQuery("", true)
            }
        }
        // skipInitialValue drops the text emitted on subscription, debounce waits for 600 ms of
        // quiet, and distinctUntilChanged drops repeats. For example, typing "pi", "piz", "pizza"
        // within 600 ms sends only "pizza"; deleting and retyping the last letter inside the same
        // window sends nothing new.
        RxSearchView.queryTextChanges(binding.searchView)
            .skipInitialValue()
            .debounce(600, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribe(
                {
                    presenter.setSearchText(it.toString())
                },
                {
                    // Stream errors go to dispatchError instead of being thrown from the
                    // subscription.
                    dispatchError(it)
                }
            )
            .addTo(disposables)
        return binding.root
    }

    /**
     * Holds the query subscription and is disposed only in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // An empty tag adapter triggers a product load, so the first start loads data while later
        // starts, once tags are shown, skip the reload.
        if (searchTagsAdapter.itemCount == 0) {
            presenter.loadProducts()
        }
    }

    override fun showProducts(products: List<ProductItem>) {
        productsAdapter.setItems(products)
        // An empty result swaps the list for the placeholder with its own image and title.
        if (products.isEmpty()) {
            binding.pictureImage.setImageResource(R.drawable.ic_menu_primary)
            binding.titleText.setText(R.string.info_products_absent)
            binding.emptyViewGroup.setVisible(true)
            binding.recyclerView.setVisible(false)
        } else {
            binding.emptyViewGroup.setVisible(false)
            binding.recyclerView.setVisible(true)
        }
    }

    override fun showSearchEmpty() {
        binding.pictureImage.setImageResource(R.drawable.ic_search_empty)
        binding.subtitleText.setText(R.string.empty_search_dish_header)
        binding.titleText.setText(R.string.empty_search_dish_description)
        binding.emptyViewGroup.setVisible(true)
        binding.recyclerView.setVisible(false)
    }

    override fun showItemEditor(productId: Long) {
        // Guards against opening the editor several times from repeated clicks
        lastClickTime = throttleClick(lastClickTime) {
            startActivity(ItemEditorActivity.addProductIntent(activity!!, productId))
        }
    }

    override fun refreshProduct(item: ProductItem) {
        productsAdapter.refreshItem(item)
    }
}
