/*
 * Shows products in a staggered grid, where group headers span all columns and ordinary products
 * get an order button that turns into a count bar once ordered. The layout resource id doubles as
 * the view type, so onCreateViewHolder inflates whatever layout getItemViewType chose. Each bind
 * sets the item and callback as data binding variables, then patches views by hand for order state
 * and tags. setItems puts groups ahead of products, and refreshItem redraws one row after its item
 * changes.
 */
package ru.talnotec.guest.view.adapter

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayout
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.databinding.ItemTagBinding
import ru.talnotec.guest.databinding.ViewSelectableTagBinding
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.binding.BindingViewHolder
import ru.talnotec.guest.view.adapter.binding.CollectionAdapter
import ru.talnotec.guest.view.behavior.ProductsCallback
import ru.talnotec.util.isPositive
import ru.talnotec.util.setVisible

class ProductsAdapter : CollectionAdapter<ProductItem, BindingViewHolder<*>>() {

    /**
     * Handed to each row through data binding at bind time, so changing it affects only rows bound
     * afterwards.
     */
    private var callback: ProductsCallback? = null

    fun setCallback(callback: ProductsCallback?) {
        this.callback = callback
    }

    override fun getItemViewType(position: Int) =
            if (getItem(position).isGroup) R.layout.item_product_group
            else R.layout.item_product

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)

        val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, viewType, parent, false)
        return BindingViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, i: Int) {
        val productItem = getItem(i)
        // generated data binding variable id
        holder.binding.setVariable(4, productItem)

        val itemView = holder.itemView

        if (getItemViewType(i) == R.layout.item_product) {
            bindItem(itemView, productItem)
        } else {
            // The cast assumes the list uses StaggeredGridLayoutManager; isFullSpan makes a group
            // header stretch across every column.
            val layoutParams = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
        }
        holder.binding.setVariable(19, callback)
        // Applies the variables at once, so the row is complete before it is laid out rather than
        // on the next frame.
        holder.binding.executePendingBindings()
    }

    private fun bindItem(view: View, item: ProductItem) {
        val orderContainer = view.findViewById<FrameLayout>(R.id.orderContainer)

        // Exactly one of the two state methods runs. Both set the container background and width,
        // the order icon and count visibility, and the price colour, so a recycled row never keeps
        // the other state.
        if (item.count.isPositive) {
            bindOrderedState(view, orderContainer, item)
        } else {
            bindPlainState(view, orderContainer)
        }

        val imageView = view.findViewById<ImageView>(R.id.imageView)
        imageView.setVisible(!item.isAddAllowed)

        val searchTags = view.findViewById<FlexboxLayout>(R.id.searchTags)
        // Recycled rows still hold the previous item's tags, so the flexbox is emptied before it
        // is refilled.
        searchTags.removeAllViews()

        item.tags.forEach {
            // A tag without an image URL uses the selectable text tag layout, and one with a URL
            // uses the image tag layout. Passing true attaches each inflated tag to searchTags.
            if (it.imageUrl.isEmpty()) {
                val tagViewBinding = ViewSelectableTagBinding.inflate(LayoutInflater.from(view.context), searchTags, true)
                tagViewBinding.tag = it
            } else {
                val tagViewBinding = ItemTagBinding.inflate(LayoutInflater.from(view.context), searchTags, true)
                tagViewBinding.productTag = it
            }
        }
    }

    private fun bindPlainState(view: View, orderContainer: FrameLayout) {
        val context = view.context
        orderContainer.setBackgroundResource(R.drawable.bg_product_button)
        orderContainer.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Changing the width field alone does not relayout the view; assigning the params back
        // makes it request a new layout.
        orderContainer.layoutParams = orderContainer.layoutParams

        val order = view.findViewById<AppCompatImageView>(R.id.order)
        order.visibility = View.VISIBLE
        val count = view.findViewById<TextView>(R.id.count)
        count.visibility = View.GONE
        val price = view.findViewById<TextView>(R.id.price)
        price.setTextColor(context.resources.getColor(R.color.text_default_color))
    }

    private fun bindOrderedState(view: View, orderContainer: FrameLayout, item: ProductItem) {
        val context = view.context
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.constraint)
        // Enables animation of the width change that follows.
        constraintLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        orderContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        orderContainer.layoutParams = orderContainer.layoutParams
        orderContainer.setBackgroundResource(R.color.primary)

        val order = view.findViewById<AppCompatImageView>(R.id.order)
        order.visibility = View.GONE
        val count = view.findViewById<TextView>(R.id.count)
        count.visibility = View.VISIBLE
        count.text = item.count.toString()
        val price = view.findViewById<TextView>(R.id.price)

        // An ordered item that can no longer be added shows a muted price, for example count 2
        // with isAddAllowed false.
        val color = if (item.isAddAllowed) R.color.md_white_1000 else R.color.product_disabled_text_color
        price.setTextColor(context.resources.getColor(color))
    }

    fun refreshItem(item: ProductItem) {
        // Looks the item up by equality; if it is not in the list, nothing is redrawn.
        val index = items.indexOf(item)
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    override fun setItems(newItems: List<ProductItem>) {
        // sortedByDescending on a boolean puts true first and is stable, so [p1, g1, p2, g2]
        // becomes [g1, g2, p1, p2], with each kind keeping its order.
        super.setItems(newItems
                .sortedByDescending { it.isGroup })
    }
}
