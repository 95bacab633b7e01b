package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * @property client
 * @property menu
 * @property menuTypes
 * @property orders
 * @property orderItems
 * @property restaurant
 * @property specificities
 * @property stopList
 * @property supportLangs
 * @property tables
 * @property date
 * @property full
 * @property socialNetworks
 * @property menuReviews
 * @property shareParams
 * @property tags
 * @property apiVersion
 * @property requestTypes
 * @property deliveryPayTypes
 * @property deliveryTypes
 * @property deliveryMinSum
 */
class CommonData(
        /**
         * Rest timestamp
         *
         */
        val date: Long= 0,

        /**
         * Server timestamp
         *
         */
        val serverDate: Long = 0,

        val full: Boolean = false,

        val apiVersion: Int = 0,

        val client: Client?,
        
        val logRules: LogRules?,

        val menu: List<Product> = listOf(),

        val menuReviews: List<MenuReview> = listOf(),

        val menuTypes: List<MenuType> = listOf(),

        val tags: List<ProductTag> = listOf(),

        val news: List<News> = listOf(),
        
        val orders: List<Order> = listOf(),

        val orderItems: List<OrderItem> = listOf(),

        @JsonProperty("orderSpecificities")
        val itemSpecifs: List<ItemSpecificity> = listOf(),

        val recommendations: List<Recommendation> = listOf(),

        val requestTypes: List<RequestType> = listOf(),

        val restaurant: Restaurant?,

        val specificities: List<Specificity> = listOf(),

        val stopList: List<StopList> = listOf(),

        val supportLangs: List<SupportLang> = listOf(),

        val tables: List<Table> = listOf(),

        val socialNetworks: List<SocialNetwork> = listOf(),

        val calculatedOrders: List<CalculatedOrder> = listOf(),

        /**
         * Work with merchant tokens
         *
         */
        val merchantAvailable: Boolean = false,

        /**
         * Work with cards when making payments for non-delivery orders
         *
         */
        val nonDeliveryMerchantAvailable: Boolean = merchantAvailable,

        /**
         * Restore password by email
         *
         */
        val emailRecoveryAvailable: Boolean = false,

        /**
         * Fill in personalized information from Rest with a request for an order and payment
         *
         */
        val userDataRequired: Boolean = false,

        /**
         * Is table reservation supported
         *
         */
        val isBookingSupported: Boolean = false,

        /**
         * social networks sharing info
         *
         */
        val shareParams: ShareParams? = ShareParams(),

        /**
         * hide QRCode button
         *
         */
        val hideQRButtonInEmptyOrder: Boolean = false,

         /**
         * disable camera
         */
        val tablesQRDisableCam: Boolean = false,
        
        /**
         * DELIVERY. list of supported payment types
         *
         */
        val deliveryPayTypes: List<PaymentType> = listOf(),
        
        /**
         * DELIVERY. list of delivery types
         *
         */
        val deliveryTypes: List<DeliveryType> = listOf(),
        /**
         * DELIVERY. sum from which the delivery becomes available
         *
         */
        val deliveryMinSum: BigDecimal = BigDecimal.ZERO,
        
        val discountCalcEnabled: Boolean = false
        
        )
