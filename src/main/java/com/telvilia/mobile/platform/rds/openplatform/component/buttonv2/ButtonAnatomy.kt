/*
 * Turns an appearance, size and colour choice into a ButtonState, with style lists for the button
 * body, an optional label, and optional start, end or single images. Each style comes from small
 * lookup tables of sizes, paddings and colour tokens. buildButton and buildIconButton are the
 * entry points, and they call createImageState, createLabelState and buildButtonStyle. The body
 * gets one of two layouts: a full one that sets a minimum height and all four paddings, or a
 * legacy one with a fixed height. The choice depends on the A/B provider's font-scale answer
 * combined with a forceFull flag.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.buttonv2

import android.content.Context
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import android.os.Trace
import android.view.ViewGroup
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonAnatomy.Appearance
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonAnatomy.Color
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.stateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Alignment
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Typography
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.image.buildDefaultStyles
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelStyle
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.key.ColorToken
import com.telvilia.mobile.platform.rds.token.key.DimensionToken
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider

/**
 * Declares no members of its own, so callers reach the types and factories through the nested
 * declarations and the companion.
 */
interface ButtonAnatomy {

    /**
     * Records the three inputs a ButtonState was built from, so they travel with the state next to
     * the resolved styles.
     */
    data class HighLevelInfo(
        val appearance: Appearance,
        val size: Size,
        val color: Color
    )

    /**
     * The three _ICON values are the ones isIconButton recognises. Most tables below list every
     * value without an else, so a new value will not compile until they are updated. The else in
     * getMinHeight, however, would quietly give a new value 0.
     */
    enum class Appearance {
        FILLED,
        OUTLINED,
        PLAIN,
        TEXT,
        FILLED_ICON,
        OUTLINED_ICON,
        PLAIN_ICON,
    }

    /**
     * Colour only changes the label and icon tokens of non-filled appearances and the border of
     * outlined ones. FILLED and FILLED_ICON ignore it.
     */
    enum class Color {
        BLUE,
        BLUEGRAY
    }

    companion object {

        /**
         * buildButtonStyle uses this test to keep icon appearances out of the full layout, so a
         * new icon appearance must be added here as well.
         */
        @JvmStatic
        fun isIconButton(appearance: Appearance): Boolean {
            return appearance == Appearance.FILLED_ICON ||
                appearance == Appearance.OUTLINED_ICON ||
                appearance == Appearance.PLAIN_ICON
        }

        @JvmStatic
        @JvmOverloads
        fun buildButton(
            context: Context,
            appearance: Appearance,
            size: Size,
            color: Color,
            text: CharSequence?,
            startImage: Image? = null,
            endImage: Image? = null,
            isToggleButton: Boolean = true,
            isTextButton: Boolean = false
        ): ButtonState {
            // The combined value is handed on as forceFull. buildButtonStyle and buildLabelState
            // query the provider again and OR it in, so the label and body agree as long as the
            // provider answers the same way each time.
            val abTestProvider = RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider
            // The A/B test can force font scaling on regardless of the caller's choice
            val shouldApplyFontScale = abTestProvider.shouldApplyFontScale(context) || isTextButton

            // The end image's margin is passed positionally and lands in createImageState's
            // iconMarginStart slot.
            return ButtonState(
                startImageState = createImageState(
                    context, appearance, size, color, isToggleButton,
                    startImage, iconMarginEnd = ComponentStyle.MarginEnd(Dp(4))
                ),
                endImageState = createImageState(
                    context, appearance, size, color, isToggleButton,
                    endImage, ComponentStyle.MarginStart(Dp(2))
                ),
                labelState = createLabelState(context, appearance, size, color, isToggleButton, text, shouldApplyFontScale),
                enabled = isToggleButton,
                styles = buildButtonStyle(context, appearance, size, color, forceFull = shouldApplyFontScale),
                highLevelInfo = HighLevelInfo(appearance, size, color)
            )
        }

        /**
         * Builds a button with one image and no label. The appearance is not checked, so a
         * non-icon appearance here gets the smaller image sizes of text appearances. No forceFull
         * is passed, so for non-icon appearances the body follows the A/B answer alone.
         */
        @JvmStatic
        @JvmOverloads
        fun buildIconButton(
            context: Context,
            appearance: Appearance,
            size: Size,
            color: Color,
            iconImage: Image? = null,
            isToggleButton: Boolean = true,
        ): ButtonState {
            return ButtonState(
                imageState = createImageState(context, appearance, size, color, isToggleButton, iconImage),
                enabled = isToggleButton,
                styles = buildButtonStyle(context, appearance, size, color),
                highLevelInfo = HighLevelInfo(appearance, size, color)
            )
        }
    }
}

