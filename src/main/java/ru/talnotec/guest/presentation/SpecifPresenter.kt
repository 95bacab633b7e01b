/*
 * Presenter that keeps one product's specificity list together with the item's chosen
 * specificities and shows them on a SpecifView. bindSpecificities stores the product id and
 * current choices. When isDetached is true, onBindView reloads the product and its specificities
 * from ProductsInteractor, restoring the chosen counts. setProductWithSpecificities takes an
 * edited model and rebuilds the choices, which submitSpecificities then passes to the view.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.Specificity as CoreSpecificity
import ru.talnotec.guest.presentation.model.PresentationItemSpecificity
import ru.talnotec.guest.presentation.model.ProductWithSpecificities
import ru.talnotec.guest.presentation.model.Specificity
import ru.talnotec.guest.presentation.view.SpecifView
import ru.talnotec.util.addTo

class SpecifPresenter(context: Context, dispatcher: Dispatcher, private val productsInteractor: ProductsInteractor) :
    BasePresenter<SpecifView>(context, dispatcher) {


    /**
     * The reload path fills this model in place, and onFinish replaces it with an empty one.
     */
    private var productWithSpecificities = ProductWithSpecificities()
    /**
     * Read by the reload to restore counts and sent as-is by submitSpecificities.
     */
    private var itemSpecificities: List<PresentationItemSpecificity> = emptyList()

    private fun showProductWithSpecificities() {
        view?.showProductSpecificities(productWithSpecificities)
    }

    fun cancelView() {
        view?.cancel()
    }

    fun submitSpecificities() {
        view?.submitSpecificities(itemSpecificities)
    }

    override fun onFinish() {
        super.onFinish()
        productWithSpecificities = ProductWithSpecificities()
    }

    /**
     * When not detached, the model already held is shown without querying the interactor.
     */
    override fun onBindView(view: SpecifView) {
        if (isDetached) {
            // Reload the product and its specificities, keeping the counts already chosen for the item
            productsInteractor
                .observeProductOrDefault(productWithSpecificities.productId, Product(0L))
                .doOnNext { prod ->
                    if (prod.id == productWithSpecificities.productId) {
                        // Product(0L) is the fallback for a missing product, so unless the
                        // requested id is 0 the ids differ and the else branch throws. The error
                        // handler then cancels the view.
                        productWithSpecificities.productId = prod.id
                        productWithSpecificities.gravityMin = prod.gravityMin
                        productWithSpecificities.gravityMax = prod.gravityMax
                        productWithSpecificities.name = prod.name
                    } else {
                        throw RuntimeException(getFormattedString(R.string.error_product_not_found, productWithSpecificities.productId))
                    }
                }
                .flatMap {
                    // Specificities are looked up by the id of the product just loaded.
                    productsInteractor.observeSpecificities(it.id)
                }
                .map {
                    // false sorts before true, so non-common specificities come first, each group
                    // ordered by code.
                    it.sortedWith(compareBy<CoreSpecificity>({ s -> s.isCommon }, { s -> s.code })).map {
                        // A specificity with no matching specId among itemSpecificities starts
                        // with count 0.
                        Specificity(
                            id = it.id,
                            name = it.name,
                            isGroup = it.isGroup,
                            isCommon = it.isCommon,
                            isOneInGroup = it.isOneInGroup,
                            groupId = it.groupId ?: 0,
                            gravity = it.gravity,
                            price = it.price,
                            isRepeat = it.isRepeat,
                            count = itemSpecificities.find { s -> s.specId == it.id }?.count ?: 0
                        )
                    }
                }
                .doOnNext { productWithSpecificities.specificities = it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showProductWithSpecificities()
                }, { e ->
                    handleError(e)
                    // The view is closed after any load error, including a product that was not
                    // found.
                    this.view?.cancel()
                }).addTo(disposables)
        } else {
            showProductWithSpecificities()
        }
    }

    fun bindSpecificities(productId: Long, itemSpecificity: List<PresentationItemSpecificity>) {
        productWithSpecificities.productId = productId
        this.itemSpecificities = itemSpecificity
    }

    fun setProductWithSpecificities(presenterModel: ProductWithSpecificities) {
        productWithSpecificities = presenterModel
        // Keeps only non-group entries with a positive count. The index is the position in the
        // full list: for [group, A(2), B(0)], only A is kept, with index 1.
        itemSpecificities = productWithSpecificities.specificities.filter { it.count > 0 && !it.isGroup }.map {
            PresentationItemSpecificity(
                it,
                productWithSpecificities.productId.toString(),
                productWithSpecificities.specificities.indexOf(it)
            )
        }
    }

}
