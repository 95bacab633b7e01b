/*
 * Binding-based adapter that inflates one layout for every row and hands each item to its binding;
 * subclasses may override bindItem for extra setup.
 */
package ru.talnotec.guest.view.adapter.binding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class CollectionBindingAdapter<ITEM,BINDING: ViewDataBinding>(
    @LayoutRes private val layoutResourceId: Int
): CollectionAdapter<ITEM,BindingViewHolder<BINDING>>() {
    override fun onBindViewHolder(holder: BindingViewHolder<BINDING>, position: Int) {
        bindItem(holder.binding, getItem(position), position)
    }

    protected open fun bindItem(binding: BINDING, item: ITEM, position: Int) {
        // 2 is the generated data binding variable id the layouts bind the item to
        binding.setVariable(2, item)
    }

    /**
     * Reads the same list the base class diffs, through its read-only view.
     */
    override fun getItem(position: Int): ITEM = lastItems[position]

    override fun getItemCount(): Int = lastItems.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<BINDING> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the row itself; viewType is
        // ignored, so every holder shares this layout.
        val binding = DataBindingUtil.inflate<BINDING>(inflater, layoutResourceId, parent, false)
        val holder = BindingViewHolder(binding)


        return holder
    }
}
