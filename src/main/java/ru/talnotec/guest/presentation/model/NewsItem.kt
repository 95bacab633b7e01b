/*
 * Describes one news entry, which Identifiable identifies by its id.
 */
package ru.talnotec.guest.presentation.model

import ru.talnotec.guest.core.model.talnotec.Identifiable

/**
 * Only id has no default.
 */
data class NewsItem(
    override val id: Long,
    val title: String = "",
    val description: String = "",
    val url: String = "",
    val imageUrl: String = "",
    val date: Long = 0
) : Identifiable
