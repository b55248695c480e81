/*
 * Computes a badge's sizes, paddings and child states from its appearance, size, color and ratio.
 * createBadgeStyles builds the container styles from the private size and spacing tables.
 * createStartIconState and createLabelState build the optional icon and label children, and
 * createTextMargin supplies the gap the icon keeps before non-empty text. The public builders
 * return null when their icon or title is absent.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.badge

import android.content.Context
import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Alignment
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Typography
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.image.buildDefaultStyles
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelStyle
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

/**
 * Horizontal padding is 2 for square badges, 4 for XSMALL rectangles, 6 for other rectangles and 0
 * for text badges. Example: OUTLINED, SMALL, RECTANGLE gives 6 on both start and end.
 */
private fun getFontScaleSpacing(appearance: BadgeAnatomy.Appearance, size: Size, ratio: BadgeAnatomy.Ratio): Int {
    return when (appearance) {
        BadgeAnatomy.Appearance.FILLED, BadgeAnatomy.Appearance.OUTLINED -> {
            when (ratio) {
                BadgeAnatomy.Ratio.SQUARE -> 2
                BadgeAnatomy.Ratio.RECTANGLE -> {
                    when (size) {
                        Size.XSMALL -> 4
                        else -> 6
                    }
                }
            }
        }
        BadgeAnatomy.Appearance.TEXT -> 0
    }
}

/**
 * Gives the icon's edge length, used for both width and height: 10 for XSMALL and 12 for every
 * other size.
 */
private fun getFontScaleIconSize(size: Size): Int {
    return when (size) {
        Size.XSMALL -> 10
        else -> 12
    }
}

/**
 * The result is applied as both minimum width and minimum height, so the badge never shrinks below
 * it on either axis. Example: SQUARE with XSMALL gives 32, and RECTANGLE with any size other than
 * XSMALL gives 20.
 */
private fun getBadgeSize(size: Size, ratio: BadgeAnatomy.Ratio): Int {
    return when (ratio) {
        BadgeAnatomy.Ratio.SQUARE -> {
            when (size) {
                Size.XSMALL -> 32
                else -> 40
            }
        }
        BadgeAnatomy.Ratio.RECTANGLE -> {
            when (size) {
                Size.XSMALL -> 16
                else -> 20
            }
        }
    }
}

private fun toRatioType(ratio: BadgeAnatomy.Ratio): RatioType {
    return when (ratio) {
        BadgeAnatomy.Ratio.SQUARE -> RatioType.SQAURE
        BadgeAnatomy.Ratio.RECTANGLE -> RatioType.RECTANGLE
    }
}

/**
 * Null or empty text gives null, so an icon-only badge keeps no trailing gap. Otherwise the gap is
 * 2 dp for XSMALL and 4 dp for other sizes.
 */
fun createTextMargin(size: Size, text: CharSequence?): ComponentStyle.MarginEnd? {
    val hasText = text?.isNotEmpty() == true
    if (!hasText) return null
    val spacing = when (size) {
        Size.XSMALL -> 2
        else -> 4
    }
    return ComponentStyle.MarginEnd(
        Dp(spacing.toFloat()),
    )
}

fun Context.createStartIconState(
    appearance: BadgeAnatomy.Appearance,
    size: Size,
    color: BadgeAnatomy.Color,
    startIcon: Image?,
    textMargin: ComponentStyle.MarginEnd?
): ImageState? {
    // With no icon, no ImageState is made.
    startIcon ?: return null
    return ImageState(
        image = startIcon,
        styles = buildDefaultStyles {
            setWidth(getFontScaleIconSize(size))
            setHeight(getFontScaleIconSize(size))
            // The receiver is qualified because inside buildDefaultStyles an unqualified this
            // refers to the style builder, not the Context.
            with(this@createStartIconState.createBadgeIconColors(appearance, color)) {
                addTokenizedTintColor(this)
            }
            if (textMargin != null) {
                setMarginEnd(textMargin)
            }
            setLayoutAlignment(Alignment.CENTER)
        }
    )
}

fun Context.createLabelState(
    appearance: BadgeAnatomy.Appearance,
    size: Size,
    color: BadgeAnatomy.Color,
    title: CharSequence?
): LabelState? {
    // Only a null title skips the label; an empty title still produces a LabelState.
    title ?: return null
    return LabelState(
        text = title,
        styles = buildLabelStyles {
            addTokenizedFontColor(
                this@createLabelState.createBadgeLabelColors(
                    appearance,
                    color
                )
            )
            addFontSize(getLabelFontSize(size))
            addFontWeight(LabelStyle.FontWeight(Typography.FontWeight.BOLD))
            // Int.MAX_VALUE lifts the line limit, so the label may span as many lines as its text
            // needs.
            addMaxLines(Int.MAX_VALUE)
            addTextAlignment(Typography.TextAlignment.CENTER)
        }
    )
}

fun Context.createBadgeStyles(
    appearance: BadgeAnatomy.Appearance,
    size: Size,
    color: BadgeAnatomy.Color,
    ratio: BadgeAnatomy.Ratio
): List<ComponentStyle<*>> {
    // The return sits inside the try, so the finally still ends the trace section after the list
    // is built, and also when building throws.
    try {
        if (isTracingEnabled) {
            Trace.beginSection("BadgeAnatomy#figureStylesOut")
        }
        val badgeSize = getBadgeSize(size, ratio)
        val horizontalPadding = getFontScaleSpacing(appearance,size, ratio)
        val verticalPadding = getBadgeVerticalPadding(appearance)
        return buildDefault {
            setRadius(getBadgeCornerRadius(appearance))
            setWidth(ComponentStyle.Width.default)
            addMinWidth(badgeSize)
            addMinHeight(badgeSize)
            addTokenizedBackgroundColor(createBadgeBackgroundColors(appearance, color))
            setBorderWidthDp(getBadgeBorderWidth(appearance))
            setTokenizedBorderColor(this@createBadgeStyles.createBadgeBorderColors(appearance, color))
            setPaddingStart(horizontalPadding)
            setPaddingEnd(horizontalPadding)
            setPaddingTop(verticalPadding)
            setPaddingBottom(verticalPadding)
            addSupportFontScale(true)
            addRatio(toRatioType(ratio))
        }
    } finally {
        if (isTracingEnabled) {
            Trace.endSection()
        }
    }
}

/**
 * Label text size is 11 for XSMALL and 12 for every other size.
 */
private fun getLabelFontSize(size: Size): Int {
    return when (size) {
        Size.XSMALL -> 11
        else -> 12
    }
}

// Vertical padding of the badge: none for text badges
private fun getBadgeVerticalPadding(appearance: BadgeAnatomy.Appearance): Int {
    return when (appearance) {
        BadgeAnatomy.Appearance.FILLED, BadgeAnatomy.Appearance.OUTLINED -> 2
        BadgeAnatomy.Appearance.TEXT -> 0
    }
}
