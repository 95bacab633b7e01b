/*
 * Immutable description of one order line that can be passed through an Android Parcel. The
 * secondary constructor reads the fields in exactly the order writeToParcel writes them, and
 * CREATOR hands that constructor to the platform. A field added to one side must therefore be
 * added to the other at the same position.
 */
package ru.talnotec.guest.presentation.order.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.presentation.model.PresentationItemSpecificity

data class OrderItemPresentation(
    val id: String = "",
    val productId: Long = 0,
    val productName: String = "",
    val productImageUrl: String = "",
    val areSpecifsAble: Boolean = false,
    val count: BigDecimal = BigDecimal.ZERO,
    val total: BigDecimal = BigDecimal.ZERO,
    val sort: Long = 0,
    val status: OrderItemStatus = OrderItemStatus.VIRTUAL,
    val currency: String = "",
    val info: String = "",
    val comment: String = "",
    val isEditable: Boolean = false,
    val specifs: List<PresentationItemSpecificity> = emptyList(),
    val isAddEnabled: Boolean = true
): Parcelable {

    /**
     * Null strings fall back to empty. Booleans come from ints, where only 1 means true. The
     * status is looked up by ordinal, so an out-of-range int throws.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readLong(),
        source.readString() ?: "",
        source.readString() ?: "",
        1 == source.readInt(),
        source.readSerializable() as BigDecimal,
        source.readSerializable() as BigDecimal,
        source.readLong(),
        OrderItemStatus.values()[source.readInt()],
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        1 == source.readInt(),
        source.createTypedArrayList(PresentationItemSpecificity.CREATOR) ?: emptyList(),
        1 == source.readInt()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeLong(productId)
        writeString(productName)
        writeString(productImageUrl)
        writeInt((if (areSpecifsAble) 1 else 0))
        writeSerializable(count)
        writeSerializable(total)
        writeLong(sort)
        // Stores the enum ordinal, so reordering OrderItemStatus constants changes how an already
        // written parcel decodes.
        writeInt(status.ordinal)
        writeString(currency)
        writeString(info)
        writeString(comment)
        writeInt((if (isEditable) 1 else 0))
        // Pairs with createTypedArrayList and PresentationItemSpecificity.CREATOR in the
        // constructor.
        writeTypedList(specifs)
        writeInt((if (isAddEnabled) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemPresentation> = object : Parcelable.Creator<OrderItemPresentation> {
            override fun createFromParcel(source: Parcel): OrderItemPresentation = OrderItemPresentation(source)
            override fun newArray(size: Int): Array<OrderItemPresentation?> = arrayOfNulls(size)
        }
    }
}
