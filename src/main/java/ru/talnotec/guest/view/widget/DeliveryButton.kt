/*
 * A MaterialButton made checkable at construction; it defaults to the theme's materialButtonStyle,
 * like a plain MaterialButton.
 */
package ru.talnotec.guest.view.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * A button for one delivery choice: a tap toggles its checked state.
 */
class DeliveryButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        isCheckable = true
    }
}
