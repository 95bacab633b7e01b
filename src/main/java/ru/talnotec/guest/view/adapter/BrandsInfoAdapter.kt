/*
 * Binds brand rows through the base collection adapter and then hands each row's binding the click
 * callback.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.databinding.ItemBrandBinding
import ru.talnotec.guest.presentation.model.BrandItem
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

class BrandsInfoAdapter : CollectionBindingAdapter<BrandItem, ItemBrandBinding>(R.layout.item_brand) {

    private var callback: Callback? = null

    interface Callback {
        fun onBrandClicked(item: BrandItem)
    }

    override fun bindItem(binding: ItemBrandBinding, item: BrandItem, position: Int) {
        super.bindItem(binding, item, position)
        // The callback is read only at bind time, so rows bound before setCallback keep the
        // earlier value until they are bound again.
        binding.callback = callback
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }
}
