/*
 * Turns a badge's appearance, size, color and ratio into the start icon, label and container
 * styles that make up a BadgeState. buildBadgeWithFlag is the entry point. Unless enableFontScale
 * is true, it calls createBadgeImageState, createBadgeLabelState and createBadgeStyles, and each
 * of these reads the enums through small when-based lookups for dimensions and color tokens. Font
 * scaling is opt-in: the container and icon multiply their base sizes by the Context's
 * configuration fontScale only when the mode string is "APPLY", and the label font size does not
 * scale. The color lookups build state lists that set only a default token, picked by appearance
 * first and color second.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.badge

import com.telvilia.mobile.platform.rds.token.key.ColorToken
import android.content.Context
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeAnatomy.Appearance.OUTLINED
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeAnatomy.Appearance.TEXT
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeAnatomy.Color.BLUEGRAY
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeAnatomy.Color.BROWN
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeAnatomy.Color.GREEN
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeAnatomy.Color.INDIGO
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeAnatomy.Color.LIGHTBLUE
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeAnatomy.Color.MAGENTA
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeAnatomy.Color.ORANGE
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeAnatomy.Color.PURPLE
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeAnatomy.Color.RED
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeAnatomy.Color.TEAL
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.stateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Alignment
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Typography
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.image.buildDefaultStyles
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelStyle
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_BASIC_COLOR_WHITE_TRANSPARENT0
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_BROWN
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_GREEN
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_INDIGO
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_LIGHTBLUE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_MAGENTA
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_NEUTRAL
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_ORANGE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_PURPLE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_RED
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_TEAL
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BORDER_BROWN
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BORDER_GREEN
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BORDER_INDIGO
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BORDER_LIGHTBLUE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BORDER_MAGENTA
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BORDER_NEUTRAL
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BORDER_ORANGE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BORDER_PURPLE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BORDER_RED
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_BORDER_TEAL
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_ICON_BROWN
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_ICON_GREEN
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_ICON_INDIGO
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_ICON_INVERSE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_ICON_LIGHTBLUE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_ICON_MAGENTA
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_ICON_NEUTRAL
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_ICON_ORANGE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_ICON_PURPLE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_ICON_RED
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_ICON_TEAL
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_ICON_WHITE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_LABEL_BROWN
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_LABEL_GREEN
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_LABEL_INDIGO
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_LABEL_INVERSE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_LABEL_LIGHTBLUE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_LABEL_MAGENTA
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_LABEL_NEUTRAL
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_LABEL_ORANGE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_LABEL_PURPLE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_LABEL_RED
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_LABEL_TEAL
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_COLOR_LABEL_WHITE
import com.telvilia.mobile.platform.rds.token.key.ColorToken.RDS_COMP_BADGE_OUTLINED_COLOR_BACKGROUND
import com.telvilia.mobile.platform.rds.token.key.DimensionToken
import com.telvilia.mobile.platform.rds.token.key.DimensionToken.RDS_BASIC_RADIUS_NONE
import com.telvilia.mobile.platform.rds.token.key.DimensionToken.RDS_COMP_BADGE_RADIUS

/**
 * Holds the three option enums and, in its companion, the Java-callable factory; the interface
 * declares no members of its own.
 */
interface BadgeAnatomy {
    /**
     * FILLED gets a per-color background with a white or inverse foreground, OUTLINED gets a
     * shared background with a border of width 1, and TEXT gets a transparent background, no
     * border, no horizontal padding and the no-radius token. Several lookups below branch with
     * else rather than listing every appearance, so a new appearance would quietly fall into those
     * else branches.
     */
    enum class Appearance {
        FILLED,
        OUTLINED,
        TEXT,
    }

    /**
     * Each color maps to its own background, border, icon and label tokens. BLUEGRAY is the one
     * that uses the NEUTRAL tokens, and on FILLED badges it uses the INVERSE icon and label tokens
     * instead of WHITE.
     */
    enum class Color {
        BLUEGRAY,
        LIGHTBLUE,
        RED,
        ORANGE,
        GREEN,
        TEAL,
        INDIGO,
        PURPLE,
        MAGENTA,
        BROWN,
    }

