/*
 * Lists group headers, each followed by its child specificities, where every selected child uses
 * up count times gravity points out of a limit. setItems puts the items in order and computes the
 * starting state. The row layouts call the GravityMonitor methods with the adapter, which is bound
 * into each row. Each change goes through refreshAfterChange, which recomputes the group sum, the
 * points used and every child's increase and decrease flags. The listener hears every new value of
 * used.
 */
package ru.talnotec.guest.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ru.talnotec.guest.presentation.model.SpecificityObservable
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.binding.BindingViewHolder
import ru.talnotec.guest.view.adapter.binding.CollectionAdapter
import ru.talnotec.util.decrementOne
import ru.talnotec.util.getValueOrZero
import ru.talnotec.util.incrementOne
import ru.talnotec.util.isValueEqual

class SpecifAdapter : CollectionAdapter<SpecificityObservable, BindingViewHolder<*>>(), GravityMonitor {

    private var listener: Callback? = null

    /**
     * Every assignment notifies the listener, even when the value has not changed.
     */
    private var used: Int = 0
        set(value) {
            field = value
            listener?.onUsedChanged(value)
        }

    private var limit: Int = 0

    /**
     * Clamped at zero: with limit 5 and used 7 the result is 0.
     */
    private fun remaining(): Int {
        val way = limit - used
        return if (way > 0) way else 0
    }

    private fun isCounter(item: SpecificityObservable): Boolean {
        return item.isRepeat && !item.isOneInGroup
    }

    /**
     * Counts 2 at gravity 3 plus 1 at gravity 1 give used = 7; group rows are skipped so their
     * sums are not counted twice.
     */
    private fun recountUsed() {
        used = items
            .map { it as SpecificityObservable }
            .filter { !it.isGroup }
            .sumOf { it.count.getValueOrZero() * it.gravity }
    }

    private fun updateGroup(groupId: Long) {
        val group = findById(groupId)
        val newSum = items
            .map { it as SpecificityObservable }
            .filter { it.groupId == groupId  }
            .sumOf { it.count.getValueOrZero() }
        group.count.set(newSum)
    }

    /**
     * In a head that is not one-in-group, a child may grow whenever its gravity fits the remaining
     * points. In a one-in-group head, a child may grow if it is already selected, or if it fits
     * and neither it nor its group has any count.
     */
    private fun updateStates() {
        val remaining = remaining()
        val grouped = items
            .map { it as SpecificityObservable }
            .filter { !it.isGroup }
            .groupBy { it.groupId }
        grouped.forEach { (groupId, items) ->
            val group = findById(groupId)
            items.forEach { item ->
                val count = item.count.getValueOrZero()

                item.isDecreaseAvailable.set(count > 0)

                val require = item.gravity <= remaining
                val isConditiongGroup = require && !group.isOneInGroup
                val isPositiveItem = require && group.count.isValueEqual(0) && item.count.isValueEqual(0)
                val isSelectedInOneGroup = group.isOneInGroup && item.count.getValueOrZero() > 0
                val isIncrementPossible = isConditiongGroup || isPositiveItem || isSelectedInOneGroup
                item.isIncreaseAvailable.set(isIncrementPossible)
            }
        }
    }

    override fun removeObservable(item: SpecificityObservable) {
        if (item.count.getValueOrZero() > 0) {
            item.count.decrementOne()
            refreshAfterChange(item)
        }
    }

    /**
     * Checks only gravity against remaining points, not the isIncreaseAvailable flag.
     */
    override fun updateObservable(item: SpecificityObservable) {
        if (item.gravity <= remaining()) {
            item.count.incrementOne()
            refreshAfterChange(item)
        }
    }

    /**
     * Toggles the count between 0 and 1 without checking remaining points.
     */
    override fun addObservable(item: SpecificityObservable) {
        if (item.count.getValueOrZero() > 0) {
            item.count.set(0)
        } else {
            item.count.set(1)
        }
        refreshAfterChange(item)
    }

    /**
     * Throws NoSuchElementException when no item has the id.
     */
    private fun findById(id: Long): SpecificityObservable {
        return items
            .map { it as SpecificityObservable }
            .first { it.id == id }
    }

    /**
     * Order matters: updateStates reads the group sum and remaining points, so both are refreshed
     * before it.
     */
    private fun refreshAfterChange(item: SpecificityObservable) {
        updateGroup(item.groupId)
        recountUsed()
        updateStates()
    }

    fun getSelectedItems(): List<SpecificityObservable> {
        return items
            .map { it as SpecificityObservable }
            .filter { !it.isGroup && it.count.getValueOrZero() > 0 }
    }

    interface Callback {
        fun onUsedChanged(value: Int)
    }

    fun setLimit(limit: Int) {
        this.limit = limit
    }

    fun setListener(listener: Callback?) {
        this.listener = listener
    }

    override fun setItems(newItems: List<SpecificityObservable>) {
        // Reset notifies the listener with 0 before the new totals arrive.
        used = 0
        val mapped = newItems
            .map { it as SpecificityObservable }
        val children = mapped.filter { !it.isGroup }
        val grouped = children
            .groupBy { it.groupId }
        // Heads follow the order in which their groupId first appears among children; children
        // with no matching head and heads with no children are dropped.
        val heads = grouped
            .keys
            .mapNotNull { groupId ->
                mapped.firstOrNull { it.id == groupId }
            }
            .flatMap { head ->
                val list = mutableListOf<SpecificityObservable>(head)
                val items = grouped[head.id]
                if (items != null) {
                    val sorted = items.sortedBy { it.name.get() }
                    // Child counts are added to the head's existing count, not to zero.
                    sorted.forEach { head.count.set(head.count.getValueOrZero() + it.count.getValueOrZero()) }
                    list.addAll(sorted)
                }
                list
            }
        // Items are dispatched first because recountUsed and updateStates read them.
        dispatchItems(heads)
        recountUsed()
        updateStates()
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position] as SpecificityObservable
        // The layout id serves as the view type, so onCreateViewHolder inflates it directly.
        return if (item.isGroup) R.layout.item_spec_group else if (isCounter(item)) R.layout.item_spec_counter else R.layout.item_spec_checkbox
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        // data binding variable ids of the item and of this gravity monitor
        holder.binding.setVariable(9, getItem(position))
        holder.binding.setVariable(19, this)
        // Applies the bindings now, so a recycled row does not show the previous item's values.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*>  {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType, parent, false)
        return BindingViewHolder(binding)
    }
}
