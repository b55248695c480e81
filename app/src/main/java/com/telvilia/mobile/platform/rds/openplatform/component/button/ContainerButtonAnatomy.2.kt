package com.telvilia.mobile.platform.rds.openplatform.component.button

import android.content.Context
import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.buildStateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * Builds the style list for one appearance, color and size combination. Every value comes from
 * these three inputs through the figure helpers below.
 */
internal fun createStyles(
    context: Context,
    appearance: ContainerButtonAnatomy.Appearance,
    color: ContainerButtonAnatomy.Color,
    size: Size,
): List<ContainerButtonStyle> {
    return figureStyles(context, appearance, color, size)
}

private fun figureBackgroundColor(
    context: Context,
    appearance: ContainerButtonAnatomy.Appearance,
    color: ContainerButtonAnatomy.Color,
): StateList {
    return try {
        // The finally block uses the same tracing guard, so a section is ended only when one was
        // begun, even if building the list throws.
        if (isTracingEnabled()) Trace.beginSection("ContainerButtonAnatomy#figureBackgroundColorOut")
        buildStateList {
            // TINT is the only appearance whose background depends on color. FILL is always blue
            // and OUTLINE is always transparent.
            val colorOrNone = when (appearance) {
                ContainerButtonAnatomy.Appearance.FILL -> R.color.rds_blue_600
                ContainerButtonAnatomy.Appearance.OUTLINE -> R.color.rds_transparent
                ContainerButtonAnatomy.Appearance.TINT -> when (color) {
                    ContainerButtonAnatomy.Color.BLUEGRAY -> R.color.rds_bluegray_150
                    ContainerButtonAnatomy.Color.BLUE -> R.color.rds_blue_50
                }
            }
            setDefault(context.getColorSafely(colorOrNone))

            // add disabled color
            addDefault(
                context.getColorSafely(
                    when (appearance) {
                        ContainerButtonAnatomy.Appearance.FILL -> R.color.rds_bluegray_100
                        ContainerButtonAnatomy.Appearance.TINT -> R.color.rds_bluegray_100
                        // OUTLINE stays transparent when disabled too, so only its border and text
                        // show the disabled state.
                        ContainerButtonAnatomy.Appearance.OUTLINE -> R.color.rds_transparent
                    }
                )
            )
        }
    } finally {
        if (isTracingEnabled()) Trace.endSection()
    }
}

private fun figureBorderColor(
    context: Context,
    appearance: ContainerButtonAnatomy.Appearance,
    color: ContainerButtonAnatomy.Color,
): StateList {
    return try {
        if (isTracingEnabled()) Trace.beginSection("ContainerButtonAnatomy#figureBorderColorOut")
        buildStateList {
            // Only OUTLINE draws a visible border. FILL and TINT use transparent, which matches
            // their 0 width from figureBorderWidth.
            val defaultColor = when (appearance) {
                ContainerButtonAnatomy.Appearance.FILL -> R.color.rds_transparent
                ContainerButtonAnatomy.Appearance.OUTLINE -> when (color) {
                    ContainerButtonAnatomy.Color.BLUEGRAY -> R.color.rds_bluegray_500
                    ContainerButtonAnatomy.Color.BLUE -> R.color.rds_blue_600
                }
                ContainerButtonAnatomy.Appearance.TINT -> R.color.rds_transparent
            }
            setDefault(context.getColorSafely(defaultColor))

            // add disabled color
            addDefault(
                context.getColorSafely(
                    when (appearance) {
                        ContainerButtonAnatomy.Appearance.FILL -> R.color.rds_transparent
                        ContainerButtonAnatomy.Appearance.TINT -> R.color.rds_transparent
                        ContainerButtonAnatomy.Appearance.OUTLINE -> R.color.rds_bluegray_300
                    }
                )
            )
        }
    } finally {
        if (isTracingEnabled()) Trace.endSection()
    }
}

private fun figureBorderWidth(
    context: Context,
    appearance: ContainerButtonAnatomy.Appearance
) = when (appearance) {
    // Width is in dp because it is passed to setBorderWidthDp. Only OUTLINE gets a 1dp stroke.
    ContainerButtonAnatomy.Appearance.FILL -> 0.0f
    ContainerButtonAnatomy.Appearance.OUTLINE -> 1.0f
    ContainerButtonAnatomy.Appearance.TINT -> 0.0f
}

private fun figureHeight(
    context: Context,
    size: Size
) = when (size) {
    // SMALL and XSMALL share every metric in this file, so they produce identical styles.
    Size.XLARGE -> 44
    Size.LARGE -> 38
    Size.MEDIUM -> 32
    Size.SMALL,
    Size.XSMALL -> 26
}

private fun figureHorizontalPadding(
    context: Context,
    size: Size
) = when (size) {
    Size.XLARGE -> 10
    Size.LARGE -> 10
    Size.MEDIUM -> 8
    Size.SMALL,
    Size.XSMALL -> 8
}

private fun figureCornerRadius(
    context: Context,
    size: Size
) = when (size) {
    Size.XLARGE -> 16
    Size.LARGE -> 12
    Size.MEDIUM -> 12
    Size.SMALL,
    Size.XSMALL -> 12
}

