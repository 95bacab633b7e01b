/*
 * Keeps a client's address as a Room row in addresses, deleted automatically with its Client row,
 * and passes it between Android components as a Parcelable written by hand. A secondary
 * constructor splits one comma-separated string into city, street, house, entrance, floor and
 * flat. toAddressString joins the fields back. The parcel constructor and writeToParcel must keep
 * the same field order.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import ru.talnotec.util.KParcelable
import ru.talnotec.util.prefixIfNotBlank

@Entity(
    tableName = "addresses",
    foreignKeys = [
        ForeignKey(entity = Client::class, parentColumns = ["id"], childColumns = ["clientId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["clientId"])]
)
data class Address (
    @PrimaryKey(autoGenerate = true) var id: Long,
    var clientId: Long,
    var city: String? = null,
    var street: String? = null,
    var house: String? = null,
    var entrance: String? = null,
    var floor: String? = null,
    var flat: String? = null
) : KParcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one without the other
     * shifts every later value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    /**
     * Parses segments in the fixed order city, street, house, entrance, floor, flat; a prefixed
     * segment out of that order is not matched and its field stays null. Example: "г.Москва,
     * Ленина, дом 5" gives city Москва, street Ленина, house 5.
     */
    constructor(clientId: Long, address: String): this(0, clientId, street = address) {
        if(!address.isBlank()){
            val parts3 = cutAfter(address, "г.")
            city = parts3.first
            val parts4 = cutAfter(parts3.second, "")
            // When no text remains the first part is null, so street falls back to the empty
            // remainder.
            street = parts4.first ?: parts4.second
            val parts5 = cutAfter(parts4.second, "дом")
            house = parts5.first
            val parts6 = cutAfter(parts5.second, "подъезд")
            entrance = parts6.first
            val parts7 = cutAfter(parts6.second, "этаж")
            floor = parts7.first
            val parts8 = cutAfter(parts7.second, "кв.")
            flat = parts8.first
        }
    }

    // Takes the part after [prefix] up to the next comma; returns it trimmed together with the rest of the text.
    private fun cutAfter(text: String, prefix: String) : Pair<String?, String> {
        val h: String?
        var str = text
        // An empty prefix always matches and takes the next segment unconditionally, which is how
        // the unprefixed street is read.
        if(str.startsWith(prefix) || prefix.isEmpty()){
            str = str.substring(prefix.length, str.length)
            // Empty remaining text yields a null part rather than an empty one.
            h = when(str.length > 0){
                true -> str.substringBefore(',')
                false -> null
            }
            if (h != null) {
                str = substringAndTrim(str, h.length)
            }
        } else h = null
        return Pair(h?.trim(), str)
    }

    private fun substringAndTrim(text: String, startIndex: Int): String {
        return text.substring(startIndex, text.length).trim(',', ' ')
    }

    fun toAddressString(): String {
        return listOf(
            prefixIfNotBlank(city, "г."),
            street,
            prefixIfNotBlank(house, "дом"),
            prefixIfNotBlank(entrance, "подъезд"),
            prefixIfNotBlank(floor, "этаж"),
            prefixIfNotBlank(flat, "кв.")
        ).filter { it.isNullOrBlank().not() }.joinToString(", ")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(clientId)
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(house)
        parcel.writeString(entrance)
        parcel.writeString(floor)
        parcel.writeString(flat)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel): Address {
                return Address(source)
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }
}
