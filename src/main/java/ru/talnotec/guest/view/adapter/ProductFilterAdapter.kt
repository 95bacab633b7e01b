/*
 * Binds filter rows with three radio buttons, each of which sets the row's FilterVM status to ON,
 * OFF or NO_MATTER and then reports the row to a listener. The listener is held weakly, so the
 * caller must keep its own strong reference or clicks go unreported.
 */
package ru.talnotec.guest.view.adapter

import android.view.View
import java.lang.ref.WeakReference
import ru.talnotec.guest.databinding.ItemFilterBinding
import ru.talnotec.guest.presentation.FilterStatus
import ru.talnotec.guest.presentation.FilterVM
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

class ProductFilterAdapter : CollectionBindingAdapter<FilterVM, ItemFilterBinding>(R.layout.item_filter) {
    /**
     * Starts empty, so clicks made before setCallback are dropped by the null-safe get() call in
     * notifyCallback.
     */
    private var callback = WeakReference<Callback>(null)

    fun setCallback(callback: Callback) {
        this.callback = WeakReference(callback)
    }

    override fun bindItem(binding: ItemFilterBinding, item: FilterVM, position: Int) {
        binding.radioThird.setOnClickListener {
            item.status = FilterStatus.ON
            notifyCallback(binding.root, position)
        }
        binding.radioSecond.setOnClickListener {
            item.status = FilterStatus.OFF
            notifyCallback(binding.root, position)
        }
        binding.radioFirst.setOnClickListener {
            item.status = FilterStatus.NO_MATTER
            notifyCallback(binding.root, position)
        }
        binding.viewModel = item
    }

    private fun notifyCallback(view: View, position: Int) {
        callback.get()?.onItemClicked(view, getItem(position))
    }

    interface Callback {
        fun onItemClicked(view: View, item: FilterVM)
    }
}
