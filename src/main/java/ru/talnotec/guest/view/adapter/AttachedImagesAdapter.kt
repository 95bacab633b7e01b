/*
 * Binds attached image items to their row layout and passes a click callback into each row's
 * binding.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.databinding.ItemAttachedImageBinding
import ru.talnotec.guest.presentation.model.AttachItem
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

class AttachedImagesAdapter : CollectionBindingAdapter<AttachItem, ItemAttachedImageBinding>(R.layout.item_attached_image) {

    private var callback: Callback? = null

    interface Callback {
        fun onAttachItemClick(item: AttachItem)
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun bindItem(binding: ItemAttachedImageBinding, item: AttachItem, position: Int) {
        super.bindItem(binding, item, position)

        // Assigned on each bind, so a callback set later reaches only rows bound after that.
        binding.callback = callback
    }
}
