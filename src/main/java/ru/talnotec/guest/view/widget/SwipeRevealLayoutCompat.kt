/*
 * Replaces the base measurement with two passes over the children, then picks the layout's own
 * size from the incoming spec modes. The first pass measures every child against the parent's
 * specs to find the largest sizes, favouring wrap_content children on the axis chosen by dragEdge.
 * The second pass builds new specs from those sizes, writes them into the other children's layout
 * params and measures every child again.
 */
package ru.talnotec.guest.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.chauthai.swipereveallayout.SwipeRevealLayout

/**
 * SwipeRevealLayout с собственным измерением дочерних view
 */
@SuppressLint("PrivateResource")
class SwipeRevealLayoutCompat : SwipeRevealLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAtrr: Int) : super(context, attributeSet, defStyleAtrr){
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With zero or one child the method throws before anything is measured.
        if (childCount < 2) {
            throw RuntimeException("Layout must have two children")
        }
        // The layout's own params decide below whether a MATCH_PARENT dimension takes the computed
        // size.
        val params = layoutParams

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        var desiredWidth = 0
        var desiredHeight = 0
        var maxWidth = 0
        var maxHeight = 0


        // first find the largest child
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childParams = child.layoutParams
            // measure child
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // With dragEdge 1 or 2, wrap_content heights go to desiredHeight and all others to
            // maxHeight; a 40px wrap_content child next to a 60px match_parent child gives
            // desiredHeight 40 and maxHeight 60, so 40 wins.
            if (childParams.height == ViewGroup.LayoutParams.WRAP_CONTENT &&
                    (dragEdge == 1 || dragEdge == 2)) {
                desiredHeight = Math.max(child.measuredHeight, desiredHeight)
            } else {
                maxHeight = Math.max(child.measuredHeight, maxHeight)
            }
            if (childParams.width == ViewGroup.LayoutParams.WRAP_CONTENT &&
                    (dragEdge == 4 || dragEdge == 8)) {
                desiredWidth = Math.max(child.measuredWidth, desiredWidth)
            } else {
                maxWidth = Math.max(child.measuredWidth, maxWidth)
            }
        }

        // Zero means no child qualified or all qualifying ones measured zero, so the largest other
        // size is used.
        if (desiredHeight == 0)
            desiredHeight = maxHeight

        if (desiredWidth == 0)
            desiredWidth = maxWidth

        // create new measure spec using the largest child width
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(desiredWidth, widthMode)
        // Height is forced EXACTLY while width keeps the parent's mode; the sizes read back below
        // are the chosen child sizes, not the parent's spec sizes.
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY)

        val measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        val measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)

        var i = 0
        val n = childCount
        while (i < n) {
            val child = getChildAt(i)

            val childParams = child.layoutParams
            if (childParams != null) {
                // The write persists: in the example above the 60px child's height becomes 40, so
                // later passes see a fixed 40 instead of MATCH_PARENT.
                if (childParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    childParams.height = measuredHeight
                }
                if (childParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    childParams.width = measuredWidth
                }
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            i += 1
        }

        // With non-negative padding, this padded size survives only in UNSPECIFIED mode without
        // MATCH_PARENT params; EXACTLY and AT_MOST both end at the child-derived size, so
        // desiredWidth 300 with 16px padding per side gives 332 only in UNSPECIFIED, otherwise
        // 300.
        var width = desiredWidth + paddingLeft + paddingRight
        var height = desiredHeight + paddingTop + paddingBottom

        // Measure Width
        if (widthMode == View.MeasureSpec.EXACTLY) {
            // Must be this size
            width = measuredWidth
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            // Can't be bigger than...
            if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                width = measuredWidth
            }
            if (width > measuredWidth) {
                width = measuredWidth
            }
        } else {
            // Be whatever you want
            if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                width = measuredWidth
            }
        }

        // Measure Height
        if (heightMode == View.MeasureSpec.EXACTLY) {
            // Must be this size
            height = measuredHeight
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            // Can't be bigger than...
            if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                height = measuredHeight
            }

            if (height > measuredHeight) {
                height = measuredHeight
            }
        } else {
            // Be whatever you want
            if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                height = measuredHeight
            }
        }

        setMeasuredDimension(width, height)
    }
}
