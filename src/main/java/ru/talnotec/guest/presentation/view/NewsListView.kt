/*
 * Contract for the news list screen: it shows a whole list of news items at once.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.presentation.model.NewsItem

interface NewsListView : View {
    fun showNewsList(news: List<NewsItem>)
}
