/*
 * Response body holding mutable lists of restaurants and brands, built on BaseResponse.
 */
package ru.talnotec.guest.core.model.talnotec.api

import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo

class RestaurantsResponse (
        val restaurants: MutableList<RestaurantInfo>,
        val brands: MutableList<BrandInfo>
) : BaseResponse()
