/*
 * Holds brand and restaurant lists with an optional error, null by default, for results that may
 * have failed.
 */
package ru.talnotec.guest.core.interactor.implementation

import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo

class BrandsAndRestaurantsData(
    val brands: List<BrandInfo>,
    val restaurants: List<RestaurantInfo>,
    val error: Throwable? = null,
)