/**
 * Forwards every argument unchanged to the private buildLabelState.
 */
internal fun createLabelState(
    context: Context,
    appearance: Appearance,
    size: Size,
    color: Color,
    enabled: Boolean,
    labelText: CharSequence?,
    forceFull: Boolean
): LabelState = buildLabelState(
    context = context,
    appearance = appearance,
    size = size,
    color = color,
    enabled = enabled,
    labelText = labelText,
    forceFull = forceFull
)

/**
 * Returns null when icon is null, which is how a missing start or end image ends up with no state.
 * The tint comes from getIconColorStateList, and margins are set only when passed. For example,
 * FILLED LARGE gives a 14 by 14 image and FILLED_ICON LARGE gives 16 by 16.
 */
internal fun createImageState(
    context: Context,
    appearance: Appearance,
    size: Size,
    color: Color,
    enabled: Boolean,
    icon: Image?,
    iconMarginStart: ComponentStyle.MarginStart? = null,
    iconMarginEnd: ComponentStyle.MarginEnd? = null,
): ImageState? {
    if (icon == null) return null

    val iconSize = getImageSize(appearance, size)
    return ImageState(
        image = icon,
        enabled = enabled,
        styles = buildDefaultStyles {
            // Width and height take the same value, so button images are square.
            setWidth(iconSize)
            setHeight(iconSize)
            addTokenizedTintColor(
                value = getIconColorStateList(
                    appearance = appearance,
                    color = color,
                )
            )
            iconMarginStart?.let { setMarginStart(it) }
            iconMarginEnd?.let { setMarginEnd(it) }
            // Centre alignment is set inside the block handed to the library feature control, so
            // that control decides for the given key whether it is applied.
            RdsLibraryFeatureControlProvider.getFeatureControl().run("RDS-5962") {
                setLayoutAlignment(Alignment.CENTER)
            }
        }
    )
}

/**
 * Uses the same colour, size and bold weight as applyTruncatedLabelStyle but adds no line limit or
 * ellipsis. The two must change together so both modes keep the same look.
 */
private fun applyFullLabelStyle(
    appearance: Appearance,
    color: Color,
    size: Size,
    labelStyle: LabelStyleBuilder,
) {
    labelStyle.addTokenizedFontColor(
        getLabelColorStateList(
            appearance = appearance,
            color = color,
        )
    )
    labelStyle.addFontSize(getLabelFontSize(size = size))
    labelStyle.addFontWeight(LabelStyle.FontWeight(Typography.FontWeight.BOLD))
}

/**
 * Layout used when text may scale: only a minimum height is set, never a fixed height or width,
 * and all four paddings are given. Start and end both resolve to getContentPadding, and top and
 * bottom both resolve to getIconInset. For example, OUTLINED SMALL gives 6 on the sides, 5 above
 * and below, and a minimum height of 26.
 */
