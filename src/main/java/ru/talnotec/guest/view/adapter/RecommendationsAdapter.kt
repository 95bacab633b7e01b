/*
 * Shows recommended products using a single row layout inflated through its generated binding
 * class, so no view type is needed. Each bind sets the product and the shared callback, then
 * executes the bindings immediately so the row is drawn with its current item.
 */
package ru.talnotec.guest.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.databinding.ItemRecommendationBinding
import ru.talnotec.guest.view.adapter.binding.BindingViewHolder
import ru.talnotec.guest.view.adapter.binding.CollectionAdapter
import ru.talnotec.guest.view.behavior.ProductsCallback

class RecommendationsAdapter : CollectionAdapter<ProductItem, BindingViewHolder<out ItemRecommendationBinding>>() {

    /**
     * Only rows bound after setCallback receive the new value.
     */
    private var callback: ProductsCallback? = null

    fun setCallback(callback: ProductsCallback?) {
        this.callback = callback
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ItemRecommendationBinding>, position: Int) {
        holder.binding.productItem = getItem(position)
        holder.binding.callback = callback
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemRecommendationBinding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemRecommendationBinding.inflate(layoutInflater, parent, false)
        return BindingViewHolder(binding)
    }
}