    /**
     * 직사각형([RECTANGLE], 기본) 또는 정사각형([SQUARE]) 비율.
     */
    enum class Ratio {
        RECTANGLE,
        /**
         * SQUARE fixes width and height to the same 32 or 40 for filled and outlined badges, drops
         * horizontal padding and minimum width to 0, and lets the label wrap to two lines.
         */
        SQUARE,
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun buildBadgeWithFlag(
            context: Context,
            appearance: Appearance,
            size: Size,
            color: Color,
            uncheckedContentText: CharSequence?,
            startImageUrl: Image? = null,
            ratio: Ratio = Ratio.RECTANGLE,
            applySystemFontSize: String? = null,
            enableFontScale: Boolean? = false,
        ): BadgeState {
            // enableFontScale is nullable, and only true takes this path. Null and false both use the
            // branch below. This path never reads applySystemFontSize.
            if (enableFontScale == true) {
                // On this path the icon margin comes from createTextMargin rather than the
                // RDS-5863 choice below. Ratio reaches only the style set, and no font-scale mode
                // is passed to any of the three builders.
                val iconState =
                    context.createStartIconState(
                        appearance,
                        size,
                        color,
                        startImageUrl,
                        createTextMargin(size, uncheckedContentText),
                    )
                val labelState =
                    context.createLabelState(
                        appearance,
                        size,
                        color,
                        uncheckedContentText,
                    )
                val styleSet =
                    context.createBadgeStyles(
                        appearance,
                        size,
                        color,
                        ratio,
                    )
                return BadgeState(labelState, iconState, styleSet)
            } else {
                // 기능 플래그 RDS-5863에 따라 시작 아이콘의 끝 마진을 선택
                val iconState =
                    createBadgeImageState(
                        context,
                        appearance,
                        size,
                        color,
                        startImageUrl,
                        RdsLibraryFeatureControlProvider.getFeatureControl().get(
                            "RDS-5863",
                            { sequenceMarginEnd(size, uncheckedContentText) },
                            { sizeMarginEnd(size) },
                        ),
                        applySystemFontSize,
                    )
                // The label takes no font-scale mode, so its font size stays at the fixed 11 or 12
                // from getBadgeFontSize even when "APPLY" scales the icon and container.
                val labelState =
                    createBadgeLabelState(
                        context,
                        appearance,
                        size,
                        color,
                        ratio,
                        uncheckedContentText,
                    )
                // The same applySystemFontSize given to the icon also reaches the style set, so both
                // scale alike.
                val styleSet =
                    createBadgeStyles(
                        context,
                        appearance,
                        size,
                        color,
                        ratio,
                        applySystemFontSize,
                    )
                // Label, icon and style set are built independently, and a null label or icon goes
                // into BadgeState as is.
                return BadgeState(labelState, iconState, styleSet)
            }
        }

        /**
         * One of the two margin suppliers given to the RDS-5863 lookup. It returns no end margin
         * when the text is null or empty, so the icon gets no margin when nothing follows it.
         */
        private fun sequenceMarginEnd(
            size: Size,
            sequence: CharSequence?,
        ): ComponentStyle.MarginEnd? = createBadgeMarginEnd(size, sequence)

        /**
         * The other supplier always returns a margin, 2dp for XSMALL and 4dp otherwise, whether or
         * not text follows the icon.
         */
        private fun sizeMarginEnd(size: Size): ComponentStyle.MarginEnd? =
            ComponentStyle.MarginEnd(getBadgeMarginEndDp(size))
    }
}

/**
 * Feeds setPaddingEnd. Because it only delegates to getBadgeInnerPadding, the end padding always
 * equals the start padding.
 */
private fun getBadgeHorizontalInset(
    appearance: BadgeAnatomy.Appearance,
    size: Size,
    ratio: BadgeAnatomy.Ratio,
): Int = getBadgeInnerPadding(appearance, size, ratio)

/**
 * Horizontal padding as a plain Int: 4 for an XSMALL rectangle, 6 for a rectangle of any other
 * size, and 0 for squares and for TEXT badges whatever their ratio. The font scale is not applied
 * to it.
 */
private fun getBadgeInnerPadding(
    appearance: BadgeAnatomy.Appearance,
    size: Size,
    ratio: BadgeAnatomy.Ratio,
): Int = when (appearance) {
    BadgeAnatomy.Appearance.FILLED,
    BadgeAnatomy.Appearance.OUTLINED,
    -> when (ratio) {
        BadgeAnatomy.Ratio.RECTANGLE ->
            if (size == Size.XSMALL) 4 else 6

        BadgeAnatomy.Ratio.SQUARE -> 0
    }

    BadgeAnatomy.Appearance.TEXT -> 0
}
/**
 * Only TEXT reaches the else branch, so text badges get the no-radius token while filled and
 * outlined badges share the badge radius token.
 */
