/*
 * Binds restaurant items into either a vertical or a horizontal row layout, chosen by the layout
 * id and binding type given at construction. The type check in bindItem sets the item and callback
 * on either generated binding; any other binding type only has its pending bindings run.
 */
package ru.talnotec.guest.view.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import ru.talnotec.guest.databinding.ItemRestaurantBinding
import ru.talnotec.guest.databinding.ItemRestaurantHorizontalBinding
import ru.talnotec.guest.presentation.model.RestaurantItem
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

class RestaurantsAdapter<BINDING : ViewDataBinding>(@LayoutRes layoutId: Int = R.layout.item_restaurant)
    : CollectionBindingAdapter<RestaurantItem, BINDING>(layoutId) {

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * Items count as the same only when both key and host match, so the same key on another host
     * is a different restaurant.
     */
    override fun areItemsEqual(newItem: RestaurantItem, oldItem: RestaurantItem): Boolean {
        return newItem.key == oldItem.key && newItem.host == oldItem.host
    }

    override fun bindItem(binding: BINDING, item: RestaurantItem, position: Int) {
        when (binding) {
            is ItemRestaurantBinding -> {
                binding.restaurantItem = item
                binding.callback = callback
            }
            is ItemRestaurantHorizontalBinding -> {
                binding.restaurantItem = item
                binding.callback = callback
            }
        }
        binding.executePendingBindings()
    }

    interface Callback {
        fun onItemSelected(item: RestaurantItem)
    }
}
