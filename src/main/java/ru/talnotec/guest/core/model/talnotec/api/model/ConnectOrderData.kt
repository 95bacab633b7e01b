/*
 * Builds connection data from scanned order text. parse reads the text as a URI, the host becomes
 * prefix, the o query parameter becomes orderId, and the raw text is kept as is.
 */
package ru.talnotec.guest.core.model.talnotec.api.model

import android.net.Uri
import com.fasterxml.jackson.annotation.JsonIgnore

data class ConnectOrderData(
        @JsonIgnore
        var prefix: String = "",
        var restaurantKey: Long = 0L,
        var deviceId: String = "",
        var rawData:String = "",
        var orderId: String = ""
) {
    companion object {
        private const val PARAM_ORDER = "o"
        private const val PARAM_RESTAURANT = "r"
        private const val PARAM_TALNOTEC_KEY = "k"
        fun parse(rawData: String): ConnectOrderData {
            val uri = Uri.parse(rawData)

            return ConnectOrderData(
                prefix = uri.host ?: "",
                orderId = uri.getQueryParameter(PARAM_ORDER) ?: "",
                rawData = rawData,
            )
        }

    }
}
