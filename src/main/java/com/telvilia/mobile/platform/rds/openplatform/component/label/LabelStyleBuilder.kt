/*
 * Accumulates label styles into the `styles` list inherited from ComponentStyleBuilder, which
 * starts from the optional base styles. Each add method either wraps a raw value in the matching
 * LabelStyle or appends an already built LabelStyle as is. Bare numeric sizes are treated as Sp.
 * No method checks for an existing style of the same kind, so repeated calls append further
 * entries, and build in the superclass decides what the result holds.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.label

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.SizeUnit
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Sp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Typography
import com.telvilia.mobile.platform.rds.token.key.ColorToken

class LabelStyleBuilder(
    baseStyles: List<ComponentStyle<*>>? = null,
) : ComponentStyleBuilder(baseStyles) {

    /**
     * Float and Int overloads both wrap in Sp; use the SizeUnit overload for any other unit.
     */
    fun addFontSize(value: Float) {
        styles.add(LabelStyle.FontSize(Sp(value)))
    }

    fun addFontSize(value: Int) {
        styles.add(LabelStyle.FontSize(Sp(value)))
    }

    /**
     * A single int becomes a wildcard-only StateList through FontColor's secondary constructor.
     */
    fun addFontColor(value: Int) {
        styles.add(LabelStyle.FontColor(value))
    }

    fun addFontColor(value: StateList<Int>) {
        styles.add(LabelStyle.FontColor(value))
    }

    /**
     * Tokens are stored unresolved; they turn into colors only when TokenizedFontColor.evaluate
     * receives a Theme.
     */
    fun addTokenizedFontColor(value: StateList<ColorToken>) {
        styles.add(LabelStyle.TokenizedFontColor(value))
    }

    fun addFontSize(value: SizeUnit) {
        styles.add(LabelStyle.FontSize(value))
    }

    /**
     * No range check is made here.
     */
    fun addMaxLines(value: Int) {
        styles.add(LabelStyle.MaxLines(value))
    }

    fun addTextEllipsis(value: LabelStyle.TextEllipsis) {
        styles.add(value)
    }

    fun addTextEllipsis(value: Typography.TextEllipsis) {
        styles.add(LabelStyle.TextEllipsis(value))
    }

    fun addFontWeight(value: Typography.FontWeight) {
        styles.add(LabelStyle.FontWeight(value))
    }

    fun addFontWeight(value: LabelStyle.FontWeight) {
        styles.add(value)
    }

    fun addStrikeThrough(value: Boolean) {
        styles.add(LabelStyle.StrikeThrough(value))
    }

    fun addTextAlignment(value: Typography.TextAlignment) {
        styles.add(LabelStyle.TextAlignment(value))
    }

    fun addTextAlignment(value: LabelStyle.TextAlignment) {
        styles.add(value)
    }

    fun addLineHeight(value: SizeUnit) {
        styles.add(LabelStyle.LineHeight(value))
    }

    /**
     * As with font size, a bare Float or Int line height is taken as Sp.
     */
    fun addLineHeight(value: Float) {
        styles.add(LabelStyle.LineHeight(Sp(value)))
    }

    fun addLineHeight(value: Int) {
        styles.add(LabelStyle.LineHeight(Sp(value)))
    }

    fun addLetterSpacing(value: Float) {
        styles.add(LabelStyle.LetterSpacing(value))
    }
}
