/*
 * Stores in-app messages in the Room table messages and passes them between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must keep the same field order, because
 * fields are read back by position. CREATOR connects that constructor to Android's unparceling.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlin.jvm.JvmField

@Entity(tableName = "messages")
data class InAppMessage(

        @PrimaryKey
        @ColumnInfo(name = "id")
        var id: String,

        var title: String = "",
        var body: String = "",
        var type: MessageType = MessageType.UNKNOWN,
        var host: String = "",
        var newsId: Long = 0L,
        var restaurantKey: Long = 0L,
        var isActive: Boolean = true

) : Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(title)
                dest.writeString(body)
                // The type is written as its ordinal, so reordering the MessageType constants
                // changes how stored parcels read back.
                dest.writeInt(type.ordinal)
                dest.writeString(host)
                dest.writeLong(newsId)
                dest.writeLong(restaurantKey)
                // isActive is written as 1 or 0, and the constructor treats only 1 as true.
                dest.writeInt(if (isActive) 1 else 0)
        }


        /**
         * Ignore makes Room build rows with the primary constructor instead. Null strings read
         * from the parcel become empty strings.
         */
        @Ignore
        constructor(source: Parcel) : this(
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                MessageType.values()[source.readInt()],
                source.readString() ?: "",
                source.readLong(),
                source.readLong(),
                1 == source.readInt()
        )

        companion object {
                // JvmField exposes CREATOR as a static field, which the Parcelable contract looks
                // up by name.
                @JvmField
                val CREATOR: Parcelable.Creator<InAppMessage> = object : Parcelable.Creator<InAppMessage> {

                        override fun createFromParcel(source: Parcel): InAppMessage {
                                return InAppMessage(source)
                        }

                        // Returns an array of nulls of the requested size for the framework to
                        // fill.
                        override fun newArray(size: Int): Array<InAppMessage?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
