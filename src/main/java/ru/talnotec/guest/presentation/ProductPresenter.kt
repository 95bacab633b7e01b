/*
 * Drives a product detail screen: on first bind it merges six reactive sources into one Product,
 * caches it in a field and renders it, and on later binds it re-renders the cached value. The
 * cached product also supplies the name for the review dialog. A separately tracked registration
 * flag decides whether a review may open. Review sending and favorite toggling are one-shot
 * requests that report their outcome through confirm or error messages.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function6
import java.math.BigDecimal
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.api.ProductCriteria
import ru.talnotec.guest.core.model.talnotec.api.ProductReview
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.model.Product
import ru.talnotec.guest.presentation.model.Review
import ru.talnotec.guest.presentation.view.ProductView
import ru.talnotec.util.addTo
import ru.talnotec.util.isPositive

class ProductPresenter(
    context: Context,
    dispatcher: Dispatcher,

    private val productsInteractor: ProductsInteractor,
    private val restaurantsInteractor: RestaurantsInteractor,
    private val ordersInteractor: OrdersInteractor,
    private val prefs: PrefsContract
) : BasePresenter<ProductView>(context, dispatcher) {

    /**
     * Holds the last product built by the combined stream. It starts as a default Product, so a
     * render before the first emission shows that default.
     */
    private var product = Product()
    /**
     * Updated from observeRegistered and checked together with the session flag before a review
     * opens.
     */
    private var isRegistered = false

    override fun onBindView(view: ProductView) {
        // Streams are subscribed only when isDetached is true; otherwise the cached product is
        // redrawn without subscribing again.
        if (isDetached) {
            // combineLatest emits once every source has emitted, then rebuilds the Product on any
            // change. isAddAllowed is true when there is no stop-list entry or its rest is null;
            // otherwise it is rest.isPositive. count sums the counts of the order items for this
            // product, so items of 1 and 2 give 3. Only tags whose id appears in entity.tagIds are
            // kept.
            Flowable.combineLatest(
                productsInteractor.observeProduct(view.productId),
                ordersInteractor.observeStopLists(view.productId),
                productsInteractor.observeFavorites(view.productId),
                restaurantsInteractor.observeRestaurant(),
                ordersInteractor.observeOrderItems()
                    .map { all -> all.filter { it.productId == view.productId } },
                productsInteractor.observeProductTags(),
                Function6 { entity, stopList, favorites, restaurant, items, tags ->
                    Product(
                            id = entity.id,
                            name = entity.name,
                            description = entity.description,
                            price = entity.price,
                            imageUrl = entity.imageUrl,
                            currency = restaurant.currency,
                            isAddAllowed = stopList.firstOrNull()?.rest?.let { it.isPositive } ?: true,
                            isFavorite = favorites.isNotEmpty(),
                            count = items.fold(BigDecimal.ZERO) { acc, item -> acc + item.count },
                            weight = entity.weight,
                            unit = entity.unit,
                            tags = tags.filter { it.id in entity.tagIds },
                            rating = entity.rating)
                }
            ).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Storing the product lets later rebinds and the review dialog use the latest
                // values.
                product = it
                renderProduct()
            }, ::handleError).addTo(disposables)

            // This runs apart from the product stream, so a review request may see false until it
            // first emits.
            restaurantsInteractor.observeRegistered()
                .subscribe({ isRegistered = it }, ::handleError).addTo(disposables)
        } else {
            renderProduct()
        }
    }

    private fun renderProduct() {
        view?.showProductDetails(product)
    }

    fun onAddToOrderClick(product: Product) {
        view?.showItemEditor(product.id)
    }

    fun onFillAccountClick() {
        view?.showCreateProfile()
    }

    fun onReviewRequested() {
        val view = view ?: return
        // A review opens when isRegistered is set or the session profile is complete; otherwise
        // the user is told to fill in the account.
        if (isRegistered || prefs.session.isAuthorized) {
            view.showReview(Review(productName = product.name))
        } else {
            view.showAccountRequired(R.string.info_account_filling_required_for_review)
        }
    }

    fun sendReview(review: Review) {
        // Only the rating value goes into the criteria; the comment is passed beside it in
        // ProductReview.
        val criteria = ProductCriteria(review.value)
        val save = ProductReview(review.comment, criteria)
        // With no view, the product id falls back to 0. The progress message appears on
        // subscription. On failure the dialog reopens with the same review, so the entered text is
        // kept.
        productsInteractor.sendProductReview(view?.productId ?: 0L, save)
                .doOnSubscribe { showInfoRes(R.string.progress_sending_review) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showConfirmRes(R.string.confirm_sending_review)
                }, {
                    handleError(it)
                    view?.showReview(review)
                })
    }

    fun onClickFavorites() {
        // Reads the favorites once, using an empty list if none arrive. It adds the product when
        // the list is empty, otherwise removes the first entry, and maps each result to the
        // message shown on success.
        productsInteractor.observeFavorites(view?.productId ?: 0L)
                .first(emptyList())
                .flatMap { products ->
                    if (products.isEmpty()) {
                        productsInteractor.addFavorite(view?.productId ?: 0L).map { R.string.product_added_to_favorites }
                    } else {
                        productsInteractor.removeFavorite(products.first()).map { R.string.product_removed_from_favorites }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res -> showConfirmRes(res) }, ::handleError)
    }

}
