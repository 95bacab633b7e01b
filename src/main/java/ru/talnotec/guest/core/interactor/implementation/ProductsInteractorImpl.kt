/*
 * Serves product, favorite, specificity and recommendation data for the guest app, mostly as
 * reactive streams read from the local database and filtered by the sale targets allowed for the
 * session's current order mode. Many product streams are combined with the session's "ORDER_MODE"
 * observable, so their lists are filtered again when the mode changes. products() attaches
 * favorite links to each product, and the by-ids and by-category streams go through it. A
 * specificity count loaded asynchronously at construction feeds hasSpecificities and
 * needsSpecificities. Reviews go to the remote guest API, and a failed result becomes an error.
 */
package ru.talnotec.guest.core.interactor.implementation

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import kotlin.comparisons.compareBy
import ru.talnotec.guest.core.R
import ru.talnotec.guest.core.exception.SendReviewException
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi
import ru.talnotec.guest.core.model.talnotec.api.ProductReview
import ru.talnotec.guest.core.model.talnotec.api.ProductReviewData
import ru.talnotec.guest.core.model.talnotec.api.isFail
import ru.talnotec.guest.core.model.talnotec.entity.Favorite
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag
import ru.talnotec.guest.core.model.talnotec.entity.Recommendation
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget
import ru.talnotec.guest.core.model.talnotec.entity.Specificity
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.util.subscribeOnIo
import ru.talnotec.util.subscribeOnNewThread