private fun applyFullButtonStyle(
    appearance: Appearance,
    size: Size,
    context: Context,
    color: Color,
    buttonStyle: ButtonStyleBuilder
) {
    buttonStyle.addMinHeight(getMinHeight(appearance, size))
    buttonStyle.setRadius(getCornerRadius(appearance))
    buttonStyle.addTokenizedBackgroundColor(
        getBackgroundColorStateList(
            context = context,
            appearance = appearance,
        )
    )
    buttonStyle.setBorderWidthDp(getBorderWidth(appearance))
    buttonStyle.setTokenizedBorderColor(
        getBorderColorStateList(
            appearance = appearance,
            color = color,
        )
    )

    // The true flags send the padding getters to their full-layout tables. Without them, start and
    // end would fall back to the legacy values.
    buttonStyle.setPaddingStart(getHorizontalPadding(appearance, size, true))
    buttonStyle.setPaddingEnd(getVerticalPadding(appearance, size, true))
    buttonStyle.setPaddingTop(
        paddingTop = getTrailingIconSpacing(
            appearance = appearance,
            size = size,
            enabled = true,
        )
    )
    buttonStyle.setPaddingBottom(getIconSpacing(appearance, size, true))
}

/**
 * Fixed-size layout. Height is always set from buttonHeight, but width is set only for icon
 * appearances, which makes them square; PLAIN_ICON MEDIUM, for example, is 32 by 32. Only start
 * and end paddings are set, both from the same table. For example, FILLED XLARGE gives height 44,
 * minimum width 60 and padding 10.
 */
private fun applyLegacyButtonStyle(
    appearance: Appearance,
    size: Size,
    buttonHeight: Int,
    context: Context,
    color: Color,
    buttonStyle: ButtonStyleBuilder
) {
    getOptionalIconSize(appearance, size)?.let {
        buttonStyle.setWidth(it)
    }
    // For TEXT, buttonHeight is ViewGroup.LayoutParams.WRAP_CONTENT rather than a size, so the
    // height follows the content.
    buttonStyle.setHeight(buttonHeight)

    buttonStyle.addMinWidth(getMinWidth(appearance, size))
    buttonStyle.setRadius(getCornerRadius(appearance))

    buttonStyle.addTokenizedBackgroundColor(
        getBackgroundColorStateList(
            context = context,
            appearance = appearance,
        )
    )
    buttonStyle.setBorderWidthDp(getBorderWidth(appearance))
    buttonStyle.setTokenizedBorderColor(
        value = getBorderColorStateList(
            appearance = appearance,
            color = color,
        )
    )

    buttonStyle.setPaddingStart(getHorizontalPadding(appearance, size))
    buttonStyle.setPaddingEnd(getVerticalPadding(appearance, size))
}

/**
 * The full layout is chosen when the A/B provider or forceFull asks for font scaling and the
 * appearance is not an icon one. Otherwise the legacy layout applies; for example, FILLED MEDIUM
 * without scaling gets a fixed height of 32.
 */
internal fun buildButtonStyle(
    context: Context,
    appearance: Appearance,
    size: Size,
    color: Color,
    theme: Theme = Theme.COUPANG,
    forceFull: Boolean = false,
): List<ComponentStyle<*>> {
    // The finally block closes the trace section after either return, and also when a style getter
    // throws.
    try {
        if (isTracingEnabled()) {
            // The section wraps both branches, so its timing includes every lookup the chosen
            // layout makes.
            Trace.beginSection("ButtonAnatomy#figureStylesOut")
        }
        // Icon buttons always keep the fixed-size style
        if ((
                (RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider)
                    .shouldApplyFontScale(context) || forceFull
                ) && !ButtonAnatomy.isIconButton(appearance)
        ) {
            return newButtonStyles {
                applyFullButtonStyle(
                    appearance = appearance,
                    size = size,
                    context = context,
                    color = color,
                    buttonStyle = this
                )
            }
        }
        // The height is computed outside the builder lambda and handed in. Only the legacy layout
        // needs it, since the full layout sets a minimum height instead.
        val concreteHeight = getButtonHeight(appearance, size)
        return newButtonStyles {
            applyLegacyButtonStyle(
                appearance = appearance,
                size = size,
                buttonHeight = concreteHeight,
                context = context,
                color = color,
                buttonStyle = this,
            )
        }
    } finally {
        if (isTracingEnabled()) {
            Trace.endSection()
        }
    }
}

