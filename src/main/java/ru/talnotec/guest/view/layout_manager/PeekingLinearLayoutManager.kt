/*
 * Makes each item of a linear RecyclerView take the list's inner size divided by one plus
 * peakingPartVisible, minus the item's own margins along the orientation. The size is written into
 * the child's layout params before the standard measuring runs. The item's own width or height
 * from its layout is therefore overwritten on every measure.
 */
package ru.talnotec.guest.view.layout_manager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sizes every child so that one child and peakingPartVisible of the next fill the list along its
 * orientation; 0.5 leaves half of the next card showing, hinting that the list scrolls.
 */
class PeekingLinearLayoutManager(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean,
        private val peakingPartVisible: Float
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        if (orientation == RecyclerView.HORIZONTAL) {
            // Example: 1080 px wide with no padding and 0.5 gives 1080 / 1.5 = 720, minus the left
            // and right margins.
            params.width = ((width - paddingLeft - paddingRight) / (1 + peakingPartVisible)).toInt() - params.leftMargin - params.rightMargin
        } else {
            params.height = ((height - paddingTop - paddingBottom) / (1 + peakingPartVisible)).toInt() - params.topMargin - params.bottomMargin
        }
        // The superclass measures with the params just overwritten, so the computed size wins.
        super.measureChildWithMargins(child, widthUsed, heightUsed)
    }
}
