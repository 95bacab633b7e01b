/*
 * Body for sendProductReview; menuItemId and value carry explicit JSON names, and comment has no
 * default, so callers must always supply it.
 */
package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

class ProductReviewData (
        var deviceId: String = "",
        var restaurantKey: Long = 0L,
        @JsonProperty("menuItemId")
        var menuItemId: Long = 0L,
        @JsonProperty("value")
        var value: BigDecimal = BigDecimal.ZERO,
        var comment: String
)
