/*
 * Handlers a host implements for news item and profile card clicks.
 */
package ru.talnotec.guest.view.behavior

import ru.talnotec.guest.presentation.model.NewsItem

interface NewsCallback {
    fun onNewsClick(newsItem: NewsItem)
    fun onProfileCardClick()
}
