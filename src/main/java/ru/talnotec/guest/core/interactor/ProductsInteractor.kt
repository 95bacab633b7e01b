/*
 * Declares product queries as RxJava Flowable streams that a caller subscribes to, Comparator
 * factories for sorting ProductItem lists, and Single or Completable calls for favorites and
 * product reviews. Queries keyed by vararg ids accept any number of ids, including none.
 * removeFavorite takes a whole Favorite, such as one emitted by observeFavorites, while
 * addFavorite takes only a product id.
 */
package ru.talnotec.guest.core.interactor

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Comparator
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.api.ProductReview
import ru.talnotec.guest.core.model.talnotec.entity.Favorite
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag
import ru.talnotec.guest.core.model.talnotec.entity.Specificity

interface ProductsInteractor {
    fun observeSpecificities(id: Long): Flowable<List<Specificity>>

    fun observeSpecificitiesByIds(vararg ids: Long): Flowable<List<Specificity>>

    fun observeProduct(id: Long): Flowable<Product>

    fun observeProductsByIds(vararg ids: Long): Flowable<List<Product>>

    fun observeProductsWithTags(vararg ids: Long): Flowable<List<Product>>

    fun observeRecommendedProducts(vararg ids: Long): Flowable<List<Product>>

    fun favoriteProducts(): Flowable<List<Product>>

    /**
     * categoryId is nullable, so a caller may pass null instead of a category.
     */
    fun observeProductsByCategory(categoryId: Long?): Flowable<List<Product>>

    /**
     * packs is nullable and defaults to null, so callers may omit it entirely.
     */
    fun products(packs: Flowable<List<Product>>? = null): Flowable<List<Product>>

    /**
     * These comparators order ProductItem, the type whose lists OrdersInteractor.mapToProductItems
     * emits, so its output can be sorted with them.
     */
    fun getPriceAscendingComparator(): Comparator<ProductItem>

    fun getProductItemComparator(): Comparator<ProductItem>

    fun hasSpecificities(product: Product): Boolean

    fun needsSpecificities(product: Product): Boolean

    fun getPriceDescendingComparator(): Comparator<ProductItem>

    fun observeProductTags(): Flowable<List<ProductTag>>

    fun observeFavorites(id: Long): Flowable<List<Favorite>>

    fun observeProductOrDefault(id: Long, product: Product): Flowable<Product>

    fun addFavorite(id: Long): Single<Boolean>

    fun removeFavorite(favorite: Favorite): Single<Boolean>

    fun sendProductReview(id: Long, review: ProductReview): Completable

}