/**
 * Picks the truncated or full label style with the same font-scale test as buildButtonStyle, but
 * without the icon check. An icon appearance built through buildButton with scaling on therefore
 * gets a full label while its body stays fixed-size.
 */
private fun buildLabelState(
    context: Context,
    appearance: Appearance,
    size: Size,
    color: Color,
    enabled: Boolean,
    labelText: CharSequence?,
    forceFull: Boolean,
): LabelState {
    // Without font scaling the label is limited to one ellipsized line
    val labelStyle = if (
        !(RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider)
            .shouldApplyFontScale(context) && !forceFull
    ) {
        buildLabelStyles {
            applyTruncatedLabelStyle(
                appearance = appearance,
                color = color,
                size = size,
                labelStyle = this,
            )
        }
    } else {
        buildLabelStyles {
            applyFullLabelStyle(
                appearance = appearance,
                color = color,
                size = size,
                labelStyle = this,
            )
        }
    }

    // The chosen styles go into a second buildLabelStyles call that adds centred alignment, so
    // both branches end up centred.
    return LabelState(
        text = labelText,
        isEnabled = enabled,
        styles = buildLabelStyles(labelStyle) {
            addTextAlignment(Typography.TextAlignment.CENTER)
        }
    )
}

private fun applyTruncatedLabelStyle(
    appearance: Appearance,
    color: Color,
    size: Size,
    labelStyle: LabelStyleBuilder,
) {
    labelStyle.addTokenizedFontColor(
        getLabelColorStateList(
            appearance = appearance,
            color = color,
        )
    )
    labelStyle.addFontSize(getLabelFontSize(size = size))
    labelStyle.addFontWeight(LabelStyle.FontWeight(Typography.FontWeight.BOLD))
    labelStyle.addMaxLines(1)
    labelStyle.addTextEllipsis(LabelStyle.TextEllipsis.defaultInstance)
}

/**
 * Filled appearances use the on-primary token whatever the colour. The rest use primary for BLUE
 * and secondary for BLUEGRAY; for example, TEXT BLUEGRAY gives LABEL_COLOR_SECONDARY. The base is
 * set as the default, and the shared disabled token is added after it.
 */
private fun getLabelColorStateList(
    appearance: Appearance,
    color: Color,
): StateList<ColorToken> {
    return stateList {
        val baseColor = when (appearance) {
            Appearance.FILLED,
            Appearance.FILLED_ICON,
            -> {
                ColorToken.RDS_COMP_BUTTON_LABEL_COLOR_ONPRIMARY
            }

            Appearance.OUTLINED,
            Appearance.PLAIN,
            Appearance.OUTLINED_ICON,
            Appearance.PLAIN_ICON,
            Appearance.TEXT,
            -> {
                when (color) {
                    Color.BLUE -> {
                        ColorToken.RDS_COMP_BUTTON_LABEL_COLOR_PRIMARY
                    }

                    Color.BLUEGRAY -> {
                        ColorToken.RDS_COMP_BUTTON_LABEL_COLOR_SECONDARY
                    }
                }
            }
        }

        setDefault(
            value = baseColor
        )
        addDefault(
            value = ColorToken.RDS_COMP_BUTTON_LABEL_COLOR_DISABLED,
        )
    }
}

/**
 * Mirrors getLabelColorStateList with icon tokens. createImageState applies the result as the
 * image tint, so for a given appearance and colour, icons pick the same token family as the label.
 */
private fun getIconColorStateList(
    appearance: Appearance,
    color: Color,
): StateList<ColorToken> {
    return stateList {
        val baseColor = when (appearance) {
            Appearance.FILLED,
            Appearance.FILLED_ICON,
            -> {
                ColorToken.RDS_COMP_BUTTON_ICON_COLOR_ONPRIMARY
            }

            Appearance.OUTLINED,
            Appearance.PLAIN,
            Appearance.OUTLINED_ICON,
            Appearance.PLAIN_ICON,
            Appearance.TEXT,
            -> {
                when (color) {
                    Color.BLUE -> {
                        ColorToken.RDS_COMP_BUTTON_ICON_COLOR_PRIMARY
                    }

                    Color.BLUEGRAY -> {
                        ColorToken.RDS_COMP_BUTTON_ICON_COLOR_SECONDARY
                    }
                }
            }

        }

        setDefault(
            value = baseColor
        )
        addDefault(
            value = ColorToken.RDS_COMP_BUTTON_ICON_COLOR_DISABLED,
        )
    }
}

