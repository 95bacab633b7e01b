/*
 * Shows the user's past orders and the products of a chosen order, using one RecyclerView that
 * swaps between two adapters. The presenter is injected in onAttach and attached and detached by
 * the base class; it drives the screen through showOrders and showOrderDetails. Order clicks go to
 * the presenter's onClickHistory. Which adapter the list currently holds is the only record of the
 * mode, so back handling and the toolbar title both follow it.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.databinding.FOrdersHistoryBinding
import ru.talnotec.guest.presentation.order.OrdersHistoryPresenter
import ru.talnotec.guest.presentation.view.OrdersHistoryView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.adapter.OrdersHistoryAdapter
import ru.talnotec.guest.view.adapter.ProductsHistoryAdapter
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setStatusBarColorRes
import ru.talnotec.util.setVisible

/**
 * Both adapter callbacks are implemented here, so clicks from either list arrive in this fragment.
 */
class OrdersHistoryFragment : PresenterFragment<OrdersHistoryPresenter, OrdersHistoryView>(), OrdersHistoryView,
    OrdersHistoryAdapter.Callback, ProductsHistoryAdapter.Callback {

    @Inject
    lateinit var presenter: OrdersHistoryPresenter
    /**
     * Holds this same instance as the view type, so the presenter's attach and detach calls always
     * get one object.
     */
    private val view: OrdersHistoryView = this
    private lateinit var binding: FOrdersHistoryBinding

    /**
     * Both adapters are built once with the fragment and kept, so switching back to the order list
     * reuses its existing items without reloading.
     */
    private val orderAdapter: OrdersHistoryAdapter = OrdersHistoryAdapter().apply {
        setCallback(this@OrdersHistoryFragment)
    }

    private val productAdapter: ProductsHistoryAdapter = ProductsHistoryAdapter().apply {
        setCallback(this@OrdersHistoryFragment)
    }

    /**
     * The screen takes over the back press only while an order's products are on show.
     */
    override fun handlesBackPressed(): Boolean = binding.recyclerView.adapter == productAdapter

    // Returns from the order details to the history list, otherwise closes the screen
    override fun onBackPressed(): Boolean {
        // Checking the current adapter tells details mode from list mode, because no other flag is
        // kept.
        if (binding.recyclerView.adapter == productAdapter) {
            binding.toolbar.title = getString(R.string.title_orders_history)
            binding.recyclerView.adapter = orderAdapter
        } else {
            // On the list, back closes the host activity; if the fragment is detached, activity is
            // null and nothing happens.
            activity?.finish()
        }
        // Both branches return what the base class returns.
        return super.onBackPressed()
    }

    override fun onOrderClicked(item: Order) {
        providePresenter().onClickHistory(item)
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means the presenter is set before onStart attaches the
        // view.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.f_orders_history, container, false)

        setStatusBarColorRes(R.color.light_status_bar)
        setLightStatusBar(isLightTheme)

        (activity as FragmentContainerActivity).setSupportActionBar(binding.toolbar)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The toolbar's navigation icon runs the same logic as the back key.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        return binding.root
    }

    override fun getPresenterView(): OrdersHistoryView = view

    override fun providePresenter(): OrdersHistoryPresenter = presenter

    override fun showOrderDetails(order: Order, products: List<ProductItem>) {
        binding.toolbar.title = getString(R.string.title_restaurant_order, order.visualCode)
        // The products adapter goes onto the list before it is filled, and the toolbar shows the
        // order's code.
        binding.recyclerView.adapter = productAdapter
        productAdapter.setItems(products)
    }

    override fun showOrders(history: List<Order>) {
        binding.toolbar.title = getString(R.string.title_orders_history)
        binding.recyclerView.adapter = orderAdapter
        orderAdapter.setItems(history)
        // An empty history shows the placeholder group and hides the list; otherwise the reverse.
        if (history.isEmpty()) {
            binding.emptyViewGroup.setVisible(true)
            binding.recyclerView.setVisible(false)
        } else {
            binding.emptyViewGroup.setVisible(false)
            binding.recyclerView.setVisible(true)
        }
    }

    companion object {
        fun newInstance(): OrdersHistoryFragment = OrdersHistoryFragment()
    }
}