fun getBadgeCornerRadius(appearance: BadgeAnatomy.Appearance): DimensionToken = when (appearance) {
    BadgeAnatomy.Appearance.FILLED,
    BadgeAnatomy.Appearance.OUTLINED,
    -> RDS_COMP_BADGE_RADIUS

    else -> RDS_BASIC_RADIUS_NONE
}
/**
 * End gap after the start icon, 2dp for XSMALL and 4dp for every other size, never scaled.
 */
fun getBadgeMarginEndDp(size: Size): Dp = Dp(
    if (size == Size.XSMALL) {
        2F
    } else {
        4F
    },
)

/**
 * Returns null for both null and empty text. createBadgeLabelState, by contrast, still builds a
 * label for empty text, so a badge can have a label with no icon margin before it.
 */
fun createBadgeMarginEnd(
    size: Size,
    text: CharSequence?,
): ComponentStyle.MarginEnd? = if (!text.isNullOrEmpty()) {
    ComponentStyle.MarginEnd(getBadgeMarginEndDp(size))
} else {
    null
}
@Suppress("ComplexCondition", "ComplexMethod")
fun createBadgeStyles(
    context: Context,
    appearance: BadgeAnatomy.Appearance,
    size: Size,
    color: BadgeAnatomy.Color,
    ratio: BadgeAnatomy.Ratio,
    fontScaleMode: String?,
): List<ComponentStyle<*>> {
    // The finally block ends the trace section even when building the styles throws, so a thrown
    // exception does not leave the section open.
    try {
        if (isTracingEnabled()) {
            Trace.beginSection("BadgeAnatomy#figureStylesOut")
        }
        // fontScale is read on every call, so styles built before a configuration change keep the
        // old scale until they are built again.
        val fontScale = context.resources.configuration.fontScale
        // Example: with fontScale 1.3 and mode "APPLY", a non-XSMALL filled rectangle gets height
        // 20 × 1.3 = 26dp. With mode null or any other string the factor is 1, and the height
        // stays 20dp.
        val applie = if (fontScaleMode.isFontScaleApplied()) fontScale else 1F

        return buildDefault {
            // Rectangles keep the default width and follow their content; squares get 32 or 40
            // times the scale.
            setWidth(getBadgeWidth(size, ratio, applie))
            setHeight(getBadgeHeight(appearance, size, ratio, applie))
            // Unlike width and height, the minimum width gets no scale factor. At fontScale 1.3 a
            // non-XSMALL rectangle is 26 tall but can be as narrow as 20.
            addMinWidth(getBadgeTopInset(size, ratio))
            setRadius(getBadgeCornerRadius(appearance))
            addTokenizedBackgroundColor(createBadgeBackgroundColors(appearance, color))
            // Border width is 1 only for OUTLINED. The border color on the next line is still set
            // for the other appearances, but it resolves to the transparent token.
            setBorderWidthDp(getBadgeBorderWidth(appearance))
            setTokenizedBorderColor(context.createBadgeBorderColors(appearance, color))
            setPaddingStart(getBadgeInnerPadding(appearance, size, ratio))
            setPaddingEnd(getBadgeHorizontalInset(appearance, size, ratio))
        }
    } finally {
        if (isTracingEnabled()) {
            Trace.endSection()
        }
    }
}
/**
 * createBadgeLabelState passes this value to addLineHeight. TEXT badges get 12 or 14, the same as
 * their unscaled container height, and filled or outlined badges get null, so no line height is
 * added.
 */
private fun getBadgeLabelTextSize(
    appearance: BadgeAnatomy.Appearance,
    size: Size,
): Int? = when (appearance) {
    BadgeAnatomy.Appearance.FILLED,
    BadgeAnatomy.Appearance.OUTLINED,
    -> null

    BadgeAnatomy.Appearance.TEXT -> if (size == Size.XSMALL) {
        12
    } else {
        14
    }
}

/**
 * Rectangles keep the label on one line and squares allow two; text beyond that is cut with the
 * default ellipsis set in createBadgeLabelState.
 */
private fun getBadgeLabelMaxLines(
    ratio: BadgeAnatomy.Ratio,
): Int = when (ratio) {
    BadgeAnatomy.Ratio.RECTANGLE -> 1
    BadgeAnatomy.Ratio.SQUARE -> 2
}

