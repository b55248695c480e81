/*
 * Value types that describe a tooltip. Position ties a tag to optional coordinates, a gravity and
 * a title-bar flag. Display gathers appearance and behaviour, set through a chained Builder.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget.tooltip

import android.graphics.drawable.Drawable
import android.view.Gravity

import com.telvilia.mobile.rds.parts.Tooltip

class TooltipParams {
    /**
     * x and y default to null and gravity defaults to Gravity.CENTER, so a Position can be given
     * with only a tag.
     */
    data class Position(
        val tag: String,
        val x: Int? = null,
        val y: Int? = null,
        val gravity: Int = Gravity.CENTER,
        val showOverTitleBar: Boolean = false,
    )

    /**
     * The constructor is private, so a Display can only come from Builder.build(). Each property
     * copies the builder's value at build time, so later changes to the builder leave an already
     * built Display unchanged. Object values such as the Drawable and Runnable are shared, not
     * copied.
     */
    class Display private constructor(builder: Builder) {
        val tag = builder.tag
        val style = builder.style
        val text = builder.text
        val width = builder.width
        val arrowPosition = builder.arrowPosition
        val arrowOffset = builder.arrowOffset
        val arrowPercentageOffset = builder.arrowPercentageOffset
        val duration = builder.duration
        val clickAction = builder.clickAction
        val endIcon = builder.endIcon
        val endIconPosition = builder.endIconPosition
        val persistent = builder.persistent

        /**
         * The tag is fixed when the builder is made, and every other setting starts at the default
         * shown. Each with method changes this same builder and returns it, so calls chain. The
         * vars are public, so they can also be set directly.
         */
        class Builder(val tag: String) {
            var style: Tooltip.Style = Tooltip.Style.MEDIUM
            var text: CharSequence? = null
            var width: Int? = null
            var arrowPosition: Tooltip.ArrowPosition = Tooltip.ArrowPosition.TOP_CENTER
            /**
             * The builder does not check these two offsets against each other, so both can be set
             * at once.
             */
            var arrowOffset: Int? = null
            var arrowPercentageOffset: Float? = null
            /**
             * The default is 0L, not null. Because withDuration accepts null, 0 and null stay two
             * separate states.
             */
            var duration: Long? = 0L
            var endIcon: Drawable? = null
            var endIconPosition: Tooltip.EndIconPosition = Tooltip.EndIconPosition.TOP
            var clickAction: Runnable? = null
            var persistent: Boolean = false
                private set

            fun withStyle(style: Tooltip.Style): Builder {
                this.style = style
                return this
            }

            fun withText(text: CharSequence?): Builder {
                this.text = text
                return this
            }

            fun withWidth(width: Int?): Builder {
                this.width = width
                return this
            }

            fun withArrowOffset(arrowOffset: Int?): Builder {
                this.arrowOffset = arrowOffset
                return this
            }

            fun withArrowPercentageOffset(arrowPercentageOffset: Float?): Builder {
                this.arrowPercentageOffset = arrowPercentageOffset
                return this
            }

            fun withArrowPosition(arrowPosition: Tooltip.ArrowPosition): Builder {
                this.arrowPosition = arrowPosition
                return this
            }

            fun withClickAction(clickAction: Runnable?): Builder {
                this.clickAction = clickAction
                return this
            }

            fun withDuration(duration: Long?): Builder {
                this.duration = duration
                return this
            }

            fun withEndIcon(endIcon: Drawable?): Builder {
                this.endIcon = endIcon
                return this
            }

            fun withEndIconPosition(endIconPosition: Tooltip.EndIconPosition): Builder {
                this.endIconPosition = endIconPosition
                return this
            }

            /**
             * Can be called more than once. Each call gives a new Display holding the builder's
             * current values.
             */
            fun build(): Display {
                return Display(this)
            }
        }
    }
}
