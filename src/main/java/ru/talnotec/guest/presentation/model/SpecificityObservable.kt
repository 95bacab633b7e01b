/*
 * Variant of Specificity for data binding: name, count and the decrease and increase availability
 * flags are ObservableField values, so bound views can follow changes, while the other fields stay
 * fixed. It parcels in the same fixed-order way, but each ObservableField goes through
 * writeSerializable and is cast back to its type on read. Identifiable is satisfied by overriding
 * id.
 */
package ru.talnotec.guest.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.Identifiable

/**
 * Only id is required; the defaults give an empty name, count 0, and both availability flags true.
 */
data class SpecificityObservable(
    override val id: Long,
    val name: ObservableField<String> = ObservableField(""),
    val isGroup: Boolean = true,
    private val isCommon: Boolean = false,
    val isOneInGroup: Boolean = true,
    val groupId: Long = 0,
    val gravity: Int = 0,
    private val price: BigDecimal = BigDecimal.ZERO,
    val isRepeat: Boolean = true,
    val count: ObservableField<Int> = ObservableField(0),
    val isDecreaseAvailable: ObservableField<Boolean> = ObservableField(true),
    val isIncreaseAvailable: ObservableField<Boolean> = ObservableField(true)
) : Parcelable, Identifiable {

    /**
     * Reads the fields back in the order writeToParcel writes them.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Parcel) : this(
    source.readLong(),
    source.readSerializable() as ObservableField<String>,
    1 == source.readInt(),
    1 == source.readInt(),
    1 == source.readInt(),
    source.readLong(),
    source.readInt(),
    source.readSerializable() as BigDecimal,
    1 == source.readInt(),
    source.readSerializable() as ObservableField<Int>,
    source.readSerializable() as ObservableField<Boolean>,
    source.readSerializable() as ObservableField<Boolean>
    )

    /**
     * The order here must mirror the Parcel constructor, including the private isCommon and price,
     * which are still parceled.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            // Serialization creates a new ObservableField on read, so views bound to the original
            // instance are not bound to the restored one.
            writeSerializable(name)
            writeInt(if (isGroup) 1 else 0)
            writeInt(if (isCommon) 1 else 0)
            writeInt(if (isOneInGroup) 1 else 0)
            writeLong(groupId)
            writeInt(gravity)
            writeSerializable(price)
            writeInt(if (isRepeat) 1 else 0)
            // Count is serialized as an ObservableField of Int rather than a plain int, unlike in
            // Specificity.
            writeSerializable(count)
            writeSerializable(isDecreaseAvailable)
            writeSerializable(isIncreaseAvailable)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecificityObservable> = object : Parcelable.Creator<SpecificityObservable> {
            // Delegates to the Parcel constructor, which performs the unchecked casts.
            override fun createFromParcel(source: Parcel): SpecificityObservable = SpecificityObservable(source)
            override fun newArray(size: Int): Array<SpecificityObservable?> = arrayOfNulls(size)
        }
    }
}