/**
 * toInt truncates toward zero, so a scaled size loses its fraction: 12 × 1.3 = 15.6 becomes 15.
 * Its only caller in this file passes no scale, which gives exactly 11 or 12.
 */
private fun getBadgeFontSize(size: Size, scale: Float = 1F): Int = ((
    if (size == Size.XSMALL) {
        11F
    } else {
        12F
    }
    ) * scale).toInt()

/**
 * For SQUARE the width matches the filled or outlined square height, so both sides scale together.
 * A TEXT badge with SQUARE ratio still gets this width, but its height is only 12 or 14.
 */
private fun getBadgeWidth(
    size: Size,
    ratio: BadgeAnatomy.Ratio,
    scale: Float,
): ComponentStyle.Width = when (ratio) {
    BadgeAnatomy.Ratio.RECTANGLE -> ComponentStyle.Width.default

    BadgeAnatomy.Ratio.SQUARE -> ComponentStyle.Width(
        value = Dp(
            (
                if (size == Size.XSMALL) {
                    32F
                } else {
                    40F
                }
                ) * scale,
        ),
    )
}

// Font scaling is honoured only when the mode is "APPLY".
private fun String?.isFontScaleApplied(): Boolean = this != null &&
    this == "APPLY"

/**
 * Returns null when there is no image, so the badge has no start icon. Otherwise the icon is
 * square, tinted by appearance and color, and centered. Example: a non-XSMALL icon at scale 1.5 is
 * 12 × 1.5 = 18 on each side.
 */
fun createBadgeImageState(
    context: Context,
    appearance: BadgeAnatomy.Appearance,
    size: Size,
    color: BadgeAnatomy.Color,
    image: Image?,
    marginEnd: ComponentStyle.MarginEnd?,
    fontScaleMode: String?,
): ImageState? {
    if (image == null) {
        return null
    }
    // This uses the same rule as createBadgeStyles, so the icon and the container scale by the
    // same factor when both receive the same mode.
    val fontScale = context.resources.configuration.fontScale
    val applie = if (fontScaleMode.isFontScaleApplied()) fontScale else 1F
    return ImageState(
        image = image,
        styles = buildDefaultStyles {
            setWidthDp(
                getBadgeIconSize(size, applie),
            )
            setHeightDp(
                getBadgeIconSize(size, applie),
            )
            addTokenizedTintColor(
                context.createBadgeIconColors(appearance, color),
            )
            // A null margin, which createBadgeMarginEnd returns for empty text, means no end
            // margin is set on the icon.
            if (marginEnd != null) {
                setMarginEnd(
                    marginEnd,
                )
            }
            setLayoutAlignment(
                Alignment.CENTER,
            )
        },
    )
}

/**
 * Only a null text yields no label; an empty string still produces a LabelState. The font size
 * comes from getBadgeFontSize at scale 1, and max lines come from the ratio.
 */
fun createBadgeLabelState(
    context: Context,
    appearance: BadgeAnatomy.Appearance,
    size: Size,
    color: BadgeAnatomy.Color,
    ratio: BadgeAnatomy.Ratio,
    text: CharSequence?,
): LabelState? {
    if (text == null) {
        return null
    }
    return LabelState(
        text = text,
        styles = buildLabelStyles {
            addTokenizedFontColor(
                context.createBadgeLabelColors(appearance, color),
            )
            addFontSize(
                getBadgeFontSize(size),
            )
            addFontWeight(
                LabelStyle.FontWeight(Typography.FontWeight.BOLD),
            )
            addMaxLines(
                getBadgeLabelMaxLines(ratio),
            )
            addTextEllipsis(
                LabelStyle.TextEllipsis.defaultInstance,
            )
            addTextAlignment(
                Typography.TextAlignment.CENTER,
            )
            // A line height is added only for TEXT badges, the one appearance for which
            // getBadgeLabelTextSize returns a non-null value.
            getBadgeLabelTextSize(appearance, size)?.run {
                addLineHeight(
                    this,
                )
            }
        },
    )
}

/**
 * Appearance is checked before color. OUTLINED badges share one background token and TEXT badges
 * get a transparent one, so color matters only for FILLED, where BLUEGRAY maps to the NEUTRAL
 * token. Example: FILLED RED gives the RED background token, while OUTLINED RED gives the shared
 * outlined token.
 */
