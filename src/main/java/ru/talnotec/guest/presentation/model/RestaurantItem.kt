/*
 * Row and pin model for one restaurant, with three values computed from its fields: whether both
 * coordinates are present, whether it has a gift, and how many unseen news items it has.
 */
package ru.talnotec.guest.presentation.model

/**
 * One restaurant in the list and on the map. A restaurant is told apart by key and host together.
 * newsIds holds the news not yet seen, counted by the badge; a coordinate the server sent in an
 * unreadable form is null, and such a restaurant gets no map pin. Nothing fills timers yet, so the
 * row's timer icon stays hidden.
 */
data class RestaurantItem(
    val key: Long,
    val host: String,
    val name: String,
    val address: String,
    val imageUrl: String,
    val id: Long,
    val brandId: Long,
    val bonuses: Int,
    val latitude: Double?,
    val longitude: Double?,
    val newsIds: List<Int>,
    val isGifts: Boolean,
    val clientId: Int,
    val brandImage: String,
    val timers: List<Int> = emptyList()
) {
    /**
     * Both must be non-null; a restaurant with only one coordinate also counts as unknown.
     */
    val coordinatesKnown: Boolean
        get() = latitude != null && longitude != null

    fun hasGift(): Boolean = isGifts

    /**
     * Counts ids as listed, so an id given twice counts twice.
     */
    fun getBadgeCount(): Int = newsIds.size
}
