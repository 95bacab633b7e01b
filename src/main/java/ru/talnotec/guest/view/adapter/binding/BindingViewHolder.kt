/*
 * RecyclerView view holder that keeps a data binding and uses its root view.
 */
package ru.talnotec.guest.view.adapter.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<out BINDING: ViewDataBinding>(val binding: BINDING):
    RecyclerView.ViewHolder(binding.root) {

}