/**
 * Only FILLED and FILLED_ICON get a primary background plus a disabled token. Every other
 * appearance gets just a transparent default with no disabled entry.
 */
private fun getBackgroundColorStateList(
    context: Context,
    appearance: Appearance,
): StateList<ColorToken> {
    return stateList {
        when (appearance) {
            Appearance.FILLED,
            Appearance.FILLED_ICON,
            -> {
                setDefault(
                    value = ColorToken.RDS_COMP_BUTTON_COLOR_BACKGROUND_PRIMARY,
                )
                addDefault(
                    value = ColorToken.RDS_COMP_BUTTON_COLOR_BACKGROUND_DISABLED,
                )
            }

            Appearance.OUTLINED,
            Appearance.OUTLINED_ICON,
            Appearance.PLAIN,
            Appearance.PLAIN_ICON,
            Appearance.TEXT,
            -> {
                setDefault(
                    value = ColorToken.RDS_BASIC_COLOR_WHITE_TRANSPARENT0,
                )
            }
        }
    }
}

/**
 * Paired with getBorderWidth. Only outlined appearances get width 1 and a colour that depends on
 * Color, plus a disabled token; the rest get width 0 and a transparent colour.
 */
private fun getBorderColorStateList(
    appearance: Appearance,
    color: Color,
): StateList<ColorToken> {
    return stateList {
        when (appearance) {
            Appearance.OUTLINED,
            Appearance.OUTLINED_ICON,
            -> {
                val baseColor = when (color) {
                    Color.BLUE -> {
                        ColorToken.RDS_COMP_BUTTON_COLOR_BORDER_PRIMARY
                    }

                    Color.BLUEGRAY -> {
                        ColorToken.RDS_COMP_BUTTON_COLOR_BORDER_SECONDARY
                    }
                }

                setDefault(
                    value = baseColor
                )
                addDefault(
                    value = ColorToken.RDS_COMP_BUTTON_COLOR_BORDER_DISABLED,
                )
            }

            Appearance.FILLED,
            Appearance.FILLED_ICON,
            Appearance.PLAIN,
            Appearance.PLAIN_ICON,
            Appearance.TEXT,
            -> {
                setDefault(
                    value = ColorToken.RDS_BASIC_COLOR_WHITE_TRANSPARENT0,
                )
            }
        }
    }
}

private fun getBorderWidth(
    appearance: Appearance,
): Float {
    return when (appearance) {
        Appearance.OUTLINED,
        Appearance.OUTLINED_ICON,
        -> 1F

        Appearance.FILLED,
        Appearance.FILLED_ICON,
        Appearance.PLAIN,
        Appearance.PLAIN_ICON,
        Appearance.TEXT,
        -> 0F
    }
}

/**
 * The two appearance branches give identical numbers: 44, 38 and 32 for XLARGE, LARGE and MEDIUM,
 * and 26 for SMALL or any other size through the else. TEXT returns WRAP_CONTENT.
 */
private fun getButtonHeight(appearance: Appearance, size: Size): Int = when (appearance) {
    Appearance.FILLED,
    Appearance.OUTLINED,
    Appearance.PLAIN,
    -> when (size) {
        Size.XLARGE,
        -> 44
        Size.LARGE,
        -> 38
        Size.MEDIUM,
        -> 32
        else -> 26
    }

    Appearance.FILLED_ICON,
    Appearance.OUTLINED_ICON,
    Appearance.PLAIN_ICON,
    -> when (size) {
        Size.XLARGE,
        -> 44
        Size.LARGE,
        -> 38
        Size.MEDIUM,
        -> 32
        else -> 26
    }

    Appearance.TEXT,
    -> ViewGroup.LayoutParams.WRAP_CONTENT
}

