/*
 * Builds a horizontal row of three text views in code: minus, the count and plus. The expanded
 * flag tracks whether minus and plus are visible, and expand and collapse change it and notify the
 * callback. setCallback puts the row back to collapsed and addable, so a reused stepper always
 * starts from the same state.
 */
package ru.talnotec.guest.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.math.BigDecimal

/**
 * Shows an item count. A tap on the collapsed count expands it into minus and plus buttons, which
 * report to the callback; collapse() folds them again.
 */
class CountStepper @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Callback {
        fun onIncrease(stepper: CountStepper)
        fun onDecrease(stepper: CountStepper)
        fun onExpand(stepper: CountStepper)
        fun onCollapse(stepper: CountStepper)
    }

    private var callback: Callback? = null
    /**
     * False means only the count shows. The early returns in expand and collapse check it, so each
     * callback fires once per real change.
     */
    private var expanded = false

    private val decreaseButton = createButton("\u2212") { callback?.onDecrease(this) }
    /**
     * Tapping the count expands the row; there is no tap that collapses it, only collapse() or
     * hide().
     */
    private val countView = createButton("") { expand() }
    private val increaseButton = createButton("+") { callback?.onIncrease(this) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(decreaseButton)
        addView(countView)
        addView(increaseButton)
        // The row starts collapsed: only the count is visible.
        showButtons(false)
    }

    /**
     * Binding a row starts here: the stepper is shown collapsed with adding enabled, before the
     * row's own expand(), disableAdd() or hide().
     */
    fun setCallback(callback: Callback) {
        this.callback = callback
        visibility = VISIBLE
        increaseButton.isEnabled = true
        expanded = false
        showButtons(false)
    }

    /**
     * The count is shown without trailing zeros, as 2 or 0.5.
     */
    fun setCount(count: BigDecimal?) {
        // A null count shows as empty text; 2.50 shows as "2.5".
        countView.text = count?.stripTrailingZeros()?.toPlainString() ?: ""
    }

    /**
     * The callback hears of the expansion first, so it can collapse another stepper.
     */
    fun expand() {
        if (expanded) return
        callback?.onExpand(this)
        expanded = true
        showButtons(true)
    }

    fun collapse() {
        if (!expanded) return
        expanded = false
        showButtons(false)
        // Unlike expand, the callback hears of the collapse after the buttons are hidden.
        callback?.onCollapse(this)
    }

    fun disableAdd() {
        // Only setCallback enables the plus button again.
        increaseButton.isEnabled = false
    }

    fun hide() {
        // Collapsing first means an expanded stepper still reports onCollapse before it
        // disappears.
        collapse()
        visibility = GONE
    }

    private fun showButtons(visible: Boolean) {
        decreaseButton.visibility = if (visible) VISIBLE else GONE
        increaseButton.visibility = if (visible) VISIBLE else GONE
    }

    private fun createButton(text: String, onClick: () -> Unit) = TextView(context).apply {
        // 8 dp in pixels, for example 24 px at density 3.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        gravity = Gravity.CENTER
        this.text = text
        setOnClickListener { onClick() }
    }
}
