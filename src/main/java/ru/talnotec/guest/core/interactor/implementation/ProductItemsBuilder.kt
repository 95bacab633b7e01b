/*
 * Builds one ProductItem for each product given at construction, as a four-argument RxJava
 * combiner that joins the stop list, the current order items, cached tags and the currency. The
 * apply method only forwards to buildProductItems, and the output keeps the order of the products
 * list.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function4
import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.ProductTag
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.StopList

internal class ProductItemsBuilder(private val products: List<Product>) :
    Function4<List<StopList>, List<OrderItem>, List<ProductTag>, String, List<ProductItem>> {

    override fun apply(
        stopList: List<StopList>,
        items: List<OrderItem>,
        cachedTags: List<ProductTag>,
        currency: String
    ) = buildProductItems(stopList, items, cachedTags, currency)

    /**
     * Each product gets the first stop-list entry with its id, or null, and the summed count of
     * its matching items; for example, counts 1 and 2.5 give 3.5, and no match gives zero.
     */
    private fun buildProductItems(
        stopList: List<StopList>, items: List<OrderItem>,
        cachedTags: List<ProductTag>, currency: String
    ): List<ProductItem> =
        products.map { product ->
            ProductItem(product, currency,
                stopList.firstOrNull { sl-> sl.productId == product.id },
                items.filter { it.productId == product.id }.fold(BigDecimal.ZERO) { acc, i -> acc.add(i.count) },
                cachedTags)
        }
}
