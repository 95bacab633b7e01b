/*
 * Binds news rows by setting the item and the callback on the binding itself, without calling the
 * base bindItem, and can find a row's position by news id.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.databinding.ItemNewsBinding
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter
import ru.talnotec.guest.view.behavior.NewsCallback

class NewsAdapter : CollectionBindingAdapter<NewsItem, ItemNewsBinding>(R.layout.item_news) {

    private var callback: NewsCallback? = null

    override fun bindItem(binding: ItemNewsBinding, item: NewsItem, position: Int) {
        binding.item = item
        binding.callback = callback
    }

    fun setCallback(callback: NewsCallback?) {
        this.callback = callback
    }

    /**
     * Returns the index of the first item with the given id, or -1 if there is none; e.g. ids 5,
     * 7, 9 with id 7 give 1. The return inside the inline forEach leaves the whole method.
     */
    fun findPositionById(id: Long): Int {
        var index = 0
        items.forEach { item ->
            if (item.id == id) {
                return index
            }
            index++
        }
        return -1
    }

}
