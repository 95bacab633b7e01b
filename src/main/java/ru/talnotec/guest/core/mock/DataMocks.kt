/*
 * Builds fake domain objects (clients, restaurants, news, products, restaurant infos, menu types,
 * log rules, menu reviews) whose fields are derived from an index. Each list builder loops from 1
 * to count inclusive, so a count of zero or less gives an empty list. The capacity of 10 is only
 * an initial size, not a limit. All news items share one timestamp, startTimeMillis.
 */
package ru.talnotec.guest.core.mock

import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.LogLevel
import ru.talnotec.guest.core.model.talnotec.entity.LogRules
import ru.talnotec.guest.core.model.talnotec.entity.MenuReview
import ru.talnotec.guest.core.model.talnotec.entity.MenuType
import ru.talnotec.guest.core.model.talnotec.entity.News
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget

/**
 * Captured once when this file's top-level values are initialized, so repeated mockNews calls give
 * the same timestamp.
 */
private val startTimeMillis = System.currentTimeMillis()

/**
 * The three money fields are i*10, i*100 and i*100, and the phone appends 1000000000+i, so i=5
 * gives 50, 500, 500 and "+71000000005".
 */
fun mockClient(i: Long) = Client(i,
        "email$i@mail.ru", "name $i", "discount $i", "bonuses $i",
        BigDecimal(i).multiply(BigDecimal.TEN), BigDecimal(i) * BigDecimal.TEN * BigDecimal.TEN,
        BigDecimal(i) * BigDecimal.TEN * BigDecimal.TEN,
        // 2000-01-01 00:00 UTC plus i days
        946684800000 + 24 * i * 60 * 60 * 1000, "+7${1000000000 + i}",
        listOf("Street1, дом 1, кв.1", "Street2, дом 2, кв.2")
)

fun mockRestaurant(i: Long) = Restaurant("Restaurant # $i", "Saint-Petersburg", "Description $i\nNext line\nAnother one",
        "rub", 0.0, 0.0, i, phone = "+7${1000000000 + i}")

fun mockNews(count: Int): List<News> {

    return ArrayList<News>(10).apply {
        for (i in 1..count) {
            add(News(i.toLong(), 0L, "News title $i", "Description $i\nNext line\nAnother one",
                    "https://www.google.com", "http://lorempixel.com/600/600/nightlife/?$i",
                    "http://lorempixel.com/300/300/nightlife/?$i", startTimeMillis, true,
                    "https://www.youtube.com/watch?v=JXZa8cmab1g")
            )
        }
    }
}

/**
 * Every sixth index is a group, and groupIndex jumps by 6 at each one. So products 1–5 get parent
 * 0, product 6 is a group with a null parent, and products 7–11 get parent 6. Groups are sold in
 * both places, other multiples of 3 (3, 9) are delivery only, and the rest are restaurant only.
 * The last two prices are i*10 and twice that.
 */
fun mockProducts(count: Int): List<Product> = ArrayList<Product>(10).apply {
    var groupIndex = 0
    for (i in 1..count) {
        val isGroup = i % 6 == 0
        val text = if (isGroup) "Group  " else "Product "
        if (isGroup) groupIndex += 6

        val saleTarget = when {
            isGroup -> SaleTarget.RESTAURANT_AND_DELIVERY
            i % 3 == 0 -> SaleTarget.DELIVERY
            else -> SaleTarget.RESTAURANT
        }
        val price = BigDecimal(i) * BigDecimal.TEN
        add(Product(
                i.toLong(), i.toString(), "$text $i", i,
                i % 6 == 0,
                if (isGroup) null else groupIndex.toLong(),
                "Description $i\nNext line\nAnother one",
                null, 0, 0, "unit", false, BigDecimal.ONE, false, (i * 10).toString(),
                false, i % 4 == 0, BigDecimal(i) * BigDecimal.TEN,
                "http://lorempixel.com/600/600/food/?$i",
                "http://lorempixel.com/300/300/food/?$i",
                emptyList(),
                true, false,
                saleTarget,
                true,
                price,
                price + price
        ))
    }
}

fun mockRestaurantInfos(count: Int): List<RestaurantInfo> = ArrayList<RestaurantInfo>(10).apply {
    for (i in 1..count) {
        add(RestaurantInfo(
                id = i.toLong(),
                restaurantKey = i.toLong(),
                name = "restaurant # $i",
                longitude = "$i,$i",
                latitude = "$i,$i",
                imageUrl = "http://lorempixel.com/300/300/city/?$i",
                address = "address # $i",
                phone = "phone # $i",
                host = "host # $i"
        ))
    }
}

fun mockMenuTypes(count: Int): List<MenuType> = ArrayList<MenuType>(10).apply {
    for (i in 1..count) {
        add(MenuType(i.toLong(), "Menu type $i", i, true))
    }
}

fun mockLogRules() = LogRules(LogLevel.DEBUG, LogLevel.DEBUG, true)

fun mockMenuReviews(count: Int): List<MenuReview> = ArrayList<MenuReview>(10).apply {
    for (i in 1..count) {
        add(MenuReview(i.toLong(), i, BigDecimal(i), i))
    }
}
