/*
 * Shows an order as one list that mixes an optional connection row, an optional minimum-sum row,
 * the order items and a closing carousel of recommendations. Each setter stores its part and calls
 * rebuildItems, which puts the rows in that fixed order and passes them to setItems. Order rows
 * that are editable and VIRTUAL get swipe and a CountStepper. The adapter is the stepper callback
 * and tracks the expanded stepper through selectedItemId, collapsing it across attached
 * RecyclerViews in resetCounters.
 */
package ru.talnotec.guest.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.ProductItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.databinding.ItemOrderConnectionBinding
import ru.talnotec.guest.databinding.ItemOrderItemSwipableBinding
import ru.talnotec.guest.databinding.ItemOrderMinSumBinding
import ru.talnotec.guest.databinding.ItemRecommendationsBinding
import ru.talnotec.guest.presentation.order.OrderMinSum
import ru.talnotec.guest.presentation.order.model.OrderItemPresentation
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.binding.BindingViewHolder
import ru.talnotec.guest.view.adapter.binding.CollectionAdapter
import ru.talnotec.guest.view.behavior.OrderItemCallback
import ru.talnotec.guest.view.behavior.ProductsCallback
import ru.talnotec.guest.view.layout_manager.PeekingLinearLayoutManager
import ru.talnotec.guest.view.widget.CountStepper
import ru.talnotec.util.setClickListener
import ru.talnotec.util.setVisible

