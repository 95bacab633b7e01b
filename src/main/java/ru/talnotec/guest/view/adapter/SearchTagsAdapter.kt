/*
 * Binds selectable product tags, marking a tag activated when it is in tags. A click flips that
 * flag, rebinds the row and reports the new state through onToggle.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.core.model.talnotec.ProductTag
import ru.talnotec.guest.databinding.ViewSelectableTagBinding
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter
import ru.talnotec.util.setOnClick

class SearchTagsAdapter : CollectionBindingAdapter<ProductTag, ViewSelectableTagBinding>(R.layout.view_selectable_tag) {

    var tags: List<ProductTag> = listOf()

    var onToggle: ((tag: ProductTag, selected: Boolean) -> Unit)? = null

    override fun bindItem(binding: ViewSelectableTagBinding, item: ProductTag, position: Int) {
        // The flag is reset from tags on every bind, so a click that onToggle's handler does not
        // add to tags is undone when the row rebinds.
        item.isActivated = tags.contains(item)
        binding.tag = item
        binding.root.setOnClick {
            item.isActivated = !item.isActivated
            binding.tag = item
            onToggle?.invoke(binding.tag!!, item.isActivated)
        }
    }
}
