/*
 * Declares the header's style options; ToggleMargin carries the toggle's start and end margin.
 */
package com.telvilia.mobile.commonui.rds.bussiness.toggleheader

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle

sealed class ToggleHeaderStyle<out T : Any> : ComponentStyle<T> {
    data class ToggleMargin(override val value: Float) : ToggleHeaderStyle<Float>() {
        companion object {
            /**
             * Same 6 the view applies at construction, and the value the delegate falls back to.
             */
            private val DEFAULT: ToggleMargin = ToggleMargin(6f)

            val default: ToggleMargin get() = DEFAULT
        }
    }
}
