package ru.talnotec.util

import android.os.Parcelable

/**
 * Extension of [Parcelable] interface that provides a default describeContents()
 */
interface KParcelable : Parcelable {
    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
}
