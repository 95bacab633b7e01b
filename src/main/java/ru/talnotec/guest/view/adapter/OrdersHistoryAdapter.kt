/*
 * Binds order history rows: the order and the callback go to the binding, and the title text is
 * chosen from the order's visual code.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.databinding.ItemOrderHistoryBinding
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

class OrdersHistoryAdapter : CollectionBindingAdapter<Order, ItemOrderHistoryBinding>(R.layout.item_order_history) {

	private var callback: Callback? = null

	interface Callback {
		fun onOrderClicked(item: Order)
	}

	override fun bindItem(binding: ItemOrderHistoryBinding, item: Order, position: Int) {
		binding.order = item
		// A visual code of "0" shows the waiting-for-processing text; any other code, e.g. "12",
		// is put into the restaurant order number string.
		binding.titleView.text = when (item.visualCode) {
			"0" -> binding.root.context.getString(R.string.order_waiting_for_processing)
			else -> binding.root.context.getString(R.string.restaurant_order_number, item.visualCode)
		}
		// Read at bind time, so rows bound before setCallback keep the earlier callback until they
		// are bound again.
		binding.callback = callback
	}

	fun setCallback(callback: Callback?) {
		this.callback = callback
	}
}
