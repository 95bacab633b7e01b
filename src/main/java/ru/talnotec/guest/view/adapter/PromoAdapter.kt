/*
 * Lists promo news items, optionally preceded by a profile card at position 0. The card is backed
 * by a placeholder item that setItems prepends while the card is on, so callers pass only real
 * news. Both layouts share one bind path that sets the item and callback as binding variables.
 */
package ru.talnotec.guest.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.binding.BindingViewHolder
import ru.talnotec.guest.view.adapter.binding.CollectionAdapter
import ru.talnotec.guest.view.behavior.NewsCallback

class PromoAdapter : CollectionAdapter<NewsItem, BindingViewHolder<*>>() {
    private var callback: NewsCallback? = null
    private var hasProfileCard: Boolean = false

    /**
     * Occupies index 0 whenever hasProfileCard is true and is rendered with the card layout. For
     * example, news [a, b] becomes [placeholder, a, b], and a is drawn as a promo at position 1.
     */
    private val placeholderItem = NewsItem(-1)

    fun setCallback(callback: NewsCallback?) {
        this.callback = callback
    }

    override fun getItemViewType(position: Int) = when {
        position == 0 && hasProfileCard -> R.layout.item_profile_card
        else -> R.layout.item_promo
    }

    fun setHasProfileCard(hasProfileCard: Boolean) {
        if (hasProfileCard != this.hasProfileCard) {
            // On turning the card off, drop the placeholder at index 0 first, because setItems
            // will not add it back. On turning it on, setItems prepends it.
            if (!hasProfileCard) {
                items.removeAt(0)
                notifyItemRemoved(0)
            }
        }
        // When the flag is unchanged, nothing is rebuilt or notified.
        val changed = hasProfileCard != this.hasProfileCard
        this.hasProfileCard = hasProfileCard
        if (changed) {
            setItems(items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)

        val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, viewType, parent, false)
        return BindingViewHolder(viewBinding)
    }

    override fun setItems(newItems: List<NewsItem>) {
        val itemList = mutableListOf<NewsItem>()
        if (hasProfileCard) {
            itemList.add(placeholderItem)
        }
        itemList.addAll(newItems)

        super.setItems(itemList)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, i: Int) {
        // generated data binding variable ids
        holder.binding.setVariable(1, getItem(i))
        // The placeholder row is bound like any news item.
        holder.binding.setVariable(19, callback)
        holder.binding.executePendingBindings()
    }
}
