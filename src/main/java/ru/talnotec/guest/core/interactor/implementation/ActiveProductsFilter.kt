/*
 * Keeps only the products whose isActive flag is set, as an RxJava mapping step over a whole list.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.entity.Product

private object ActiveProductsFilter : Function<List<Product>, List<Product>> {
    override fun apply(prods: List<Product>): List<Product> = prods.filter { it.isActive }
}
