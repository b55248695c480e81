/*
 * Defines the container button's style values as small data classes, each wrapping one value (a
 * color StateList or a Float) exposed as ComponentStyle.value. BackgroundColor, FontColor and
 * FontSize return one shared default instance from getDefault(), and ContainerButtonStyleBuilder
 * collects instances of these classes into a style list.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.stateList

interface ContainerButtonStyle<T> : ComponentStyle<T> {

    data class BackgroundColor(override val value: StateList<Int>) : ContainerButtonStyle<StateList<Int>> {
        companion object {
            fun getDefault(): BackgroundColor = DEFAULT

            val DEFAULT = BackgroundColor(StateList(0))
        }
    }

    data class FontColor(override val value: StateList<Int>) : ContainerButtonStyle<StateList<Int>> {
        companion object {
            fun getDefault(): FontColor = DEFAULT

            val DEFAULT = FontColor(
                stateList {
                    // 0xFF000000 is a Long literal because it exceeds Int.MAX_VALUE; toInt() keeps
                    // the low 32 bits, giving -16777216, the ARGB int for opaque black.
                    val COLOR_BLACK: Int = 0xFF000000.toInt()
                    setDefault(COLOR_BLACK)
                },
            )
        }
    }

    /**
     * Implements ComponentStyle directly rather than ContainerButtonStyle, so it is not matched by
     * type checks against ContainerButtonStyle.
     */
    data class FontSize(override val value: Float) : ComponentStyle<Float> {

        /**
         * Lets integer sizes be passed as they are, e.g. 14 becomes 14.0f; the builder's
         * setFontSize(Int) relies on this.
         */
        constructor(value: Int) : this(value.toFloat())

        companion object {
            fun getDefault(): FontSize = DEFAULT

            val DEFAULT = FontSize(14.0f)
        }
    }

    data class IconAlpha(override val value: Float) : ContainerButtonStyle<Float> {
        companion object {
            private val DEFAULT = IconAlpha(1.0f)
        }
    }

    data class IconSize(override val value: Float) : ContainerButtonStyle<Float> {
        companion object {
            private val DEFAULT = IconSize(12.0f)
        }
    }

    data class IconTintColor(override val value: StateList<Int>) : ContainerButtonStyle<StateList<Int>> {
        companion object {
            private val DEFAULT = IconTintColor(StateList())
        }
    }
}
