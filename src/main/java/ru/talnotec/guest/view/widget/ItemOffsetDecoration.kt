/*
 * Gives every item fixed spacing on all four sides, resolved from dimension resources once at
 * construction.
 */
package ru.talnotec.guest.view.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the offset dimension round every item; horizontal and vertical, when given, replace it on
 * the left and right or on the top and bottom.
 */
class ItemOffsetDecoration(
        context: Context,
        @DimenRes offset: Int,
        @DimenRes horizontal: Int = offset,
        @DimenRes vertical: Int = offset
) : RecyclerView.ItemDecoration() {

    /**
     * offset only supplies the defaults: when both horizontal and vertical are given it is never
     * read. Neighbours each add their own offset, so the gap between two items is twice the value.
     */
    private val horizontalOffset = context.resources.getDimensionPixelSize(horizontal)
    private val verticalOffset = context.resources.getDimensionPixelSize(vertical)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontalOffset, verticalOffset, horizontalOffset, verticalOffset)
    }
}
