package ru.talnotec.guest.core.model.talnotec.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Guest entity
 * params of the guest
 *
 * @param id
 * @param email
 * @param name
 * @param bonuses
 * @param bonusSum
 * @param discount
 * @param birthday
 * @param creditDepth
 */
@Entity(tableName = "clients")
data class Client(
   @PrimaryKey
   @ColumnInfo(name = "id")
   var id: Long = 0L,

   var email: String =  "",

   var name: String =  "",

   var discount: String =  "",

   var bonuses: String =  "",

   var bonusSum: BigDecimal =  BigDecimal.ZERO,

   /**
    * Pays sum
    *
    */
   var accountSum: BigDecimal =  BigDecimal.ZERO,

   /**
    * Max debt sum
    *
    */
   var creditDepth: BigDecimal =  BigDecimal.ZERO,

   /**
    * Timestamp
    *
    */
   @JsonProperty("birthDate")
   var birthday: Long? =  null,

   /**
    * Phone number
    *
    */
   var phone: String =  "",

   @Ignore
   var addresses: List<String> ?= null

)
