/*
 * Derives the styling of a discount-rate component from a Size. createLabelState builds a bold,
 * centered, single-line label whose font size, start padding and minimum height come from the size
 * helpers below. createStyles gives the container the same minimum height through
 * getDimensionForSize, so label and container stay equally tall.
 */
@file:JvmName("DiscountRateAnatomyKt")

package com.telvilia.mobile.platform.rds.openplatform.component.discountrate

import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.stateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Typography
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelStyle
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import com.telvilia.mobile.platform.rds.token.key.ColorToken

internal fun createLabelState(size: Size, enabled: Boolean, content: CharSequence?): LabelState {
    return LabelState(
        text = content,
        isEnabled = enabled,
        styles = buildLabelStyles {
            addTokenizedFontColor(createWhiteStateList())
            addFontSize(getLabelFontSize(size))
            addFontWeight(LabelStyle.FontWeight(Typography.FontWeight.BOLD))
            // With one line and the default ellipsis on the next line, text that overflows is cut
            // off rather than wrapped.
            addMaxLines(1)
            addTextEllipsis(LabelStyle.TextEllipsis.defaultInstance)
            setPaddingStart(getLabelPadding(size))
            addTextAlignment(LabelStyle.TextAlignment(Typography.TextAlignment.CENTER))
            addMinHeight(getDimensionForSize(size))
        }
    )
}

internal fun createStyles(size: Size): List<ComponentStyle<*>> {
    // The finally block closes the trace section even if buildStyles throws, so begin and end stay
    // paired.
    try {
        if (isTracingEnabled()) {
            Trace.beginSection("DiscountRate#figureStylesOut")
        }
        return buildStyles {
            addMinHeight(getDimensionForSize(size))
        }
    } finally {
        if (isTracingEnabled()) {
            Trace.endSection()
        }
    }
}

private fun createWhiteStateList(): StateList<ColorToken> {
    return stateList {
        val tokenForWhite = ColorToken.RDS_BASIC_COLOR_WHITE // rDS-basic-color-white
        setDefault(tokenForWhite)
        addDefault(tokenForWhite)
    }
}

/**
 * For example, SMALL gives 20 and LARGE gives 22. This when has no else branch, so a new Size
 * value must be handled here before the code compiles.
 */
internal fun getDimensionForSize(size: Size): Int {
    return when (size) {
        Size.XSMALL -> 16
        Size.SMALL -> 20
        Size.MEDIUM, Size.LARGE, Size.XLARGE -> 22
    }
}

/**
 * Only XSMALL gets 3. Every other size, including any added later, falls through to 6.
 */
private fun getLabelPadding(size: Size): Int {
    return when (size) {
        Size.XSMALL -> 3
        else -> 6
    }
}

private fun getLabelFontSize(size: Size): Int {
    return when (size) {
        Size.XSMALL -> 11
        Size.SMALL -> 14
        Size.MEDIUM, Size.LARGE, Size.XLARGE -> 16
    }
}
