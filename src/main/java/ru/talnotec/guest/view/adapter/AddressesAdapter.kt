/*
 * Lists a client's addresses in a RecyclerView, each row showing the address as one line of text
 * next to an edit control. Items come from CollectionAdapter's getItem. Every holder keeps the
 * listener passed to the adapter, and on each bind it rewires both click handlers to the row's
 * current address, so recycled rows never report a stale one.
 */
package ru.talnotec.guest.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.binding.CollectionAdapter
import ru.talnotec.util.prefixIfNotBlank

class AddressesAdapter(private val listener: OnAddressClickListener) :
    CollectionAdapter<Address, AddressesAdapter.AddressViewHolder>() {

    /**
     * Taps on the address text are reported through onAddressClick and taps on the edit control
     * through onAddressEdit; the click listener ignores onAddressEdit's Boolean result.
     */
    interface OnAddressClickListener {
        fun onAddressClick(address: Address)
        fun onAddressEdit(view: View, address: Address): Boolean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder =
        AddressViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_address,
                parent,
                false
            ),
            listener
        )

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class AddressViewHolder(itemView: View, private val listener: OnAddressClickListener) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(address: Address) {
            val context = itemView.context
            (itemView.findViewById<TextView>(R.id.address)).let {
                // Street is used as is, while the other five parts go through prefixIfNotBlank
                // with their label strings. Entries that end up null or blank are dropped and the
                // rest are joined with the default ", " separator, so parts ["A", null, " ", "B"]
                // give "A, B".
                it.text =
                        arrayOf(
                            prefixIfNotBlank(
                                address.city,
                                context.getString(R.string.delivery_prefix_city)
                            ),
                            address.street,
                            prefixIfNotBlank(
                                address.house,
                                context.getString(R.string.delivery_prefix_house)
                            ),
                            prefixIfNotBlank(
                                address.entrance,
                                context.getString(R.string.delivery_prefix_entrance)
                            ),
                            prefixIfNotBlank(
                                address.floor,
                                context.getString(R.string.delivery_prefix_floor)
                            ),
                            prefixIfNotBlank(
                                address.flat,
                                context.getString(R.string.delivery_prefix_apartment)
                            )
                        ).filter { !it.isNullOrBlank() }.joinToString()

                // Only the address text view, not the whole row, reacts to this tap.
                it.setOnClickListener { listener.onAddressClick(address) }
            }
            itemView.findViewById<View>(R.id.edit).setOnClickListener { view ->
                listener.onAddressEdit(view, address)
            }
        }
    }
}