class OrderItemsWithRecommendationsAdapter(
		private val context: Context
) : CollectionAdapter<Any, BindingViewHolder<*>>(), CountStepper.Callback {

	private var callback: Callback? = null
	private var minSum: OrderMinSum? = null
	private var showConnection = false
	private var orderItems: List<OrderItemPresentation> = emptyList()
	private var recommendations: Recommendations = Recommendations(emptyList())

	/**
	 * Keeps swipe open or closed state per item id across recycled views; init lets at most one
	 * row be open at a time.
	 */
	private val viewBinderHelper = ViewBinderHelper()
	// Item placed first in the list when the connection row is shown
	private val connectionPlaceholder = "ConnectionPlaceholder"

	/**
	 * Id of the order item whose stepper is expanded; while it is empty, resetCounters returns at
	 * once.
	 */
	private var selectedItemId = ""
	/**
	 * Filled on attach and emptied on detach so resetCounters can reach the laid-out stepper
	 * views.
	 */
	private val attachedRecyclerViews = mutableListOf<RecyclerView>()

	init {
		viewBinderHelper.setOpenOnlyOne(true)
	}

	interface Callback : ProductsCallback, OrderItemCallback

	/**
	 * View types are the layout ids themselves, which onCreateViewHolder inflates directly;
	 * anything that is not a String, Recommendations or order item falls to the min-sum layout.
	 */
	override fun getItemViewType(position: Int): Int = when (getItem(position)) {
		is String -> R.layout.item_order_connection
		is Recommendations -> R.layout.item_recommendations
		is OrderItemPresentation -> R.layout.item_order_item_swipable
		else -> R.layout.item_order_min_sum
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		attachedRecyclerViews += recyclerView
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		super.onDetachedFromRecyclerView(recyclerView)
		attachedRecyclerViews -= recyclerView
	}

	fun getCallback(): Callback? = callback

	fun setCallback(callback: Callback?) {
		this.callback = callback
	}

	/**
	 * The connection, min-sum and recommendations rows each appear at most once, so a matching
	 * type is enough. Order items match by id alone, e.g. two presentations with id "a" count as
	 * the same row.
	 */
	override fun areItemsEqual(newItem: Any, oldItem: Any): Boolean = when {
		newItem is OrderMinSum && oldItem is OrderMinSum
				|| newItem is Recommendations && oldItem is Recommendations
				|| newItem is String && oldItem is String -> true
		newItem is OrderItemPresentation && oldItem is OrderItemPresentation -> newItem.id == oldItem.id
		else -> false
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
		// viewType is a layout id, so it is inflated as is; only the recommendations row needs
		// extra setup here.
		val itemBinding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
		when (itemBinding) {
			is ItemRecommendationsBinding -> {
				itemBinding.recommendations.apply {
					layoutManager = PeekingLinearLayoutManager(
							peakingPartVisible = 0.5f,
							context = this@OrderItemsWithRecommendationsAdapter.context,
							orientation = RecyclerView.HORIZONTAL,
							reverseLayout = false
					)
					// The nested adapter gets the callback held when the holder is created; a
					// later setCallback does not reach holders that already exist.
					adapter = RecommendationsAdapter().apply {
						setCallback(callback)
					}
				}
			}
		}
		return BindingViewHolder(itemBinding)
	}

	fun setShowConnection(showConnection: Boolean) {
		if (this.showConnection != showConnection) {
			this.showConnection = showConnection
			rebuildItems()
		}
	}

	/**
	 * Rows go in a fixed order: connection, min sum only when above zero, order items, then
	 * recommendations only when both order items and recommendations are non-empty. E.g.
	 * connection hidden, min sum 0, two items and no recommendations give just the two item rows.
	 */
	private fun rebuildItems() {
		val newItems = mutableListOf<Any>()
		if (this.showConnection) newItems.add(connectionPlaceholder)
		this.minSum?.takeIf { it.minSum > BigDecimal.ZERO }?.let { newItems.add(it) }
		newItems.addAll(this.orderItems)
		if (this.orderItems.isNotEmpty() && this.recommendations.items.isNotEmpty()) {
			newItems.add(this.recommendations)
		}
		setItems(newItems)
	}

	fun setMinSum(minSum: OrderMinSum?) {
		// Skips the rebuild only when the value stays null; any other call rebuilds, even with an
		// equal value.
		if (minSum == null && this.minSum == null) return
		this.minSum = minSum
		rebuildItems()
	}

	fun setRecommendations(recommendations: List<ProductItem>) {
		// Skips only when the list stays empty; otherwise the list is wrapped again and the rows
		// rebuilt.
		if (recommendations.isEmpty() && this.recommendations.items.isEmpty()) return
		this.recommendations = Recommendations(recommendations)
		rebuildItems()
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
		val item = getItem(position)
		when (val binding = holder.binding) {
			is ItemOrderItemSwipableBinding -> {
				val mainLayoutBinding = binding.itemBinding
				item as OrderItemPresentation
				// Ties the swipe layout to the item id so its open state follows the item rather
				// than the recycled view.
				viewBinderHelper.bind(binding.swipeLayout, item.id)

				binding.presentation = item
				binding.callback = callback
				// The strike-through is cleared as well as set because a recycled view keeps the
				// paint flags of its previous item.
				if (item.status == OrderItemStatus.CANCELED) {
					mainLayoutBinding.productName.apply { paintFlags = paintFlags or STRIKE_THRU_TEXT_FLAG }
				} else {
					mainLayoutBinding.productName.apply { paintFlags = paintFlags and STRIKE_THRU_TEXT_FLAG.inv() }
				}
				// Only editable VIRTUAL items get swipe, the stepper and click handling; every
				// other row is locked and stripped in the else branch.
				if (item.isEditable && item.status == OrderItemStatus.VIRTUAL) {
					binding.swipeLayout.apply {
						setLockDrag(false)
						setSwipeListener(object : SwipeRevealLayout.SimpleSwipeListener() {
							override fun onSlide(layout: SwipeRevealLayout?, slideOffset: Float) {
								// Any slide of this row collapses its stepper.
								mainLayoutBinding.counterStepper.collapse()
								super.onSlide(layout, slideOffset)
							}
						})
					}
					mainLayoutBinding.counterStepper.apply {
						setCallback(this@OrderItemsWithRecommendationsAdapter)
						// The tag lets the stepper callbacks below recover which item the stepper
						// belongs to.
						tag = item
					}
					mainLayoutBinding.container.setOnClickListener {
						resetCounters()
					}
					// Restores the expanded state after recycling from selectedItemId, not from
					// the view.
					if (selectedItemId == item.id) {
						mainLayoutBinding.counterStepper.expand()
					} else {
						mainLayoutBinding.counterStepper.collapse()
					}
					if (!item.isAddEnabled) {
						mainLayoutBinding.counterStepper.disableAdd()
					}
					mainLayoutBinding.productAdditional.setClickListener {
						resetCounters()
						callback?.onItemClick(item)
					}
				} else {
					binding.swipeLayout.apply {
						// Locks the swipe and closes it without animation, so a recycled row that
						// was open does not stay open.
						setLockDrag(true)
						close(false)
					}
					mainLayoutBinding.container.setOnTouchListener(null)
					mainLayoutBinding.counterStepper.apply {
						hide()
					}
					mainLayoutBinding.productAdditional.setOnClickListener(null)
				}
				mainLayoutBinding.productAdditional.bindAdditionalText(item)
			}
			is ItemRecommendationsBinding -> {
				item as Recommendations
				(binding.recommendations.adapter as RecommendationsAdapter).setItems(item.items)
			}
			is ItemOrderMinSumBinding -> {
				// Falls back to zero and an empty suffix when no min sum is stored.
				binding.minSum = minSum?.minSum ?: BigDecimal.ZERO
				binding.sumSuffix = minSum?.currency ?: ""
			}
			is ItemOrderConnectionBinding -> {
				binding.connectButton.setOnClickListener {
					callback?.onConnectClick()
				}
			}
		}
		// Forces data binding to apply now instead of on the next frame.
		holder.binding.executePendingBindings()
	}

	fun setOrderItems(newItems: List<OrderItemPresentation>) {
		// Items are shown in ascending sort order. Swipe is then unlocked for editable ids and
		// locked for the rest before the rows are rebuilt.
		this.orderItems = newItems.sortedBy { it.sort }
		orderItems.groupBy { it.isEditable }
				.let { items ->
					items[true]?.run { viewBinderHelper.unlockSwipe(*map { it.id }.toTypedArray()) }
					items[false]?.run { viewBinderHelper.lockSwipe(*map { it.id }.toTypedArray()) }
				}
		rebuildItems()
	}

	/**
	 * Increase and decrease pass the tagged item to the callback; a stepper without an order item
	 * tag is ignored.
	 */
	override fun onIncrease(stepper: CountStepper) {
		(stepper.tag as? OrderItemPresentation)?.let {
			callback?.onItemAdd(it)
		}
	}

	/**
	 * resetCounters runs first, while selectedItemId still holds the previous id, so the stepper
	 * expanded earlier collapses before this item becomes the selected one.
	 */
	override fun onExpand(stepper: CountStepper) {
		(stepper.tag as? OrderItemPresentation)?.let {
			resetCounters()
			selectedItemId = it.id
		}
	}

	override fun onDecrease(stepper: CountStepper) {
		(stepper.tag as? OrderItemPresentation)?.let {
			callback?.onItemDecrease(it)
		}
	}

	override fun onCollapse(stepper: CountStepper) {
		// Clears the selection only if the collapsing stepper is the selected one, so collapsing
		// some other row leaves it in place.
		if ((stepper.tag as? OrderItemPresentation)?.id == selectedItemId) {
			selectedItemId = ""
		}
	}


	/**
	 * Shows the prompt text when there are no specifs but they can be added to an editable item,
	 * lists the specifs when there are any, and hides the view otherwise. E.g. Cheese with count 1
	 * and Sauce with count 2 give "Cheese, Sauce x 2".
	 */
	private fun TextView.bindAdditionalText(product: OrderItemPresentation) {
		when {
			product.specifs.isEmpty() && product.areSpecifsAble && product.isEditable -> {
				text = resources.getString(R.string.additionally_description)
				setVisible(true)
			}
			product.specifs.isNotEmpty() -> {
				val specifs = product.specifs.fold("") { acc, next ->
					acc.join(if (next.count > 1) "${next.name} x ${next.count}" else next.name)
				}
				text = specifs
				setVisible(true)
			}
			else -> {
				setVisible(false)
			}
		}
	}

	/**
	 * Adds to the accumulator with a comma, with no leading comma before the first entry.
	 */
	private fun String.join(spec: String): String = when {
		isEmpty() -> spec
		else -> "$this, $spec"
	}

	/**
	 * Scans only the children currently laid out in each attached RecyclerView and collapses the
	 * stepper whose tag id matches the selection.
	 */
	private fun resetCounters() {
		if (selectedItemId.isEmpty()) return
		attachedRecyclerViews.forEach { rv ->
			rv.layoutManager?.also { layoutManager ->
				(0 until layoutManager.childCount).forEach { index ->
					layoutManager.getChildAt(index)?.findViewById<CountStepper>(R.id.counterStepper)?.also {
						val item = it.tag as? OrderItemPresentation
						if (item?.id == selectedItemId) {
							it.collapse()
						}
					}
				}
			}
		}
	}

}
