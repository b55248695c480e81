/*
 * Turns a message box's appearance, colour, size and theme into concrete style values: background
 * and text colours, corner radius, line height, text size, paddings and icon sizes. The colour
 * methods read only the default value of each state list, pick a colour resource id, resolve it
 * through getColorSafely, and wrap the result in a single-value StateList. Icon tint reuses the
 * text colour. The tint text colour depends on one of two private helpers.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox

import android.content.Context
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAnatomy.Appearance
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAnatomy.Color
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import com.telvilia.mobile.rds.parts.util.getColorSafely

internal object MessageBoxStyleConvertorV3 : MessageBoxStyleConvertor {

    /**
     * Returns bluegray_1000 only for BLUEGRAY under RLUX or RLUX_DARK. Every other colour,
     * including null, gets bluegray_900, so the other hues show no colour of their own.
     */
    private fun figureBluegrayFontColor(color: MessageBoxAnatomy.Color?, theme: Theme?): Int {
        return if (color == MessageBoxAnatomy.Color.BLUEGRAY) {
            if (theme == Theme.RLUX || theme == Theme.RLUX_DARK) {
                R.color.rds_bluegray_1000
            } else {
                R.color.rds_bluegray_900
            }
        } else {
            R.color.rds_bluegray_900
        }
    }

    /**
     * Gives each colour its own darker text shade, so TINT with RED yields red_700. BLUEGRAY
     * follows the same RLUX rule as the helper above. LIGHTBLUE and WOWBLUE share bluegray_900.
     * Null or any unlisted colour falls to bluegray_800.
     */
    private fun figureColorResourceByColor(color: MessageBoxAnatomy.Color?, theme: Theme?): Int {
        return when (color) {
            MessageBoxAnatomy.Color.BLUEGRAY -> if (theme == Theme.RLUX || theme == Theme.RLUX_DARK) {
                R.color.rds_bluegray_1000
            } else {
                R.color.rds_bluegray_900
            }
            MessageBoxAnatomy.Color.LIGHTBLUE -> R.color.rds_bluegray_900
            MessageBoxAnatomy.Color.RED -> R.color.rds_red_700
            MessageBoxAnatomy.Color.YELLOW -> R.color.rds_yellow_900
            MessageBoxAnatomy.Color.ORANGE -> R.color.rds_orange_800
            MessageBoxAnatomy.Color.GREEN -> R.color.rds_green_800
            MessageBoxAnatomy.Color.TEAL -> R.color.rds_teal_800
            MessageBoxAnatomy.Color.INDIGO -> R.color.rds_indigo_700
            MessageBoxAnatomy.Color.PURPLE -> R.color.rds_purple_600
            MessageBoxAnatomy.Color.MAGENTA -> R.color.rds_magenta_600
            MessageBoxAnatomy.Color.WOWBLUE -> R.color.rds_bluegray_900
            else -> R.color.rds_bluegray_800
        }
    }

    override fun figureBackgroundColorOut(context: Context, appearanceList: StateList<*>, colorList: StateList<*>): StateList<Int> {
        // This is the fallback whenever appearance is null or not FILL or TINT, or whenever the
        // colour has no branch below.
        var colorResource = R.color.rds_bluegray_100
        // Only the default entry of each list is used, so any per-state values are ignored. A
        // value of another type here throws ClassCastException.
        val appearance = appearanceList.defaultValue as Appearance?
        val color = colorList.defaultValue as Color?
        when (appearance) {
            // FILL has no WOWBLUE branch, so FILL with WOWBLUE keeps the bluegray_100 fallback.
            Appearance.FILL -> when (color) {
                Color.BLUEGRAY -> colorResource = R.color.rds_bluegray_700
                Color.LIGHTBLUE -> colorResource = R.color.rds_lightblue_700
                Color.RED -> colorResource = R.color.rds_red_600
                Color.YELLOW -> colorResource = R.color.rds_yellow_400
                Color.ORANGE -> colorResource = R.color.rds_orange_700
                Color.TEAL -> colorResource = R.color.rds_teal_700
                Color.GREEN -> colorResource = R.color.rds_green_700
                Color.INDIGO -> colorResource = R.color.rds_indigo_600
                Color.PURPLE -> colorResource = R.color.rds_purple_600
                Color.MAGENTA -> colorResource = R.color.rds_magenta_600
                else -> {}
            }
            // TINT uses light shades, for example RED gives red_50.
            Appearance.TINT -> when (color) {
                Color.BLUEGRAY -> colorResource = R.color.rds_bluegray_100
                Color.LIGHTBLUE -> colorResource = R.color.rds_lightblue_50
                Color.RED -> colorResource = R.color.rds_red_50
                Color.YELLOW -> colorResource = R.color.rds_yellow_50
                Color.ORANGE -> colorResource = R.color.rds_orange_50
                Color.TEAL -> colorResource = R.color.rds_teal_50
                Color.GREEN -> colorResource = R.color.rds_green_50
                Color.INDIGO -> colorResource = R.color.rds_indigo_50
                Color.PURPLE -> colorResource = R.color.rds_purple_50
                Color.MAGENTA -> colorResource = R.color.rds_magenta_50
                Color.WOWBLUE -> colorResource = R.color.rds_wow_blue_50
                else -> {}
            }
            else -> {}
        }
        // The colour is resolved once here, so the returned list holds one colour for every state.
        val colorValue = context.getColorSafely(colorResource)
        return StateList(colorValue)
    }

    /**
     * RLUX themes get square corners. All other themes get a radius of 4 whatever the size.
     */
    override fun figureBackgroundCornerRadius(context: Context, size: Size, theme: Theme): Float {
        return when (theme) {
            Theme.RLUX, Theme.RLUX_DARK -> 0f
            else -> 4f
        }
    }

    /**
     * XSMALL and SMALL share the smaller value, and the rest share the larger one. Because the
     * when lists every Size, adding a new Size breaks compilation until it is mapped here.
     */
    override fun figureContentLineHeightOut(context: Context, size: Size): Float {
        return when (size) {
            Size.XSMALL, Size.SMALL -> 18f
            Size.MEDIUM, Size.LARGE, Size.XLARGE -> 19f
        }
    }

    override fun figureContentTextSizeOut(context: Context, size: Size): Float {
        return when (size) {
            Size.XSMALL, Size.SMALL -> 13f
            Size.MEDIUM, Size.LARGE, Size.XLARGE -> 14f
        }
    }

    override fun figureEndIconSizeOut(context: Context, size: Size): Float {
        return 16f
    }

    override fun figureHorizontalPaddingOut(context: Context, size: Size): Float {
        return 14f
    }

    /**
     * Uses the same small/large split as line height and text size: 10 for XSMALL and SMALL, 12
     * otherwise.
     */
    override fun figureVerticalPaddingOut(context: Context, size: Size): Float {
        return when (size) {
            Size.XSMALL, Size.SMALL -> 10f
            Size.MEDIUM, Size.LARGE, Size.XLARGE -> 12f
        }
    }

    override fun figureStartIconSizeOut(context: Context, size: Size): Float {
        return 16f
    }

    /**
     * Icons always get the same colour as the text, including the switch-dependent TINT colour.
     */
    override fun figureIconTintColorOut(context: Context, appearanceList: StateList<*>, colorList: StateList<*>, theme: Theme?): StateList<Int> {
        return figureTextColorOut(context, appearanceList, colorList, theme)
    }

    /**
     * Unlike the background, this is driven by appearance first. A null or unknown appearance
     * gives bluegray_800 regardless of colour.
     */
    override fun figureTextColorOut(context: Context, appearanceList: StateList<*>, colorList: StateList<*>, theme: Theme?): StateList<Int> {
        val appearance = appearanceList.defaultValue as Appearance?
        val color = colorList.defaultValue as Color?
        val colorResource = when (appearance) {
            // Only YELLOW gets dark bluegray_900 text on a filled background. Every other FILL
            // colour, including null, gets white.
            Appearance.FILL -> if (color == Color.YELLOW) R.color.rds_bluegray_900 else R.color.rds_white
            // The tint font colour is chosen by a library feature switch
            Appearance.TINT -> RdsLibraryFeatureControlProvider.control!!.get(
                "RDS-3723-MESSAGEBOX_CHANGE_FONT_COLOR",
                { figureBluegrayFontColor(color, theme) },
                { figureColorResourceByColor(color, theme) }
            ) as Int
            else -> R.color.rds_bluegray_800
        }
        val colorValue = context.getColorSafely(colorResource)
        return StateList(colorValue)
    }
}
