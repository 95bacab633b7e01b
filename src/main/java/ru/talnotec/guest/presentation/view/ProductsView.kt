package ru.talnotec.guest.presentation.view

import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.presentation.model.NewsItem

/**
 * Category screen; categoryId comes from the view so the presenter loads that category.
 */
interface ProductsView : BaseProductsView {
    val categoryId: Long
    fun setProductsLoading(loading: Boolean)
    fun showNewsItems(news: List<NewsItem>)
    fun showNewsItem(news: NewsItem)
    fun showProductCategory(categoryId: Long)
    fun addProductItem(productItem: ProductItem)
    /**
     * A filter is given by a group name and a filter name.
     */
    fun showProductFilter(filterGroup: String, filterName: String)
}
