/*
 * Shows the user's favorite products in a two-column staggered grid, with an empty-state group
 * shown instead when there are none. The injected presenter pushes data in through showProducts,
 * refreshProduct and showItemEditor, while taps on grid items come back through the
 * ProductsCallback methods and are either forwarded to the presenter or turned directly into
 * activity launches. Injection has to happen in onAttach so the presenter exists before the base
 * class asks for it, and the views are wired in onViewCreated so requireView can find them.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import javax.inject.Inject
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.presentation.FavoritesPresenter
import ru.talnotec.guest.presentation.view.FavoritesView
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.ProductActivity
import ru.talnotec.guest.view.adapter.ProductsAdapter
import ru.talnotec.guest.view.behavior.ProductsCallback
import ru.talnotec.guest.view.widget.ItemOffsetDecoration
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setStatusBarColorRes
import ru.talnotec.util.setVisible
import ru.talnotec.util.throttle

class FavoritesFragment : PresenterFragment<FavoritesPresenter, FavoritesView>(), FavoritesView, ProductsCallback {

    companion object {
        fun newInstance() = FavoritesFragment()
    }

    @Inject
    protected lateinit var presenter: FavoritesPresenter
    override fun providePresenter(): FavoritesPresenter = presenter

    override fun getPresenterView() = this

    /**
     * Created in setupViews, so any presenter call that reaches it before onViewCreated would hit
     * an uninitialised lateinit.
     */
    private lateinit var productsAdapter: ProductsAdapter

    /**
     * State handed to throttle and replaced by its result on each showItemEditor call, so repeated
     * calls share it.
     */
    private var lastClickTime: Long = 0

    private var customTitle: String = ""

    private var subtitle2: String = ""

    /**
     * Falls back to the favorites tab title string whenever customTitle is empty.
     */
    override val title: String get() {
        return customTitle.ifEmpty {
            getString(R.string.tab_title_favorites)
        }
    }

    override val subtitle: String get() = subtitle2

    private fun setupViews() {
        setStatusBarColorRes(R.color.light_status_bar)
        setLightStatusBar(isLightTheme)
        (activity as MainNavigationActivity).setupToolbar(requireView().findViewById(ru.talnotec.guest.R.id.toolbar))

        productsAdapter = ProductsAdapter().apply {
            setCallback(this@FavoritesFragment)
        }

        requireView().findViewById<RecyclerView>(ru.talnotec.guest.R.id.recyclerView).apply {
            addItemDecoration(ItemOffsetDecoration(this@FavoritesFragment.context!!, R.dimen.very_small_margin))

            adapter = productsAdapter
            // Two columns, scrolling vertically.
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        }
    }


    override fun refreshProduct(item: ProductItem) {
        // Updates a single product in place rather than resetting the whole list.
        productsAdapter.refreshItem(item)
    }

    /**
     * The adapter always receives the list, even when it is empty, so old items are dropped before
     * the empty-state group is shown.
     */
    override fun showProducts(products: List<ProductItem>) {
        productsAdapter.setItems(products)
        if (products.isEmpty()) {
            requireView().findViewById<Group>(ru.talnotec.guest.R.id.emptyViewGroup).setVisible(true)
            requireView().findViewById<RecyclerView>(ru.talnotec.guest.R.id.recyclerView).setVisible(false)
        } else {
            requireView().findViewById<Group>(ru.talnotec.guest.R.id.emptyViewGroup).setVisible(false)
            requireView().findViewById<RecyclerView>(ru.talnotec.guest.R.id.recyclerView).setVisible(true)
        }
    }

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
        startActivity(ProductActivity.createIntent(activity!!, item.id))
    }


    override fun onAttach(context: Context) {
        // Injection must run before super.onAttach, so that presenter is set by the time the base
        // class calls providePresenter.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_favorites, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun showItemEditor(productId: Long) {
        // Launches the editor for productId through throttle, whose result is stored back into
        // lastClickTime.
        lastClickTime = throttle(lastClickTime) {
            startActivity(ItemEditorActivity.addProductIntent(activity!!, productId))
        }
    }
}