private fun figureIconTintColor(
    context: Context,
    appearance: ContainerButtonAnatomy.Appearance,
    color: ContainerButtonAnatomy.Color,
): StateList {
    return try {
        if (isTracingEnabled()) Trace.beginSection("ContainerButtonAnatomy#figureIconTintColor")
        buildStateList {
            // Icon tint uses the same resources as figureTextColor, so icon and label always share
            // a color, both enabled and disabled.
            val colorRes = when (appearance) {
                ContainerButtonAnatomy.Appearance.FILL -> R.color.rds_white
                ContainerButtonAnatomy.Appearance.TINT,
                ContainerButtonAnatomy.Appearance.OUTLINE -> {
                    when (color) {
                        ContainerButtonAnatomy.Color.BLUEGRAY -> R.color.rds_bluegray_800
                        ContainerButtonAnatomy.Color.BLUE -> R.color.rds_blue_600
                    }
                }
            }
            setDefault(context.getColorSafely(colorRes))

            // add disabled color
            addDefault(context.getColorSafely(R.color.rds_bluegray_400))
        }
    } finally {
        if (isTracingEnabled()) Trace.endSection()
    }
}

private fun figureMinWidth(
    context: Context,
    size: Size
) = when (size) {
    Size.XLARGE -> 60
    Size.LARGE -> 60
    Size.MEDIUM -> 54
    Size.SMALL,
    Size.XSMALL -> 54
}

private fun figureStyles(
    context: Context,
    appearance: ContainerButtonAnatomy.Appearance,
    color: ContainerButtonAnatomy.Color,
    size: Size,
): List<ContainerButtonStyle> {
    return try {
        if (isTracingEnabled()) Trace.beginSection("ContainerButtonAnatomy#figureStylesOut")
        val textColor = figureTextColor(context, appearance, color)
        val textSize = figureTextSize(context, size)
        val backgroundColor = figureBackgroundColor(context, appearance, color)
        val borderColor = figureBorderColor(context, appearance, color)
        val borderWidth = figureBorderWidth(context, appearance)
        val iconTintColor = figureIconTintColor(context, appearance, color)
        val iconSize = figureCornerRadius(context, size).toFloat()
        val horizontalPadding = figureHorizontalPadding(context, size)
        buildDefaultContainerButtonStyle {
            applyStyles(
                backgroundColor,
                borderColor,
                borderWidth,
                textColor,
                textSize,
                iconSize,
                iconTintColor,
                context,
                size,
                horizontalPadding,
            )
        }
    } finally {
        if (isTracingEnabled()) Trace.endSection()
    }
}

private fun ContainerButtonStyleBuilder.applyStyles(
    backgroundColor: StateList,
    borderColor: StateList,
    borderWidth: Float,
    fontColor: StateList,
    fontSize: Int,
    iconSize: Float,
    iconTintColor: StateList,
    context: Context,
    size: Size,
    horizontalPadding: Int
) {
    setBackgroundColor(backgroundColor)
    setBorderColor(borderColor)
    setBorderWidthDp(borderWidth)
    setFontColor(fontColor)
    setFontSize(fontSize)
    setIconSize(iconSize)
    setIconTintColor(iconTintColor)
    // Corner radius is the same 4dp for every size and appearance.
    setRadiusDp(4.0f)
    setHeight(figureHeight(context, size))
    // Height and min width scale together. For example, XLARGE gets height 44 and min width 60,
    // while MEDIUM gets 32 and 54.
    addMinWidth(figureMinWidth(context, size))
    // One padding value is applied to both sides: 10 for XLARGE and LARGE, 8 for the rest.
    setPaddingStart(horizontalPadding)
    setPaddingEnd(horizontalPadding)
}

private fun figureTextColor(
    context: Context,
    appearance: ContainerButtonAnatomy.Appearance,
    color: ContainerButtonAnatomy.Color,
): StateList {
    return try {
        if (isTracingEnabled()) Trace.beginSection("ContainerButtonAnatomy#figureTextColorOut")
        buildStateList {
            // add picked color
            val colorRes = when (appearance) {
                ContainerButtonAnatomy.Appearance.FILL -> R.color.rds_white
                ContainerButtonAnatomy.Appearance.TINT,
                ContainerButtonAnatomy.Appearance.OUTLINE -> {
                    when (color) {
                        ContainerButtonAnatomy.Color.BLUEGRAY -> R.color.rds_bluegray_800
                        ContainerButtonAnatomy.Color.BLUE -> R.color.rds_blue_600
                    }
                }
            }
            setDefault(context.getColorSafely(colorRes))

            // add disabled color
            addDefault(context.getColorSafely(R.color.rds_bluegray_400))
        }
    } finally {
        if (isTracingEnabled()) Trace.endSection()
    }
}

private fun figureTextSize(
    context: Context,
    size: Size
) = when (size) {
    // Text sizes step 16, 14, 14, 12. LARGE and MEDIUM differ in height, padding and min width,
    // not in text size.
    Size.XLARGE -> 16
    Size.LARGE -> 14
    Size.MEDIUM -> 14
    Size.SMALL,
    Size.XSMALL -> 12
}
