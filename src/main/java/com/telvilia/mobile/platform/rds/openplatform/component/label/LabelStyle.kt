/*
 * Defines the full set of style values a label accepts, each a data class wrapping one typed value
 * exposed through ComponentStyle's `value`. Most kinds carry a companion `defaultInstance`, and
 * defaultLabelStyles gathers some of them. Font color has two linked forms. FontColor holds
 * resolved color ints, while TokenizedFontColor holds theme color tokens and becomes a FontColor
 * once evaluated against a Theme. Each of the two returns the other's class from getShadowClass.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.label

import android.content.Context
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.SizeUnit
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Sp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Typography
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.key.ColorToken
import com.telvilia.mobile.rds.parts.util.getColorSafely
import java.util.AbstractMap

/**
 * Being sealed, the subclasses below are the only label styles, so a `when` over LabelStyle can be
 * exhaustive.
 */
sealed class LabelStyle<T> : ComponentStyle<T> {
    data class StrikeThrough(override val value: Boolean) : LabelStyle<Boolean>() {
        companion object {
            val defaultInstance: StrikeThrough = StrikeThrough(false)
        }
    }

    data class FontStyle(override val value: Typography.FontStyle) : LabelStyle<Typography.FontStyle>() {
        companion object {
            val defaultInstance: FontStyle = FontStyle(Typography.FontStyle.REGULAR)
        }
    }

    data class LetterSpacing(override val value: Float) : LabelStyle<Float>() {
        companion object {
            val defaultInstance: LetterSpacing = LetterSpacing(0f)
        }
    }

    data class RichTextClickable(override val value: Boolean) : LabelStyle<Boolean>() {
        companion object {
            val defaultInstance: RichTextClickable = RichTextClickable(false)
        }
    }

    data class UnderLine(override val value: Boolean) : LabelStyle<Boolean>() {
        companion object {
            private val defaultInstance: UnderLine = UnderLine(false)
        }
    }

    /**
     * LineHeight has no default instance, so defaultLabelStyles carries no line height.
     */
    data class LineHeight(override val value: SizeUnit) : LabelStyle<SizeUnit>()

    data class TextEllipsis(override val value: Typography.TextEllipsis) : LabelStyle<Typography.TextEllipsis>() {
        companion object {
            val defaultInstance: TextEllipsis = TextEllipsis(Typography.TextEllipsis.END)
        }
    }

    data class TextAlignment(override val value: Typography.TextAlignment) : LabelStyle<Typography.TextAlignment>() {
        companion object {
            val defaultInstance: TextAlignment = TextAlignment(Typography.TextAlignment.START)
        }
    }

    data class FontWeight(override val value: Typography.FontWeight) : LabelStyle<Typography.FontWeight>() {
        companion object {
            val defaultInstance: FontWeight = FontWeight(Typography.FontWeight.REGULAR)
        }
    }

    data class FontColor(override val value: StateList<Int>) : LabelStyle<StateList<Int>>() {

        /**
         * Wraps a single color int as a StateList with one entry keyed by StateList.wildcard; for
         * example, FontColor(c) holds only the pair (wildcard, c).
         */
        constructor(value: Int) : this(StateList(listOf(AbstractMap.SimpleImmutableEntry(StateList.wildcard, value))))

        /**
         * Pairs with TokenizedFontColor.getShadowClass, which points back here.
         */
        override fun getShadowClass() = TokenizedFontColor::class.java

        companion object {
            /**
             * There is no static defaultInstance because the default color must be read through a
             * Context.
             */
            fun fromContext(context: Context) = FontColor(getDefaultColor(context))

            /**
             * The default is the rds_bluegray_900 color resource, fetched with getColorSafely.
             */
            fun getDefaultColor(context: Context) = context.getColorSafely(
                R.color.rds_bluegray_900,
            )
        }
    }

    data class FontSize(override val value: SizeUnit) : LabelStyle<SizeUnit>() {
        companion object {
            /**
             * Defaults to 14 in Sp units.
             */
            val defaultInstance: FontSize = FontSize(Sp(14))
        }
    }

    data class MaxLines(override val value: Int) : LabelStyle<Int>() {
        companion object {
            /**
             * Int.MAX_VALUE as the default places no practical cap on line count.
             */
            val defaultInstance: MaxLines = MaxLines(Int.MAX_VALUE)
        }
    }

    data class TokenizedFontColor(override val value: StateList<ColorToken>) : LabelStyle<StateList<ColorToken>>() {

        /**
         * Resolves every token in `value` against the given theme with StateList.resolveTokens and
         * wraps the result, so the concrete colors exist only once a Theme is supplied.
         */
        override fun evaluate(theme: Theme): FontColor = FontColor(StateList.resolveTokens(value, theme))

        override fun getShadowClass() = FontColor::class.java
    }
}