internal class ProductsInteractorImpl(
    private val context: Context,
    private val preferences: PrefsContract,
    private val talnotecApi: TalnotecApi,
    private val database: GuestDatabase
) : ProductsInteractor {

    /**
     * The init subscription writes this on an io thread, and hasSpecificities reads it. It stays 0
     * until the query emits, and also when the query fails, because onErrorReturn maps errors to
     * 0.
     */
    private var specificityCount: Int = 0

    init {
        // The sale targets are resolved once here, so the count reflects the order mode at
        // construction, not later changes.
        database.specificityDao()
                .countSpecificities(
                    saleTargets = resolveSaleTargets()
                ).subscribeOn(Schedulers.io())
            .onErrorReturn { 0 }
            .subscribe { specificityCount = it }
    }

    /**
     * Restaurant mode allows RESTAURANT plus the shared RESTAURANT_AND_DELIVERY target, while
     * delivery and pickup both allow DELIVERY plus the shared one. The preference is read on every
     * call, so each filter uses the mode current at emission time.
     */
    private fun resolveSaleTargets(): Array<SaleTarget> = when (preferences.session.orderMode) {
        OrderMode.RESTAURANT -> arrayOf(SaleTarget.RESTAURANT_AND_DELIVERY, SaleTarget.RESTAURANT)
        OrderMode.DELIVERY -> arrayOf(SaleTarget.RESTAURANT_AND_DELIVERY, SaleTarget.DELIVERY)
        OrderMode.PICKUP -> arrayOf(SaleTarget.RESTAURANT_AND_DELIVERY, SaleTarget.DELIVERY)
    }

    private fun loadSpecificities(groupId: Long): Flowable<List<Specificity>> {
        return database.specificityDao().getSpecificitiesByIds(groupId)
            .map { specs ->
                val saleTarget = resolveSaleTargets()
                // The hierarchy walk makes blocking DAO reads on whatever thread emits here, and
                // it runs again on every emission of the outer query.
                specs.plus(collectSpecificityHierarchy(longArrayOf(groupId)))
                    .filter { specificity -> specificity.saleTarget in saleTarget }
            }
    }

    /**
     * observeSpecificities passes a product's specGroupId here, not a product id. combineLatest
     * emits only after both the common and the related queries have emitted once.
     */
    private fun getProductSpecificitiesInternal(productId: Long): Flowable<List<Specificity>> {
        return Flowable.combineLatest(
            database.specificityDao().getCommonSpecificities(),
            loadSpecificities(productId),
            BiFunction<List<Specificity>, List<Specificity>, List<Specificity>> { commonSpecifs, relatedSpecifs ->

                commonSpecifs.plus(relatedSpecifs)
            }
        )
            .map { specs ->
                val saleTarget = resolveSaleTargets()
                specs.filter { specificity -> specificity.saleTarget in saleTarget }
            }
    }

    // Recursively collects nested specificity groups, at most LevelLimit levels deep
    private fun collectSpecificityHierarchy(
        ids: LongArray,
        level: Int = 0
    ): List<Specificity> {

        // Level starts at 0, so levels 0 through 6 are read, seven in all, before recursion stops.
        if (level > LevelLimit) return emptyList()

        val hierarchy = mutableListOf<Specificity>()

        // This blocks for the first emission, or gives an empty list if the stream completes
        // without one. An empty ids array is still queried, so a shallow tree keeps recursing with
        // no ids until the level limit.
        val groups = database.specificityDao()
            .getSpecificitiesInGroup(*ids)
            .blockingFirst(listOf())

        hierarchy.addAll(groups)

        // Only entries flagged isGroup go deeper, and their ids become the parent ids for the next
        // level.
        hierarchy.addAll(
            collectSpecificityHierarchy(
                ids = groups
                    .filter { it.isGroup }
                    .map { it.id }
                    .toLongArray(),
                level = level + 1
            )
        )

        return hierarchy
    }

    override fun observeProductTags(): Flowable<List<ProductTag>> {
        return database.productTagDao()
            .getProductTags()
            .map {
                // Inactive tags are dropped on each emission of the DAO stream.
                it.filter { it.isActive }
            }
    }

    /**
     * The favorite gets a null id and the current restaurantKey. The result is true when the DAO's
     * insert returns a positive number.
     */
    override fun addFavorite(productId: Long): Single<Boolean> {
        return Single.fromCallable {

                database.favoritesDao().insertFavorite(
                    Favorite(
                        null,
                        productId,
                        preferences.connection.restaurantKey
                    )
                ) > 0
            }.subscribeOnIo()
    }

    override fun removeFavorite(favorite: Favorite): Single<Boolean> {
        return Single.fromCallable {

                // The result is true when replaceFavorite returns a positive number.
                database.favoritesDao().replaceFavorite(favorite) > 0
            }.subscribeOnIo()
    }

    /**
     * The count is global, so any counted specificity makes this true for every product, even one
     * without its own spec group.
     */
    override fun hasSpecificities(product: Product) =
        specificityCount > 0 || product.specGroupId != null

    /**
     * Requires a positive gravityMin and the same condition as hasSpecificities.
     */
    override fun needsSpecificities(product: Product): Boolean =
        product.gravityMin > 0 && hasSpecificities(product)

    /**
     * Each change in the favorites table switches to a fresh product stream for the favorited ids.
     * The order-mode stream starts with 0L, so combineLatest can emit before any mode change; its
     * value is ignored and only triggers refiltering. Unlike products(), this list also keeps only
     * active items.
     */
    override fun favoriteProducts(): Flowable<List<Product>> {
        return Flowable.combineLatest(
                database.favoritesDao()
                    .observeAll()
                    .switchMap {

                        observeProductsWithTags(
                            *it.map {
                                it.productId
                            }
                                .toLongArray()
                        )
                    },
                preferences.session.observe("ORDER_MODE").startWith(0L),
                BiFunction<List<Product>, Long, List<Product>> { products, _ ->

                    products
                }
            )
                .map { products ->

                    val saleTarget = resolveSaleTargets()
                    products.filter { product -> product.isActive && product.saleTarget in saleTarget }
                }.subscribeOnNewThread()
    }

    override fun observeProductsWithTags(vararg productId: Long): Flowable<List<Product>> {
        return products(database.menuDao().observeByIds(*productId))
    }

    /**
     * The count stream only forces re-emission, and its value is unused. A missing product yields
     * group id 0, and each emission takes a single snapshot of specificities through
     * first(listOf()).
     */
    override fun observeSpecificities(productId: Long): Flowable<List<Specificity>> {
        return Flowable.combineLatest(
                database.menuDao().observeById(productId),
                database.specificityDao().countNoSpecificities(),
                BiFunction<List<Product>, Int, Long> { products, spec ->

                    products.firstOrNull()?.specGroupId ?: 0L
                }
            ).flatMapSingle {
                getProductSpecificitiesInternal(it)
                    .first(listOf())
            }.subscribeOnNewThread()
    }

    override fun observeProductsByCategory(categoryId: Long?): Flowable<List<Product>> {
        return products(
            database.menuDao()
                .observeByGroup(categoryId, false)
        )
    }

    /**
     * When no row exists, the stream emits a placeholder product with the requested id and the
     * not-found string as its name.
     */
    override fun observeProduct(productId: Long): Flowable<Product> {
        return observeProductOrDefault(
                productId,
                Product(
                    name = context.getString(R.string.object_not_found),
                    id = productId
                )
            ).subscribeOnNewThread()
    }

    /**
     * The restaurantKey is read once, when this method is called, not on later emissions.
     */
    override fun observeFavorites(productId: Long): Flowable<List<Favorite>> {
        return database.favoritesDao()
                .observeByProductAndClient(
                    productId,
                    preferences.connection.restaurantKey
                ).subscribeOnNewThread()
    }

    override fun observeSpecificitiesByIds(vararg specId: Long): Flowable<List<Specificity>> {
        return database.specificityDao()
                .getSpecificitiesByIds(*specId)
                .map { specs ->
                    val saleTarget = resolveSaleTargets()
                    specs.filter { specificity -> specificity.saleTarget in saleTarget }
                }.subscribeOnNewThread()
    }

    /**
     * With a null source, the list covers every menu item. isFavorite is set by mutating the
     * emitted products in place to the first favorite whose productId matches, or null. For
     * example, favorites [A for 5, B for 5] make product 5 point at A.
     */
    override fun products(flowable: Flowable<List<Product>>?): Flowable<List<Product>> {

        return Flowable.combineLatest(
                flowable ?: database.menuDao().observeAll(),
                database.favoritesDao().observeAll(),
                preferences.session.observe("ORDER_MODE").startWith(0L),
                Function3<List<Product>, List<Favorite>, Long, List<Product>> { products, favorites, _ ->

                    products.forEach { product ->

                        product.isFavorite = favorites.firstOrNull {
                            it.productId == product.id
                        }
                    }

                    products
                }
            )
                .map { products ->

                    val saleTarget = resolveSaleTargets()
                    products.filter { product -> product.saleTarget in saleTarget }
                }.subscribeOnNewThread()
    }

    /**
     * The mode stream starts with 0L so recommendations emit at once. A mode change re-runs
     * switchMap, which resolves the sale targets again.
     */
    override fun observeRecommendedProducts(vararg productId: Long): Flowable<List<Product>> {

        return Flowable.combineLatest(
            preferences.session.observe("ORDER_MODE").startWith(0L),
            database.recommendationDao().getRecommendations(*productId),
            BiFunction<Long, List<Recommendation>, LongArray> { _, recommendations ->

                recommendations.map { it.recProductId }.toLongArray()
            }
        )
            .switchMap {

                val saleTarget = resolveSaleTargets()
                // Recommended items are kept only if active, allowed for the mode and not among
                // the requested source ids, so a product never recommends itself.
                database.menuDao().observeByIds(*it)
                    .map { products ->

                        products.filter { product -> product.isActive && product.saleTarget in saleTarget && product.id !in productId }
                    }
            }
    }

    /**
     * Unlike observeProductsWithTags, this applies no sale-target filter and sets no favorite
     * flags.
     */
    override fun observeProductsByIds(vararg productId: Long): Flowable<List<Product>> {
        return database.menuDao().observeByIds(*productId).subscribeOnNewThread()
    }

    /**
     * Only the first row of the by-id query is used, and an empty result emits defaultValue
     * instead.
     */
    override fun observeProductOrDefault(productId: Long, defaultValue: Product): Flowable<Product> {

        return database.menuDao()
                .observeById(productId)
                .map { it.firstOrNull() ?: defaultValue }.subscribeOnNewThread()
    }

    override fun getPriceDescendingComparator(): Comparator<ProductItem> = productsComparatorMaxPrice

    override fun getProductItemComparator(): Comparator<ProductItem> = productsComparator

    override fun getPriceAscendingComparator(): Comparator<ProductItem> = productsComparatorMinPrice

    /**
     * Items whose isGroup is false sort before groups because false orders before true. Ties are
     * broken by sort, then by name.
     */
    private val productsComparator: Comparator<ProductItem> =
        compareBy({ it.isGroup }, { it.sort }, { it.name })

    private val productsComparatorMinPrice: Comparator<ProductItem> =
        compareBy({ it.isGroup }, { it.price }, { it.sort }, { it.name })

    /**
     * Negating price reverses its order. For example, prices 100 and 250 become -100 and -250, so
     * the 250 item comes first within non-groups.
     */
    private val productsComparatorMaxPrice: Comparator<ProductItem> =
        compareBy({ it.isGroup }, { it.price.negate() }, { it.sort }, { it.name })

    /**
     * The payload combines the device id, the restaurant key, the product id, the criteria value
     * and the comment. A response flagged by isFail throws SendReviewException carrying
     * resultInfo, which surfaces as the Completable's error. toCompletable discards the success
     * value.
     */
    override fun sendProductReview(
        productId: Long,
        productReview: ProductReview
    ): Completable =
                    talnotecApi.guestApi.sendProductReview(
                ProductReviewData(
                    deviceId = preferences.device.deviceId,
                    restaurantKey = preferences.connection.restaurantKey,
                    menuItemId = productId,
                    value = productReview.criteria.value,
                    comment = productReview.comment
                )
            ).subscribeOnIo()
            .doOnSuccess { if (it.isFail()) throw SendReviewException(it.resultInfo) }
            .toCompletable()

    private companion object {

        // The depth bound checked by collectSpecificityHierarchy, where the level starts at 0.
        const val LevelLimit = 6
    }
}
