/*
 * Binds each product history row by handing the item and an optional callback to the row's data
 * binding.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.databinding.ItemProductHistoryBinding
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

class ProductsHistoryAdapter : CollectionBindingAdapter<ProductItem, ItemProductHistoryBinding>(R.layout.item_product_history) {

    private var callback: ProductsHistoryAdapter.Callback? = null

    fun setCallback(callback: ProductsHistoryAdapter.Callback?) {
        this.callback = callback
    }

    override fun bindItem(binding: ItemProductHistoryBinding, item: ProductItem, position: Int) {
        binding.productItem = item
        binding.callback = callback
    }

    /**
     * Declares no methods; the adapter only stores the callback and passes it into each row's
     * binding.
     */
    interface Callback
}
