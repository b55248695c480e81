package com.telvilia.mobile.platform.rds.openplatform.component.button

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image

/**
 * @property text A text of button.  [android.text.Spanned] is allowed.
 * @property startImage An icon placed in front of text.
 * @property endImage An icon placed behind text.
 */
data class TextButtonState(
    val text: CharSequence?,
    val startImage: Image? = null,
    val endImage: Image? = null,
    override val enabled: Boolean = true,
    override val styles: List<ComponentStyle<*>> = listOf()
) : ComponentState() {
    override fun copyWithStyles(styles: List<ComponentStyle<*>>): TextButtonState {
        // An equal style list returns this same instance, so no new state object is created. List
        // equality is structural.
        return if (styles != this.styles) {
            copy(styles = styles)
        } else {
            this
        }
    }
}
