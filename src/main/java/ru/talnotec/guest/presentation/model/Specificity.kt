/*
 * Holds one specificity record with its price and count, and carries it across Android Parcel
 * boundaries. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Booleans travel as 1 or 0 ints, and
 * the BigDecimal price travels as a Serializable.
 */
package ru.talnotec.guest.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Specificity(
    val id: Long,
    val name: String,
    val isGroup: Boolean,
    val isCommon: Boolean,
    val isOneInGroup: Boolean,
    val groupId: Long,
    val gravity: Int,
    val price: BigDecimal,
    val isRepeat: Boolean,
    var count: Int
) : Parcelable {

    /**
     * Each read must match the write order in writeToParcel; one field out of step shifts every
     * value after it.
     */
    constructor(source: Parcel) : this(
    source.readLong(),
    source.readString()!!,
    1 == source.readInt(),
    1 == source.readInt(),
    1 == source.readInt(),
    source.readLong(),
    source.readInt(),
    source.readSerializable() as BigDecimal,
    1 == source.readInt(),
    source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        // Any int other than 1 is read back as false.
        writeInt((if (isGroup) 1 else 0))
        writeInt((if (isCommon) 1 else 0))
        writeInt((if (isOneInGroup) 1 else 0))
        writeLong(groupId)
        writeInt(gravity)
        writeSerializable(price)
        writeInt((if (isRepeat) 1 else 0))
        writeInt(count)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android Parcelable machinery looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Specificity> = object : Parcelable.Creator<Specificity> {
        override fun createFromParcel(source: Parcel): Specificity = Specificity(source)
        override fun newArray(size: Int): Array<Specificity?> = arrayOfNulls(size)
    }
    }
}
