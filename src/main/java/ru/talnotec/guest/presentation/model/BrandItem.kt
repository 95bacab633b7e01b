/*
 * Immutable brand entry identified by a Long id, carrying a name, an image, counts, bonuses,
 * related news ids and a gifts flag.
 */
package ru.talnotec.guest.presentation.model

import ru.talnotec.guest.core.model.talnotec.Identifiable

data class BrandItem(
    override val id: Long,
    val name: String,
    val image: String,
    val restCount: Int,
    val bonuses: Int,
    val newsIds: List<Int>,
    val isGifts: Boolean,

) : Identifiable {
    /**
     * Replaces the data class toString and labels isGifts as gifts.
     */
    override fun toString(): String {
        return "BrandItem(id=$id, name=$name, image=$image, restCount=$restCount" +
                ", bonuses=$bonuses, newsIds=$newsIds, gifts=$isGifts)"
    }
}
