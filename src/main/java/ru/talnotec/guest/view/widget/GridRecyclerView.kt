/*
 * Reads android:columnWidth once in init. After every measure it sets the span count of a
 * GridLayoutManager to the number of columns of that width that fit inside the padding.
 */
package ru.talnotec.guest.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView laid out as a grid with as many columns as android:columnWidth (48dp when not
 * set) fits into its width, unless the layout names another layout manager.
 */
class GridRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val columnWidth: Int

    init {
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.columnWidth))
        columnWidth = attributes.getDimensionPixelSize(0, (48 * resources.displayMetrics.density).toInt())
        attributes.recycle()
        // A layout manager named in the layout XML is already set by the RecyclerView constructor,
        // so the single-span grid is only a fallback.
        if (layoutManager == null) layoutManager = GridLayoutManager(context, 1)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        (layoutManager as? GridLayoutManager)?.spanCount =
                maxOf(1, (measuredWidth - paddingLeft - paddingRight) / columnWidth)
    }
}
