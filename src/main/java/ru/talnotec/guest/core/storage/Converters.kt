/*
 * Room type converters that store enums as integer codes, BigDecimal as plain decimal text and
 * number lists as pipe-joined text, each with a matching reverse function.
 */
package ru.talnotec.guest.core.storage

import androidx.room.TypeConverter
import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.MessageType
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget

class Converters {

    @TypeConverter
    fun fromOrderStatus(value: OrderStatus) = value.toInt()

    @TypeConverter
    fun fromDeliveryStatus(value: DeliveryStatus) = value.toInt()

    @TypeConverter
    fun orderItemStatusToInt(value: OrderItemStatus) = value.toInt()

    @TypeConverter
    fun saleTargetToInt(value: SaleTarget) = value.toInt()

    /**
     * This MessageType is the entity enum, not the socket one.
     */
    @TypeConverter
    fun messageTypeToInt(value: MessageType) = value.toInt()

    @TypeConverter
    fun stringToBigDecimal(value: String?) = value?.let { BigDecimal(it) }

    /**
     * toPlainString avoids exponent form, so 1E+3 is stored as "1000"; null stays null in both
     * directions.
     */
    @TypeConverter
    fun bigDecimalToString(value: BigDecimal?) = value?.toPlainString()

    @TypeConverter
    fun intListToString(list: List<Int>): String {
        // Example: [1, 2, 3] becomes "1|2|3", and an empty list becomes "".
        return list.joinToString("|")
    }

    @TypeConverter
    fun longListToString(list: List<Long>): String {
        return list.joinToString("|")
    }

    @TypeConverter
    fun parseIntList(value: String): List<Int> {
        // Blank text is the empty-list case, because "".split("|") gives [""] and toInt on that
        // would throw; any non-numeric element still throws NumberFormatException.
        return if (value.isBlank()) {
            listOf()
        } else {
            value.split("|").map { it.toInt() }
        }
    }

    @TypeConverter
    fun parseLongList(value: String): List<Long> {
        return if (value.isBlank()) {
            listOf()
        } else {
            value.split("|").map { it.toLong() }
        }
    }

    @TypeConverter
    fun toOrderStatus(value: Int) = OrderStatus.fromInt(value)

    @TypeConverter
    fun toDeliveryStatus(value: Int) = DeliveryStatus.fromInt(value)

    @TypeConverter
    fun orderItemStatusFromInt(value: Int) = OrderItemStatus.fromInt(value)

    @TypeConverter
    fun saleTargetFromInt(value: Int) = SaleTarget.fromInt(value)

    @TypeConverter
    fun messageTypeFromInt(value: Int) = MessageType.fromInt(value)

}
