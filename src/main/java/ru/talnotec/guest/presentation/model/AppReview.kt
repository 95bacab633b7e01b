/*
 * Parcelable review state holding a positive-rating threshold, a rating, four flags and a comment,
 * written to and read from a Parcel in one fixed field order.
 */
package ru.talnotec.guest.presentation.model

import android.os.Parcel
import android.os.Parcelable

class AppReview(
    val minPositiveRating: Float = 4f,
    var rating: Float = 0f,
    var review1: Boolean = false,
    var review2: Boolean = false,
    var review3: Boolean = false,
    var review4: Boolean = false,
    var comment: String = "",
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. A flag comes back true only
     * when its stored int is 1, and a null comment becomes empty.
     */
    constructor(source: Parcel) : this(
        source.readFloat(),
        source.readFloat(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readString() ?: ""
    )

    override fun describeContents() = 0

    /**
     * Flags are written as ints 1 or 0. For example, rating 4.5 with only review2 set writes 4.0,
     * 4.5, 0, 1, 0, 0 and then the comment.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeFloat(minPositiveRating)
        writeFloat(rating)
        writeInt((if (review1) 1 else 0))
        writeInt((if (review2) 1 else 0))
        writeInt((if (review3) 1 else 0))
        writeInt((if (review4) 1 else 0))
        writeString(comment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppReview> = object : Parcelable.Creator<AppReview> {
            override fun createFromParcel(source: Parcel): AppReview = AppReview(source)
            override fun newArray(size: Int): Array<AppReview?> = arrayOfNulls(size)
        }
    }
}
