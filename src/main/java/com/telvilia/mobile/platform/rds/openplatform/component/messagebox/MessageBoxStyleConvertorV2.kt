/*
 * Turns a message box's appearance, color, size and theme into concrete color ints and float
 * dimensions. The color methods read only the defaultValue of each StateList they receive, pick a
 * color resource id, resolve it through context.getColorSafely, and wrap that one color in a new
 * StateList. The size methods ignore context and return fixed numbers per Size. Icon tint
 * delegates to text color, so icon and text always get the same color for the same inputs.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox

import android.content.Context
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAnatomy.Appearance
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAnatomy.Color
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.getColorSafely

object MessageBoxStyleConvertorV2 : MessageBoxStyleConvertor {
    /**
     * Picks by appearance first, then by color. FILL uses the 600 shade of the hue, except YELLOW,
     * which uses 400. TINT uses the 50 shade, except BLUEGRAY, which uses 100. For example, TINT
     * with RED resolves rds_red_50. FILL has no WOWBLUE branch, so FILL with WOWBLUE falls to
     * rds_bluegray_100, as does any unlisted appearance or color.
     */
    override fun figureBackgroundColorOut(
        context: Context,
        appearanceList: StateList<Appearance>,
        colorList: StateList<Color>,
    ): StateList<Int> {
        return when (appearanceList.defaultValue) {
            Appearance.FILL -> StateList(
                context.getColorSafely(
                    when (colorList.defaultValue) {
                        Color.BLUEGRAY -> R.color.rds_bluegray_600
                        Color.LIGHTBLUE -> R.color.rds_lightblue_600
                        Color.RED -> R.color.rds_red_600
                        Color.YELLOW -> R.color.rds_yellow_400
                        Color.ORANGE -> R.color.rds_orange_600
                        Color.GREEN -> R.color.rds_green_600
                        Color.TEAL -> R.color.rds_teal_600
                        Color.INDIGO -> R.color.rds_indigo_600
                        Color.PURPLE -> R.color.rds_purple_600
                        Color.MAGENTA -> R.color.rds_magenta_600
                        else -> R.color.rds_bluegray_100
                    },
                ),
            )
            Appearance.TINT -> StateList(
                context.getColorSafely(
                    when (colorList.defaultValue) {
                        Color.BLUEGRAY -> R.color.rds_bluegray_100
                        Color.LIGHTBLUE -> R.color.rds_lightblue_50
                        Color.RED -> R.color.rds_red_50
                        Color.YELLOW -> R.color.rds_yellow_50
                        Color.ORANGE -> R.color.rds_orange_50
                        Color.GREEN -> R.color.rds_green_50
                        Color.TEAL -> R.color.rds_teal_50
                        Color.INDIGO -> R.color.rds_indigo_50
                        Color.PURPLE -> R.color.rds_purple_50
                        Color.MAGENTA -> R.color.rds_magenta_50
                        Color.WOWBLUE -> R.color.rds_wow_blue_50
                        else -> R.color.rds_bluegray_100
                    },
                ),
            )
            else -> StateList(context.getColorSafely(R.color.rds_bluegray_100))
        }
    }

    /**
     * Only theme affects the result; context and size are accepted but unused. Both RLUX themes
     * get square corners (0); every other theme gets 4.
     */
    override fun figureBackgroundCornerRadius(
        context: Context,
        size: Size,
        theme: Theme,
    ): Float {
        return when (theme) {
            Theme.RLUX,
            Theme.RLUX_DARK,
            -> 0.0f
            else -> 4.0f
        }
    }

    /**
     * The when has no else, so it must cover every Size value; adding a Size value makes this fail
     * to compile until a branch is added. XSMALL and SMALL share 17, and the larger sizes share
     * 19.
     */
    override fun figureContentLineHeightOut(
        context: Context,
        size: Size,
    ): Float {
        return when (size) {
            Size.XSMALL -> 17.0f
            Size.SMALL -> 17.0f
            Size.MEDIUM -> 19.0f
            Size.LARGE -> 19.0f
            Size.XLARGE -> 19.0f
        }
    }

    /**
     * Uses the same size split as the line height, so text size and line height pair up as 12/17
     * for the two smallest sizes and 14/19 for the rest.
     */
    override fun figureContentTextSizeOut(
        context: Context,
        size: Size,
    ): Float {
        return when (size) {
            Size.XSMALL -> 12.0f
            Size.SMALL -> 12.0f
            Size.MEDIUM -> 14.0f
            Size.LARGE -> 14.0f
            Size.XLARGE -> 14.0f
        }
    }

    /**
     * Reuses the text color with the same arguments, so changing figureTextColorOut also changes
     * the icon tint.
     */
    override fun figureIconTintColorOut(
        context: Context,
        appearanceList: StateList<Appearance>,
        colorList: StateList<Color>,
        theme: Theme?,
    ): StateList<Int> {
        return figureTextColorOut(context, appearanceList, colorList, theme)
    }

    /**
     * Chooses a resource id first and resolves it once at the end. For FILL, YELLOW, whose
     * background is the lighter 400 shade, gets black text; every other fill gets white.
     */
    override fun figureTextColorOut(
        context: Context,
        appearanceList: StateList<Appearance>,
        colorList: StateList<Color>,
        theme: Theme?,
    ): StateList<Int> {
        val c =
            when (appearanceList.defaultValue) {
                Appearance.FILL ->
                    when (colorList.defaultValue) {
                        Color.YELLOW -> {
                            R.color.rds_black
                        }
                        else -> R.color.rds_white
                    }
                // Tinted backgrounds mostly get a darker shade of the same hue, such as ORANGE 50
                // paired with ORANGE 700. LIGHTBLUE and WOWBLUE are the exceptions and use
                // rds_bluegray_900.
                Appearance.TINT ->
                    when (colorList.defaultValue) {
                        Color.BLUEGRAY -> {
                            // Theme is nullable here. A null theme takes the else branch, so
                            // BLUEGRAY on TINT gets 900 unless the theme is one of the RLUX pair,
                            // which gets 1000.
                            when (theme) {
                                Theme.RLUX, Theme.RLUX_DARK -> {
                                    R.color.rds_bluegray_1000
                                }
                                else -> {
                                    R.color.rds_bluegray_900
                                }
                            }
                        }
                        Color.LIGHTBLUE -> R.color.rds_bluegray_900
                        Color.RED -> R.color.rds_red_600
                        Color.YELLOW -> R.color.rds_yellow_900
                        Color.ORANGE -> R.color.rds_orange_700
                        Color.GREEN -> R.color.rds_green_700
                        Color.TEAL -> R.color.rds_teal_700
                        Color.INDIGO -> R.color.rds_indigo_600
                        Color.PURPLE -> R.color.rds_purple_600
                        Color.MAGENTA -> R.color.rds_magenta_600
                        Color.WOWBLUE -> R.color.rds_bluegray_900
                        else -> R.color.rds_bluegray_900
                    }
                else -> R.color.rds_bluegray_800
            }
        return StateList(context.getColorSafely(c))
    }

    /**
     * XSMALL and SMALL get 10, and MEDIUM and larger get 12. The split matches the text size
     * groups.
     */
    override fun figureVerticalPaddingOut(
        context: Context,
        size: Size,
    ): Float {
        return when (size) {
            Size.XSMALL -> 10.0f
            Size.SMALL -> 10.0f
            Size.MEDIUM -> 12.0f
            Size.LARGE -> 12.0f
            Size.XLARGE -> 12.0f
        }
    }

    /**
     * Every size returns 16, the same value as the start icon size.
     */
    override fun figureEndIconSizeOut(
        context: Context,
        size: Size,
    ): Float {
        return when (size) {
            Size.XSMALL -> 16.0f
            Size.SMALL -> 16.0f
            Size.MEDIUM -> 16.0f
            Size.LARGE -> 16.0f
            Size.XLARGE -> 16.0f
        }
    }

    /**
     * Horizontal padding does not vary with size; every size returns 14.
     */
    override fun figureHorizontalPaddingOut(
        context: Context,
        size: Size,
    ): Float {
        return when (size) {
            Size.XSMALL -> 14.0f
            Size.SMALL -> 14.0f
            Size.MEDIUM -> 14.0f
            Size.LARGE -> 14.0f
            Size.XLARGE -> 14.0f
        }
    }

    /**
     * Every size returns 16, matching the end icon size, so both icons are always the same size.
     */
    override fun figureStartIconSizeOut(
        context: Context,
        size: Size,
    ): Float {
        return when (size) {
            Size.XSMALL -> 16.0f
            Size.SMALL -> 16.0f
            Size.MEDIUM -> 16.0f
            Size.LARGE -> 16.0f
            Size.XLARGE -> 16.0f
        }
    }
}
