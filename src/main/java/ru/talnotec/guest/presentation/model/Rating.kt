/*
 * Parcelable holder for one criterion's rating. It is written as the resource id followed by the
 * serialized BigDecimal. The Parcel constructor reads the two back in that same order, and CREATOR
 * uses it to rebuild the rating.
 */
package ru.talnotec.guest.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import java.math.BigDecimal

/**
 * One rated criterion of a review: ratingId is the string resource naming the criterion (it also
 * tells the criteria apart), rating the stars given, zero until the guest rates it.
 */
class Rating(
    @StringRes val ratingId: Int,
    var rating: BigDecimal = BigDecimal.ZERO
) : Parcelable {

    /**
     * The reads must follow the order of writeToParcel: the int first, then the serialized
     * BigDecimal.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readSerializable() as BigDecimal
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(ratingId)
        writeSerializable(rating)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = object : Parcelable.Creator<Rating> {
            override fun createFromParcel(source: Parcel): Rating = Rating(source)
            override fun newArray(size: Int): Array<Rating?> = arrayOfNulls(size)
        }
    }
}
