/*
 * Gives DiffUtil the old and new list sizes; the constructor takes the new list before the old
 * one.
 */
package ru.talnotec.guest.view.adapter

import androidx.recyclerview.widget.DiffUtil

abstract class DiffCallback<ITEM>(protected val newItems: List<ITEM>,
    protected val oldItems: List<ITEM>
) : DiffUtil.Callback() {

    override fun getOldListSize() = this.oldItems.size
    override fun getNewListSize() = this.newItems.size
}
