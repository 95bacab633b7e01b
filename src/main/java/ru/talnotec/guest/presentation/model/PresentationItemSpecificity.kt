/*
 * Parcelable presentation copy of one item specificity, linking an item id to a specificity id
 * with its name, price, count and sort position. It is built from the core ItemSpecificity entity,
 * from a Specificity plus an item id and sort, or restored from a Parcel. writeToParcel and the
 * Parcel constructor must handle the six fields in the same order and with the same types, or
 * restored values would shift into the wrong fields.
 */
package ru.talnotec.guest.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity

/**
 * Presentation-слой спецификации продукта
 */
data class PresentationItemSpecificity(val itemId: String,
                                       val specId: Long,
                                       val name: String,
                                       val price: BigDecimal,
                                       val count: Int,
                                       val sort: Int) : Parcelable {
    /**
     * Reads back in exactly the order writeToParcel writes; a null string becomes empty, and price
     * is cast from the Serializable that was written.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readLong(),
        source.readString() ?: "",
        source.readSerializable() as BigDecimal,
        source.readInt(),
        source.readInt()
    )

    /**
     * The entity's fields are copied as they are, and the display name comes from the caller,
     * empty when omitted.
     */
    constructor(item: ItemSpecificity, specName: String = "") : this(
        item.itemId,
        item.specId,
        specName,
        item.price,
        item.count,
        item.sort
    )

    /**
     * Takes id, name, price and count from the specificity; the item id and sort position come
     * from the caller.
     */
    constructor(specificity: Specificity, itemId: String, sort: Int) : this(
        itemId,
        specificity.id,
        specificity.name,
        specificity.price,
        specificity.count,
        sort
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(itemId)
        writeLong(specId)
        writeString(name)
        // BigDecimal has no Parcel primitive, so it goes through Java serialization and is read
        // back with readSerializable.
        writeSerializable(price)
        writeInt(count)
        writeInt(sort)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PresentationItemSpecificity> = object :
            Parcelable.Creator<PresentationItemSpecificity> {
            override fun createFromParcel(source: Parcel): PresentationItemSpecificity =
                PresentationItemSpecificity(source)

            override fun newArray(size: Int): Array<PresentationItemSpecificity?> =
                arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PresentationItemSpecificity(itemId=$itemId, specId=$specId, name=$name, price=$price, count=$count, sort=$sort)"
    }

}
