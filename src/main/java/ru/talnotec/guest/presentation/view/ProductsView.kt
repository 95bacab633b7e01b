/*
 * Contract for the category screen, built on the base product list. It exposes categoryId, toggles
 * a profile card, shows news items and product groups, and opens single products.
 */
package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.presentation.model.NewsItem

interface ProductsView : BaseProductsView {
    /**
     * The id of the category whose products this screen lists.
     */
    val categoryId: Long
    fun setProfileCardVisible(visible: Boolean)
    fun showNewsItems(news: List<NewsItem>)
    fun showNewsItem(news: NewsItem)
    fun showProduct(productId: Long)
    fun showProductGroup(group: ProductItem)
    /**
     * Sets the screen title and subtitle.
     */
    fun showScreenTitle(title: String, subtitle: String)
}