fun createBadgeBackgroundColors(
    appearance: BadgeAnatomy.Appearance,
    color: BadgeAnatomy.Color,
): StateList<ColorToken> = stateList {
    setDefault(
        when (appearance) {
            OUTLINED -> RDS_COMP_BADGE_OUTLINED_COLOR_BACKGROUND
            TEXT -> RDS_BASIC_COLOR_WHITE_TRANSPARENT0
            else -> when (color) {
                BLUEGRAY -> RDS_COMP_BADGE_COLOR_BACKGROUND_NEUTRAL
                LIGHTBLUE -> RDS_COMP_BADGE_COLOR_BACKGROUND_LIGHTBLUE
                RED -> RDS_COMP_BADGE_COLOR_BACKGROUND_RED
                ORANGE -> RDS_COMP_BADGE_COLOR_BACKGROUND_ORANGE
                GREEN -> RDS_COMP_BADGE_COLOR_BACKGROUND_GREEN
                TEAL -> RDS_COMP_BADGE_COLOR_BACKGROUND_TEAL
                INDIGO -> RDS_COMP_BADGE_COLOR_BACKGROUND_INDIGO
                PURPLE -> RDS_COMP_BADGE_COLOR_BACKGROUND_PURPLE
                MAGENTA -> RDS_COMP_BADGE_COLOR_BACKGROUND_MAGENTA
                BROWN -> RDS_COMP_BADGE_COLOR_BACKGROUND_BROWN
            }
        },
    )
}

/**
 * Only OUTLINED picks a per-color border token. FILLED and TEXT get the transparent token, which
 * goes with the 0 border width from getBadgeBorderWidth.
 */
fun Context.createBadgeBorderColors(
    appearance: BadgeAnatomy.Appearance,
    color: BadgeAnatomy.Color,
): StateList<ColorToken> = stateList {
    setDefault(
        when (appearance) {
            OUTLINED -> when (color) {
                BLUEGRAY -> RDS_COMP_BADGE_COLOR_BORDER_NEUTRAL
                LIGHTBLUE -> RDS_COMP_BADGE_COLOR_BORDER_LIGHTBLUE
                RED -> RDS_COMP_BADGE_COLOR_BORDER_RED
                ORANGE -> RDS_COMP_BADGE_COLOR_BORDER_ORANGE
                GREEN -> RDS_COMP_BADGE_COLOR_BORDER_GREEN
                TEAL -> RDS_COMP_BADGE_COLOR_BORDER_TEAL
                INDIGO -> RDS_COMP_BADGE_COLOR_BORDER_INDIGO
                PURPLE -> RDS_COMP_BADGE_COLOR_BORDER_PURPLE
                MAGENTA -> RDS_COMP_BADGE_COLOR_BORDER_MAGENTA
                BROWN -> RDS_COMP_BADGE_COLOR_BORDER_BROWN
            }

            else -> RDS_BASIC_COLOR_WHITE_TRANSPARENT0
        },
    )
}

/**
 * Only OUTLINED draws a border, of width 1. This when lists all three appearances with no else, so
 * adding an appearance causes a compile error here until it is handled.
 */
fun getBadgeBorderWidth(
    appearance: BadgeAnatomy.Appearance,
): Float = when (appearance) {
    BadgeAnatomy.Appearance.OUTLINED -> 1F
    BadgeAnatomy.Appearance.FILLED,
    BadgeAnatomy.Appearance.TEXT,
    -> 0F
}

/**
 * Base heights before scaling are 16 (XSMALL) or 20 for filled and outlined rectangles, 32 or 40
 * for their squares, and 12 or 14 for TEXT whatever the ratio. Example: an XSMALL outlined square
 * at scale 1.2 gives 32 × 1.2 = 38.4dp, which keeps its fraction, unlike the font size.
 */
private fun getBadgeHeight(
    appearance: BadgeAnatomy.Appearance,
    size: Size,
    ratio: BadgeAnatomy.Ratio,
    scale: Float,
): ComponentStyle.Height = when (appearance) {
    BadgeAnatomy.Appearance.FILLED,
    BadgeAnatomy.Appearance.OUTLINED,
    -> when (ratio) {
        BadgeAnatomy.Ratio.RECTANGLE ->
            ComponentStyle.Height(
                value = Dp(
                    (
                        if (size == Size.XSMALL) {
                            16F
                        } else {
                            20F
                        }
                        ) * scale,
                ),
            )

        BadgeAnatomy.Ratio.SQUARE ->
            ComponentStyle.Height(
                value = Dp(
                    (
                        if (size == Size.XSMALL) {
                            32F
                        } else {
                            40F
                        }
                        ) * scale,
                ),
            )
    }

    BadgeAnatomy.Appearance.TEXT -> ComponentStyle.Height(
        value = Dp(
            (
                if (size == Size.XSMALL) {
                    12F
                } else {
                    14F
                }
                ) * scale,
        ),
    )
}
/**
 * Icon edge length, used for both width and height: 10 for XSMALL and 12 otherwise, multiplied by
 * the scale with no rounding.
 */
