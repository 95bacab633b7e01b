/*
 * Drives the item editor through a list of steps for one request: adding a product to the order or
 * editing an order item's specificities. A public entry point resets state, loads data through the
 * interactors, fills the step list and calls dispatchAction, which acts on the step at
 * actionIndex. advance and rewind move the index and dispatch again. Moving past the last step
 * completes the pending operation, and moving before the first closes the editor. With no view
 * bound, a dispatch is deferred and replayed in onBindView, and callbacks that find no view mark
 * the request finished.
 */
package ru.talnotec.guest.presentation

import android.annotation.SuppressLint
import android.content.Context
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import java.util.NoSuchElementException
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.Specificity
import ru.talnotec.guest.presentation.model.PresentationItemSpecificity
import ru.talnotec.guest.presentation.view.ItemEditorView
import ru.talnotec.util.addTo
import ru.talnotec.util.isZero

class ItemEditorPresenter(
    context: Context,
    dispatcher: Dispatcher,
    private val productsInteractor: ProductsInteractor,
    private val ordersInteractor: OrdersInteractor
) : BasePresenter<ItemEditorView>(context, dispatcher) {

    /**
     * Steps the editor can go through; currentAction returns CANCEL and END when the index leaves
     * the list.
     */
    enum class Action {
        UNDEFINED,
        CANCEL,
        UNIT_GROUP,
        SET_COUNT,
        SET_SPECIFICITIES,
        END
    }

    /**
     * The request being served; completeOperation picks what to save from it, and FINISH marks a
     * request that ended while no view was bound.
     */
    enum class Operation {
        NO_REQUEST,
        ADD_PRODUCT,
        SET_COUNT,
        SET_SPECIFICITIES,
        FINISH
    }

    private var operation = Operation.NO_REQUEST

    /**
     * Steps of the current request; an empty list reads as END, so the operation completes at the
     * first dispatch.
     */
    private var actions: MutableList<Action> = mutableListOf(Action.UNDEFINED)
    /**
     * Index into actions; -1 means the user went back past the first step.
     */
    private var actionIndex = 0
    /**
     * Set when dispatchAction ran with no view bound, so onBindView repeats it.
     */
    private var pendingDispatch = false

    /**
     * Placeholders until a request loads real data; reset restores them.
     */
    private var product: Product = Product(0)
    private var orderItem: OrderItem = OrderItem("")
    private var itemCount: BigDecimal = BigDecimal.ZERO
    private var specificities: List<ItemSpecificity> = listOf()


    /**
     * Acts on the current step. UNDEFINED and UNIT_GROUP are skipped by advancing, and SET_COUNT
     * falls into the empty branch, so it waits without showing anything.
     */
    private fun dispatchAction() {
        val view = view
        if (view == null) pendingDispatch = true else {
            when (currentAction()) {
                Action.CANCEL -> view.hideEditor()
                Action.UNDEFINED -> advance()
                Action.UNIT_GROUP -> advance()

                Action.SET_SPECIFICITIES -> view.showSpecificities(
                    product.id,
                    specificities.map { PresentationItemSpecificity(it) }
                )
                Action.END -> completeOperation()
                else -> {
                }
            }
        }
    }

    @SuppressLint("SwitchIntDef")
    private fun completeOperation() {
        // Returns with nothing done when no view is bound.
        val view = view ?: return
        when (operation) {
            Operation.ADD_PRODUCT -> {
                addProductToOrder()
            }

            Operation.SET_COUNT -> {
                // Plain != calls BigDecimal.equals, which also compares scale, so 1.0 and 1.00
                // count as a change.
                val sb = if (orderItem.count != itemCount)
                    getString(R.string.info_order_item_count_changed) else ""
                view.finishWithMessage(sb)
            }

            Operation.SET_SPECIFICITIES ->
                saveItemSpecificities()
            else -> {
                view.finishWithMessage("unknown operation request")
            }
        }
    }

    /**
     * Example: with actions [SET_SPECIFICITIES], index 0 shows the specificities screen, index 1
     * gives END and index -1 gives CANCEL.
     */
    private fun currentAction() = when {
        actions.isEmpty() -> Action.END
        actionIndex < 0 -> Action.CANCEL
        actionIndex >= actions.size -> Action.END
        else -> actions[actionIndex]
    }

    /**
     * Marks the request finished when the view is gone, so onBindView closes the screen once a
     * view returns.
     */
    private fun viewOrFinish(): ItemEditorView? {
        val view = view
        if (view == null) operation = Operation.FINISH
        return view
    }

    private fun advance() {
        actionIndex++
        dispatchAction()
    }

    private fun rewind() {
        actionIndex--
        dispatchAction()
    }

    /**
     * Clearing pendingDispatch drops any step deferred from an earlier request.
     */
    private fun reset() {
        operation = Operation.NO_REQUEST
        setActions(mutableListOf(Action.UNDEFINED))
        actionIndex = 0
        pendingDispatch = false
        product = Product(0)
        orderItem = OrderItem("")
        itemCount = BigDecimal.ZERO
        specificities = listOf()
    }

    /**
     * Persists the edited specificities for the existing order item and closes the editor with a
     * confirmation, or reports the error and hides the editor.
     */
    private fun saveItemSpecificities() {
        ordersInteractor.saveItemSpecificities(orderItem.id, specificities)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Action {
                viewOrFinish()?.finishWithMessage(
                    getString(R.string.info_item_specificities_changed)
                )
            }, Consumer { handleErrorAndFinish(it) })
            .addTo(disposables)
    }

    private fun addProductToOrder() {
        // Returns without adding anything when the order item has no id.
        if (orderItem.id.isEmpty())
            return
            ordersInteractor.addOrderItem(orderItem, itemCount, specificities)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Action {
                viewOrFinish()?.finishWithMessage(
                    getString(R.string.info_product_added)
                )
            }, Consumer { handleErrorAndFinish(it) })
            .addTo(disposables)
    }

    /**
     * Starts editing the specificities of existing order item itemId. An inactive item fails with
     * a not-found error, which handleErrorAndFinish reports before hiding the editor.
     */
    fun setSpecifs(itemId: String) {
        reset()
        ordersInteractor.getOrderItem(itemId, OrderItem(""))
            .flatMap { orderItem ->
                if (!orderItem.isActive)
                    throw NoSuchElementException(
                        getString(R.string.error_order_item_not_found)
                    )
                // combineLatest waits until both sources have emitted, and firstOrError below
                // keeps only the first combined value.
                Flowable.combineLatest(
                    productsInteractor.observeProductOrDefault(orderItem.productId, Product(0)),
                    ordersInteractor.observeItemSpecificities(itemId),
                    BiFunction { product: Product, specifs: List<ItemSpecificity> ->
                        OrderItemBundle(product, orderItem, specifs) }
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .subscribe(
                Consumer { (product, orderItem, specifs) ->
                    prepareSpecificities(product, orderItem, specifs)
                    // Shows the specificities screen, the only step prepared for this request.
                    dispatchAction()
                },
                Consumer { handleErrorAndFinish(it) }
            )
            .addTo(disposables)
    }

    /**
     * Moves one step back; from the first step this yields CANCEL and the editor is hidden.
     */
    fun goBack() {
        view?.hideSpecificities()
        rewind()
    }

    /**
     * Replays a deferred dispatch, or closes the screen with an empty message if the request
     * finished while no view was bound.
     */
    override fun onBindView(view: ItemEditorView) {
        if (pendingDispatch) {
            dispatchAction()
            pendingDispatch = false
        } else
            if (operation == Operation.FINISH)
                view.finishWithMessage("")
    }

    /**
     * Starts adding product productId with initialCount. Both the product and its specificities
     * must emit once, paired by zip, before the steps are built.
     */
    fun addProduct(productId: Long, initialCount: BigDecimal = BigDecimal.ZERO) {
        reset()
        Flowable
            .zip(
                productsInteractor.observeProduct(productId),
                productsInteractor.observeSpecificities(productId),
                BiFunction { t1: Product, t2: List<Specificity> -> Pair(t1, t2) }
            )
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { (product, specificities) ->
                    applyLoadedProduct(product, specificities, initialCount)
                    dispatchAction()
                },
                Consumer {
                    // A missing product gets its own message with the id; other errors go through
                    // the generic handler.
                    if (it is NoSuchElementException)
                        showError(getFormattedString(R.string.error_product_not_found, productId))
                    else
                        handleError(it)
                    viewOrFinish()?.hideEditor()
                }
            )
            .addTo(disposables)
    }

    private fun handleErrorAndFinish(err: Throwable) {
        handleError(err)
        viewOrFinish()?.hideEditor()
    }

    /**
     * Replaces the step list and returns to its first step.
     */
    private fun setActions(actions: MutableList<Action>) {
        this.actions = actions
        this.actionIndex = 0
    }

    /**
     * Sets up a specificities edit whose only step is SET_SPECIFICITIES, so confirming it reaches
     * END and saves.
     */
    private fun prepareSpecificities(product: Product,
                                     orderItem: OrderItem,
                                     specificities: List<ItemSpecificity>) {
        operation = Operation.SET_SPECIFICITIES
        this.product = product
        this.orderItem = orderItem
        this.specificities = specificities
        setActions(mutableListOf(Action.SET_SPECIFICITIES))
    }

    private fun applyLoadedProduct(product: Product,
                                   specificities: List<Specificity>,
                                   initialCount: BigDecimal
    ) {
        // Starts with no steps, so unless SET_SPECIFICITIES is added, the first dispatch reaches
        // END and adds the item directly.
        setActions(mutableListOf())
        operation = Operation.ADD_PRODUCT
        this.product = product
        // The created order item supplies the starting count kept in itemCount.
        orderItem = ordersInteractor.createOrderItem(product, initialCount)
        itemCount = orderItem.count
        this.specificities = listOf()

        if (!product.isRequestQuantity) {
        }

        // A specificity is selectable when it is not common and fits the product's gravity range
        operator fun Specificity.invoke() =
            !isCommon && gravity >= product.gravityMin && gravity <= product.gravityMax
        // Example: gravities 1, 2 and 5 with range 1..3 and no common entries give two selectable
        // items, so isSingleSpecificity is false.
        val isSingleSpecificity = specificities.count { it() } == 1
        val singleSpecificity = specificities.find { it() }

        if (productsInteractor.needsSpecificities(product)
            && specificities.isNotEmpty()
        ) {
            // With gravityMin above zero and exactly one selectable specificity whose price is
            // zero, that specificity is chosen automatically and no selection step is added.
            if (product.gravityMin > 0 && isSingleSpecificity
                && singleSpecificity != null && singleSpecificity.price.isZero
            ) {
                this.specificities = listOf(
                    ordersInteractor.createSpecificity(orderItem.id, singleSpecificity.id)
                        .apply {
                            sort = 0
                            price = price
                            count = count
                        }
                )
            } else
                actions.add(Action.SET_SPECIFICITIES)
        }
        return
    }

    /**
     * Receives the user's choices, replaces specificities with new entries for the current order
     * item, then advances toward END.
     */
    fun updateSpecificities(itemSpecificities: List<PresentationItemSpecificity>) {
        view?.hideSpecificities()
        specificities =
            itemSpecificities
                .map {
                    ordersInteractor.createSpecificity(orderItem.id, it.specId)
                        .apply {
                            sort = it.sort
                            price = it.price
                            count = it.count
                        }
                }
        // For both requests the SET_SPECIFICITIES step sits at index 0, so advancing reaches END
        // and completes the operation.
        advance()
    }

}
