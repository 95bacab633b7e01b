/*
 * Parcelable review draft that can be carried between screens. The constructor parameters plus
 * target are written to a Parcel in a fixed order, and the Parcel constructor reads them back in
 * the same order. Ratings travel as nested Rating parcelables, while value and each rating's
 * BigDecimal travel as Serializable.
 */
package ru.talnotec.guest.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import java.math.BigDecimal

/**
 * A review being written: of a visit (titled by titleResId, rated per criterion in ratings, sent
 * for the order in target) or of a dish (titled by the product name, rated by one value). A zero
 * titleResId means the plain title is shown; the title defaults to the product name.
 */
class Review(
    @StringRes val titleResId: Int = 0,
    val productName: String = "",
    val title: String = productName,
    val ratings: List<Rating> = emptyList(),
    var value: BigDecimal = BigDecimal.ZERO,
    var comment: String = ""
) : Parcelable {

    /**
     * Lives outside the constructor, so it starts empty and is assigned after construction; the
     * Parcel constructor restores it after all the others.
     */
    var target: String = ""

    /**
     * Reads fields in exactly the order writeToParcel writes them; target comes last.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.createTypedArrayList(Rating.CREATOR) ?: emptyList<Rating>(),
        source.readSerializable() as BigDecimal,
        source.readString() ?: ""
    ) {
        target = source.readString() ?: ""
    }

    /**
     * title is written apart from productName, so a title that differs survives the round trip
     * instead of falling back to the product name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(titleResId)
        writeString(productName)
        writeString(title)
        // Pairs with createTypedArrayList(Rating.CREATOR) on the reading side.
        writeTypedList(ratings)
        writeSerializable(value)
        writeString(comment)
        writeString(target)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Review> = object : Parcelable.Creator<Review> {
            override fun createFromParcel(source: Parcel): Review = Review(source)
            override fun newArray(size: Int): Array<Review?> = arrayOfNulls(size)
        }
    }
}
