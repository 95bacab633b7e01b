/*
 * Parcelable UI data for a product with its gravity range and the list of Specificity entries
 * offered for it. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. The nested list is written and read through Specificity's own CREATOR, so that class must
 * stay Parcelable.
 */
package ru.talnotec.guest.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * UI класс продукта со спецификациями
 */
data class ProductWithSpecificities(var productId: Long = 0L,
                                    var name: String = "",
                                    var gravityMin: Int = 0,
                                    var gravityMax: Int = 0,
                                    var specificities: List<Specificity> = listOf()) : Parcelable {
    /**
     * Mirrors writeToParcel field by field; a null name or list read from the parcel becomes an
     * empty value.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString() ?: "",
        source.readInt(),
        source.readInt(),
        source.createTypedArrayList(Specificity.CREATOR) ?: listOf()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(productId)
        writeString(name)
        writeInt(gravityMin)
        writeInt(gravityMax)
        // Writes each Specificity through its own writeToParcel; createTypedArrayList with
        // Specificity.CREATOR reads them back.
        writeTypedList(specificities)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "ProductWithSpecificities(productId=$productId, name=$name, gravityMin=$gravityMin, gravityMax=$gravityMax, specificities=$specificities)"
    }

    companion object {
        /**
         * Exposed as a static field so Android's Parcelable lookup can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductWithSpecificities> = object :
            Parcelable.Creator<ProductWithSpecificities> {
            override fun createFromParcel(source: Parcel): ProductWithSpecificities =
                ProductWithSpecificities(source)

            override fun newArray(size: Int): Array<ProductWithSpecificities?> =
                arrayOfNulls(size)
        }

    }

}
