/*
 * Base RecyclerView adapter that owns the item list and turns each replacement list into row-level
 * change events through a DiffUtil pass. Rows match by id when items are Identifiable, otherwise
 * by reference, and matched rows are compared with equals; subclasses may override either check.
 */
package ru.talnotec.guest.view.adapter.binding

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ru.talnotec.guest.core.model.talnotec.Identifiable
import ru.talnotec.guest.view.adapter.DiffCallback

abstract class CollectionAdapter<ITEM,VH: RecyclerView.ViewHolder>: RecyclerView.Adapter<VH>() {
    protected var items: MutableList<ITEM> = mutableListOf()
        private set
    /**
     * Evaluated once, on first use, from the first item present at that moment; an empty list then
     * fixes the answer as false for the adapter's lifetime.
     */
    private val identifiableItemsLazy = lazy { items.firstOrNull() is Identifiable }

    protected val lastItems: List<ITEM> get() = items

    protected fun dispatchItems(newItems: List<ITEM>) {
        val diffCallback = ItemDiffCallback(newItems, items)
        // Swapped after the callback has captured the old list and before dispatch, so
        // notifications see the new count; ids [1,2] becoming [2,3] yield one removal, one insert
        // and a content check of id 2.
        items = newItems.toMutableList()
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
    }

    open fun getItem(position: Int): ITEM = items[position]
    override fun getItemCount(): Int = items.size
    open fun setItems(newItems: List<ITEM>) = dispatchItems(newItems)

    protected open fun areContentsEqual(oldItem: ITEM, newItem: ITEM): Boolean {
        return oldItem == newItem
    }

    fun indexOfItem(item: ITEM): Int {
        return items.indexOf(item)
    }

    protected open fun areItemsEqual(oldItem: ITEM, newItem: ITEM): Boolean {
        return if (isIdentifiableItems) (oldItem as Identifiable).id == (newItem as Identifiable).id else oldItem === newItem
    }

    fun removeItem(item: ITEM) {
        val index = items.indexOf(item)
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    private val isIdentifiableItems: Boolean by identifiableItemsLazy


    private inner class ItemDiffCallback(newItems: List<ITEM>, oldItems: List<ITEM>) :
        DiffCallback<ITEM>(newItems, oldItems) {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            areContentsEqual(newItems[newItemPosition], oldItems[oldItemPosition])

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            areItemsEqual(newItems[newItemPosition], oldItems[oldItemPosition])
    }
}