private fun getBadgeIconSize(
    size: Size,
    scale: Float,
): Float = (
    if (size == Size.XSMALL) {
        10F
    } else {
        12F
    }
    ) * scale

/**
 * OUTLINED and TEXT badges, whose backgrounds do not carry the color, tint the icon with that
 * color's own token. FILLED badges use the INVERSE token for BLUEGRAY and the WHITE token for
 * every other color.
 */
fun Context.createBadgeIconColors(
    appearance: BadgeAnatomy.Appearance,
    color: BadgeAnatomy.Color,
): StateList<ColorToken> = stateList {
    setDefault(
        when (appearance) {
            OUTLINED,
            TEXT,
            -> when (color) {
                BLUEGRAY -> RDS_COMP_BADGE_COLOR_ICON_NEUTRAL
                LIGHTBLUE -> RDS_COMP_BADGE_COLOR_ICON_LIGHTBLUE
                RED -> RDS_COMP_BADGE_COLOR_ICON_RED
                ORANGE -> RDS_COMP_BADGE_COLOR_ICON_ORANGE
                GREEN -> RDS_COMP_BADGE_COLOR_ICON_GREEN
                TEAL -> RDS_COMP_BADGE_COLOR_ICON_TEAL
                INDIGO -> RDS_COMP_BADGE_COLOR_ICON_INDIGO
                PURPLE -> RDS_COMP_BADGE_COLOR_ICON_PURPLE
                MAGENTA -> RDS_COMP_BADGE_COLOR_ICON_MAGENTA
                BROWN -> RDS_COMP_BADGE_COLOR_ICON_BROWN
            }

            else -> when (color) {
                BLUEGRAY -> RDS_COMP_BADGE_COLOR_ICON_INVERSE
                else -> RDS_COMP_BADGE_COLOR_ICON_WHITE
            }
        },
    )
}
/**
 * Uses the same mapping as createBadgeIconColors but with LABEL tokens, so a badge's text and icon
 * follow the same appearance-and-color rule.
 */
fun Context.createBadgeLabelColors(
    appearance: BadgeAnatomy.Appearance,
    color: BadgeAnatomy.Color,
): StateList<ColorToken> = stateList {
    setDefault(
        when (appearance) {
            OUTLINED,
            TEXT,
            -> when (color) {
                BLUEGRAY -> RDS_COMP_BADGE_COLOR_LABEL_NEUTRAL
                LIGHTBLUE -> RDS_COMP_BADGE_COLOR_LABEL_LIGHTBLUE
                RED -> RDS_COMP_BADGE_COLOR_LABEL_RED
                ORANGE -> RDS_COMP_BADGE_COLOR_LABEL_ORANGE
                GREEN -> RDS_COMP_BADGE_COLOR_LABEL_GREEN
                TEAL -> RDS_COMP_BADGE_COLOR_LABEL_TEAL
                INDIGO -> RDS_COMP_BADGE_COLOR_LABEL_INDIGO
                PURPLE -> RDS_COMP_BADGE_COLOR_LABEL_PURPLE
                MAGENTA -> RDS_COMP_BADGE_COLOR_LABEL_MAGENTA
                BROWN -> RDS_COMP_BADGE_COLOR_LABEL_BROWN
            }

            else -> when (color) {
                BLUEGRAY -> RDS_COMP_BADGE_COLOR_LABEL_INVERSE
                else -> RDS_COMP_BADGE_COLOR_LABEL_WHITE
            }
        },
    )
}

/**
 * Used only as the minimum width in createBadgeStyles. It is 16 or 20 for rectangles, the same as
 * their unscaled filled height, and 0 for squares, whose width is already fixed.
 */
private fun getBadgeTopInset(
    size: Size,
    ratio: BadgeAnatomy.Ratio,
): Int = when (ratio) {
    BadgeAnatomy.Ratio.RECTANGLE ->
        if (size == Size.XSMALL) {
            16
        } else {
            20
        }

    BadgeAnatomy.Ratio.SQUARE -> 0
}
