/*
 * Displays a product catalogue as the view half of a presenter pair: the presenter is injected on
 * attach, and the fragment fills a two-column staggered product grid and an optional promo pager.
 * Clicks from both adapters go back to the presenter, which answers through the view methods to
 * show products, titles and news or to open other screens. The group_id argument picks the layout:
 * -1 means the top level, and opening a group pushes a new instance of this fragment with that
 * group's id. Promo auto-scrolling runs from onStart until onStop, which cancels it and finishes
 * the presenter.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.yarolegovich.discretescrollview.DiscreteScrollView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.talnotec.guest.FragmentNavigationRouter
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.presentation.ProductsPresenter
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.presentation.view.ProductsView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.ProductActivity
import ru.talnotec.guest.view.adapter.ProductsAdapter
import ru.talnotec.guest.view.adapter.PromoAdapter
import ru.talnotec.guest.view.behavior.NewsCallback
import ru.talnotec.guest.view.behavior.ProductsCallback
import ru.talnotec.guest.view.widget.ItemOffsetDecoration
import ru.talnotec.util.addTo
import ru.talnotec.util.runThrottled
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setStatusBarColorRes
import ru.talnotec.util.setVisible

class ProductsFragment : PresenterFragment<ProductsPresenter, ProductsView>(), ProductsView,
        ProductsCallback, NewsCallback {

    /**
     * Looked up on the host through findCallback and given the id of a tapped news item.
     */
    interface Callback {
        fun onItemSelected(id: Long)
    }

    companion object {
        /**
         * The default of -1 marks the top level, and categoryId also returns -1 when the arguments
         * are missing.
         */
        fun newInstance(groupId: Long = -1L): ProductsFragment {
            return ProductsFragment().apply {
                arguments = Bundle().apply {
                    putLong("group_id", groupId)
                }
            }
        }
    }

    private lateinit var productsAdapter: ProductsAdapter
    private lateinit var promosAdapter: PromoAdapter

    private lateinit var recyclerView: RecyclerView
    /**
     * Nullable because findViewById returns null when the inflated layout lacks the view, so every
     * use of these goes through a safe call.
     */
    private var promosPager: DiscreteScrollView? = null
    private var emptyGroup: Group? = null
    private var emptyPicture: ImageView? = null
    private var emptyText: TextView? = null

    private val self = this

    private var screenTitle: String = ""
    private var screenSubtitle: String = ""

    @Inject
    lateinit var presenter: ProductsPresenter
    override fun providePresenter(): ProductsPresenter = presenter

    private val disposables = CompositeDisposable()

    /**
     * Holds what runThrottled last returned and is passed back to it on the next showItemEditor
     * call.
     */
    private var editorDebounceTime = 0L

    override val categoryId: Long
        get() = arguments?.getLong("group_id") ?: -1L

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is already set when the base
        // fragment's attach logic runs.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment's onCreateOptionsMenu is not called.
        setHasOptionsMenu(true)
        // Adapters are built once per fragment instance and reattached to the new views in
        // onViewCreated.
        promosAdapter = PromoAdapter().apply {
            setCallback(this@ProductsFragment)
        }
        productsAdapter = ProductsAdapter().apply {
            setCallback(this@ProductsFragment)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.action_search).setVisible(true)
        menu.findItem(R.id.action_sort).apply {
            setVisible(true)
            // Each sort item is checked only when presenter.setFilter returns true, and that same
            // value is returned as the listener's handled flag.
            subMenu.findItem(R.id.for_cheaper).setOnMenuItemClickListener {
                it.isChecked = presenter.setFilter(ProductsPresenter.ProductFilter.FOR_CHEAPER)
                it.isChecked
            }
            subMenu.findItem(R.id.for_more_expensive).setOnMenuItemClickListener {
                it.isChecked = presenter.setFilter(ProductsPresenter.ProductFilter.FOR_MORE_EXPENSIVE)
                it.isChecked
            }
            subMenu.findItem(R.id.place_all).setOnMenuItemClickListener {
                it.isChecked = presenter.setFilter(ProductsPresenter.ProductFilter.PLACE_ALL)
                it.isChecked
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only -1 gives the top-level layout; any group id gives the list layout.
        return if (categoryId == -1L) {
            inflater.inflate(R.layout.f_products, container, false)
        } else {
            inflater.inflate(R.layout.f_products_list, container, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // At the top level the status bar uses primaryDark with dark icons; inside a group it uses
        // light_status_bar, and light icons follow isLightTheme.
        setStatusBarColorRes(if (categoryId == -1L) R.color.primaryDark else R.color.light_status_bar)
        setLightStatusBar(if (categoryId == -1L) false else isLightTheme)
        presenter.checkAccount()
    }

    override fun onStart() {
        super.onStart()
        showNextPromo()
    }

    override fun onStop() {
        // Clearing first cancels the pending delayed promo step, which breaks the
        // self-rescheduling chain; onStart starts a new one.
        disposables.clear()
        presenter.onFinish()
        super.onStop()
    }

    // Scrolls the promo pager to the next item every 5 seconds, wrapping around to the first one
    private fun showNextPromo() {
        // When the layout has no pager, nothing is scheduled and the chain never starts.
        promosPager?.let {
            Observable.just(Any())
                    .delay(5000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Example with 3 promos at position 2: current becomes 3, which is not
                        // below 3, so next wraps to 0; with an empty adapter, current is 1 and
                        // next is also 0.
                        val current = (promosPager?.currentItem ?: 0) + 1
                        val next = if (current >= promosAdapter.itemCount) 0 else current
                        promosPager?.smoothScrollToPosition(next)
                        // Each step schedules the next as a fresh 5-second subscription added to
                        // disposables.
                        showNextPromo()
                    }, this::dispatchError)
                    .addTo(disposables)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        promosPager = view.findViewById(R.id.promosPager)
        emptyPicture = view.findViewById(R.id.pictureForEmptyMenu)
        emptyText = view.findViewById(R.id.textForEmptyMenu)
        emptyGroup = view.findViewById(R.id.emptyViewGroup)

        (activity as MainNavigationActivity).let {
            it.setupToolbar(view.findViewById<Toolbar>(R.id.toolbar))
        }
        recyclerView.apply {
            addItemDecoration(ItemOffsetDecoration(this@ProductsFragment.context!!, R.dimen.very_small_margin))
            adapter = productsAdapter
            // Two columns, stacked vertically, so items of different heights pack without row
            // alignment.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }

        promosPager?.adapter = promosAdapter
    }

    override fun onProfileCardClick() {
        context?.let { context ->
            val intent = FragmentContainerActivity.createProfileIntent(context)
            startActivity(intent)
        }
    }

    override fun getPresenterView(): ProductsFragment = self

    /**
     * An empty stored title falls back to the title_menu string.
     */
    override val title: String get() = if (screenTitle.isEmpty()) getString(R.string.title_menu) else screenTitle
    fun setTitle(title: String) {
        this.screenTitle = title
    }

    override val subtitle: String get() = screenSubtitle
    fun setSubtitle(subtitle: String) {
        this.screenSubtitle = subtitle
    }

    /**
     * A nested group shows the up arrow instead of the drawer indicator.
     */
    override fun hasUpNavigation(): Boolean = presenter.hasGroup()

    /**
     * Both values are stored first because updateTitle reads them through the title and subtitle
     * getters.
     */
    override fun showScreenTitle(title: String, subtitle: String) {
        setTitle(title)
        setSubtitle(subtitle)
        updateTitle()
    }

    /**
     * The adapter is updated even for an empty list, and then the grid and the empty-state group
     * swap visibility.
     */
    override fun showProducts(products: List<ProductItem>) {
        productsAdapter.setItems(products)
        if (products.isEmpty()) {
            emptyPicture?.setImageResource(R.drawable.ic_menu_primary)
            emptyText?.setText(R.string.info_products_absent)
            emptyGroup?.setVisible(true)
            recyclerView.setVisible(false)
        } else {
            emptyGroup?.setVisible(false)
            recyclerView.setVisible(true)
        }
    }

    override fun refreshProduct(product: ProductItem) {
        productsAdapter.refreshItem(product)
    }

    override fun showNewsItems(promos: List<NewsItem>) {
        promosAdapter.setItems(promos)
        // The pager is hidden whenever the adapter reports no items after the update.
        promosPager?.setVisible(promosAdapter.itemCount > 0)
    }

    override fun setProfileCardVisible(visible: Boolean) {
        promosAdapter.setHasProfileCard(visible)
    }

    override fun showProduct(productId: Long) {
        // activity!! throws if the fragment is no longer attached when the presenter asks for
        // this.
        startActivity(ProductActivity.createIntent(activity!!, productId))
    }

    override fun showItemEditor(productId: Long) {
        // The editor start is wrapped in runThrottled, and its return value is stored for the next
        // call.
        editorDebounceTime = runThrottled(editorDebounceTime) {
            startActivity(ItemEditorActivity.addProductIntent(activity!!, productId))
        }
    }

    override fun showNewsItem(item: NewsItem) {
        // If no host implements Callback, the tap is dropped.
        findCallback(Callback::class.java)?.onItemSelected(item.id)
    }

    override fun showProductGroup(group: ProductItem) {
        // When the router instance is null, no navigation happens; otherwise the group's id
        // becomes the new fragment's categoryId.
        FragmentNavigationRouter.getInstance()?.showFragment(newInstance(group.id))
    }

    /**
     * Adapter callbacks hold no logic here and pass the tapped item straight to the presenter.
     */
    override fun onFavoriteClick(item: ProductItem) {
        presenter.toggleFavorite(item)
    }

    override fun onProductAdd(item: ProductItem) {
        presenter.onProductAddClick(item)
    }

    override fun onProductClick(item: ProductItem) {
        presenter.onItemClick(item)
    }

    override fun onNewsClick(item: NewsItem) {
        presenter.onPromoClick(item)
    }
}
