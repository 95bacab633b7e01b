/*
 * Binds social network rows through the base adapter and gives each row the current Callback,
 * which the row layout calls with onSelected.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork
import ru.talnotec.guest.databinding.ItemSocialNetworkBinding
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

class SocialNetworkAdapter : CollectionBindingAdapter<SocialNetwork, ItemSocialNetworkBinding>(R.layout.item_social_network) {

    interface Callback {
        fun onSelected(socialNetwork: SocialNetwork)
    }

    private var listener: Callback? = null

    fun setListener(listener: Callback?) {
        this.listener = listener
    }

    override fun bindItem(binding: ItemSocialNetworkBinding, item: SocialNetwork, position: Int) {
        super.bindItem(binding, item, position)
        // The listener is read at bind time, so a later setListener reaches only rows bound after
        // it.
        binding.callback = listener
    }
}
