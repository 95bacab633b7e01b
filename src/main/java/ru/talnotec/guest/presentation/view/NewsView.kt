/*
 * Contract for a single news screen: it exposes the newsId it displays and shows that item.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.NewsItem

interface NewsView : View {
    val newsId: Long
    fun showNews(news: NewsItem)
}