/**
 * SMALL shares 54 with MEDIUM here, unlike the height tables. Any other size, and all icon and
 * TEXT appearances, get 0.
 */
private fun getMinWidth(appearance: Appearance, size: Size): Int = when (appearance) {
    Appearance.FILLED,
    Appearance.OUTLINED,
    Appearance.PLAIN,
    -> when (size) {
        Size.XLARGE,
        Size.LARGE,
        -> 60
        Size.MEDIUM,
        Size.SMALL,
        -> 54
        else -> 0
    }

    Appearance.FILLED_ICON,
    Appearance.OUTLINED_ICON,
    Appearance.PLAIN_ICON,
    Appearance.TEXT,
    -> 0
}

/**
 * Gives icon appearances the same numbers as getButtonHeight, so legacy icon buttons are square. A
 * null result tells applyLegacyButtonStyle to leave the width unset.
 */
private fun getOptionalIconSize(appearance: Appearance, size: Size): Int? = when (appearance) {
    Appearance.FILLED_ICON,
    Appearance.OUTLINED_ICON,
    Appearance.PLAIN_ICON,
    -> when (size) {
        Size.XLARGE,
        -> 44
        Size.LARGE,
        -> 38
        Size.MEDIUM,
        -> 32
        else -> 26
    }

    Appearance.FILLED,
    Appearance.OUTLINED,
    Appearance.PLAIN,
    Appearance.TEXT,
    -> null
}

/**
 * The legacy table gives 10 for XLARGE and LARGE and 8 for MEDIUM and SMALL. With fullScaled it
 * defers to getContentPadding, which gives each size its own value; for example, LARGE stays 10
 * while XLARGE becomes 12.
 */
private fun getHorizontalPadding(appearance: Appearance, size: Size, fullScaled: Boolean = false): Int {
    return if (!fullScaled) {
        when (appearance) {
            Appearance.FILLED,
            Appearance.OUTLINED,
            Appearance.PLAIN,
            -> when (size) {
                Size.XLARGE,
                Size.LARGE,
                -> 10

                Size.MEDIUM,
                Size.SMALL,
                -> 8

                else -> 0
            }

            Appearance.FILLED_ICON,
            Appearance.OUTLINED_ICON,
            Appearance.PLAIN_ICON,
            Appearance.TEXT,
            -> 0
        }
    } else {
        getContentPadding(appearance, size)
    }
}

/**
 * Uses the same legacy table and the same full-layout fallback as getHorizontalPadding, so both
 * return equal values for any appearance and size.
 */
private fun getVerticalPadding(appearance: Appearance, size: Size, fullScaled: Boolean = false): Int {
    return if (!fullScaled) {
        when (appearance) {
            Appearance.FILLED,
            Appearance.OUTLINED,
            Appearance.PLAIN,
            -> when (size) {
                Size.XLARGE,
                Size.LARGE,
                -> 10

                Size.MEDIUM,
                Size.SMALL,
                -> 8

                else -> 0
            }

            Appearance.FILLED_ICON,
            Appearance.OUTLINED_ICON,
            Appearance.PLAIN_ICON,
            Appearance.TEXT,
            -> 0
        }
    } else {
        getContentPadding(appearance, size)
    }
}

/**
 * Full-layout side padding, one value per size from 12 down to 6. Any other size, and all icon and
 * TEXT appearances, get 0.
 */
private fun getContentPadding(appearance: Appearance, size: Size): Int = when (appearance) {
    Appearance.FILLED,
    Appearance.OUTLINED,
    Appearance.PLAIN,
    -> when (size) {
        Size.XLARGE,
        -> 12

        Size.LARGE,
        -> 10

        Size.MEDIUM,
        -> 8

        Size.SMALL,
        -> 6

        else -> 0
    }

    Appearance.FILLED_ICON,
    Appearance.OUTLINED_ICON,
    Appearance.PLAIN_ICON,
    Appearance.TEXT,
    -> 0
}

