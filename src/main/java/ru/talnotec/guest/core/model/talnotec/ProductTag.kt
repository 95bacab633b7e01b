/*
 * Describes a product tag with an image, a title and a mutable activation flag, and maps the title
 * to a display colour.
 */
package ru.talnotec.guest.core.model.talnotec

import android.graphics.Color

data class ProductTag(
        val id: Long,
        val imageUrl: String = "",
        val title: String = "",
        var isActivated: Boolean = false
) {
    /**
     * Recomputed on every access; parseColor turns the hex string into an ARGB int.
     */
    val color: Int
        get() {
            // Matching uses the default-locale lower case of the title. Any unlisted title falls
            // back to #990099, and several titles share one colour.
            val s = when (title.toLowerCase()) {
                "мясное" -> "#B50000"
                "острое", "акция" -> "#F01616"
                "рыбное", "от шефповара", "от шефа" -> "#1976D2"
                "вегетарианское" -> "#82DB0C"
                "диетическое" -> "#03BE9C"
                "новинка" -> "#FFA000"
                else -> "#990099"
            }
            return Color.parseColor(s)
        }

}