/**
 * FILLED and OUTLINED share the XL button radius, PLAIN and TEXT get no rounding, and icon
 * appearances take the full radius token.
 */
private fun getCornerRadius(appearance: Appearance): DimensionToken = when (appearance) {
    Appearance.FILLED,
    Appearance.OUTLINED,
    -> DimensionToken.RDS_COMP_BUTTON_RADIUS_XL

    Appearance.PLAIN,
    Appearance.TEXT,
    -> DimensionToken.RDS_BASIC_RADIUS_NONE

    Appearance.FILLED_ICON,
    Appearance.OUTLINED_ICON,
    Appearance.PLAIN_ICON,
    -> DimensionToken.RDS_BASIC_RADIUS_FULL
}

/**
 * Both spacing getters return 0 when enabled is false and getIconInset otherwise.
 * applyFullButtonStyle always passes true, so there they equal getIconInset.
 */
private fun getTrailingIconSpacing(appearance: Appearance, size: Size, enabled: Boolean): Int {
    return if (!enabled) {
        0
    } else {
        getIconInset(appearance, size)
    }
}

private fun getIconSpacing(appearance: Appearance, size: Size, enabled: Boolean): Int {
    return if (!enabled) {
        0
    } else {
        getIconInset(appearance, size)
    }
}

/**
 * Full-layout top and bottom padding. It matches getContentPadding except for SMALL, which gets 5
 * instead of 6.
 */
private fun getIconInset(appearance: Appearance, size: Size): Int = when (appearance) {
    Appearance.FILLED,
    Appearance.OUTLINED,
    Appearance.PLAIN,
    -> when (size) {
        Size.XLARGE,
        -> 12

        Size.LARGE,
        -> 10

        Size.MEDIUM,
        -> 8

        Size.SMALL,
        -> 5

        else -> 0
    }

    Appearance.FILLED_ICON,
    Appearance.OUTLINED_ICON,
    Appearance.PLAIN_ICON,
    Appearance.TEXT,
    -> 0
}

/**
 * For FILLED, OUTLINED and PLAIN, the full-layout minimum height uses the same numbers as
 * getButtonHeight. The else covers icon appearances and TEXT and gives 0.
 */
private fun getMinHeight(appearance: Appearance, size: Size): Int = when (appearance) {
    Appearance.FILLED,
    Appearance.OUTLINED,
    Appearance.PLAIN,
    -> when (size) {
        Size.XLARGE,
        -> 44

        Size.LARGE,
        -> 38

        Size.MEDIUM,
        -> 32

        else -> 26
    }

    else -> 0
}

/**
 * Label text size depends on size alone: 16, 14 and 13, then 12 for SMALL or anything else.
 */
private fun getLabelFontSize(size: Size) = when (size) {
    Size.XLARGE,
    -> 16

    Size.LARGE,
    -> 14

    Size.MEDIUM,
    -> 13

    else -> 12
}

/**
 * Image edge length. Appearances with text stop at 14 and give 12 from MEDIUM down, one below the
 * label's 13 at MEDIUM. Icon appearances step through 24, 16, 14 and 12; for example, an
 * OUTLINED_ICON XLARGE image is 24 inside a 44 body.
 */
private fun getImageSize(appearance: Appearance, size: Size): Int {
    return when (appearance) {
        Appearance.FILLED,
        Appearance.OUTLINED,
        Appearance.PLAIN,
        Appearance.TEXT,
        -> {
            when (size) {
                Size.XLARGE,
                -> 16

                Size.LARGE,
                -> 14

                else -> 12
            }
        }

        Appearance.FILLED_ICON,
        Appearance.OUTLINED_ICON,
        Appearance.PLAIN_ICON,
        -> {
            when (size) {
                Size.XLARGE,
                -> 24

                Size.LARGE,
                -> 16

                Size.MEDIUM,
                -> 14

                else -> 12
            }
        }
    }
}
