/*
 * Supplies a set of design-token values as four lookup tables keyed by token enums: dimensions
 * held in Dp or Sp wrappers, opacities as fractions, colors as packed 32-bit values, and letter
 * spacings as bare floats. The tables are built once when an instance is created, and nothing here
 * changes them afterwards. Consumers reach the color and dimension tables through the two
 * TokenMaps overrides, which return the stored map objects themselves, so every call on one
 * instance yields the same map. Component entries repeat basic-scale numbers as literals rather
 * than pointing at the basic entries, so editing a basic value does not carry over to components
 * that match it.
 */
package com.telvilia.mobile.platform.rds.token.map

import com.telvilia.mobile.platform.rds.token.key.ColorToken
import com.telvilia.mobile.platform.rds.token.key.DimensionToken
import com.telvilia.mobile.platform.rds.token.key.LetterspacingToken
import com.telvilia.mobile.platform.rds.token.key.OpacityToken

/**
 * Subclass of TokenMaps whose whole state is the four private tables below; it adds no logic
 * beyond handing them out. A plain get on these maps returns null for a token with no row. So
 * adding a constant to ColorToken or DimensionToken without adding a row here leaves that token
 * unresolved for this instance. With mapOf, a key listed twice keeps only its last value and
 * raises no error, so a pasted duplicate row would silently override the earlier one.
 */
class TokenMapsCoupang : TokenMaps() {
    /**
     * Values are typed Any because two wrapper classes share this table: Dp for radii, borders,
     * spacing and sizes, and Sp for every typo size and line-height entry, so a consumer must
     * check the runtime type before unwrapping. Font weights (400, 500, 600, 700) also sit in Dp
     * wrappers, so they must be picked by token rather than by wrapper type; otherwise weight 700
     * cannot be told apart from a 700-unit length. The spacing scales grow in widening steps. For
     * STACK, 50 is 1, each 100 up to 1200 adds 2 (1200 is 24), then 4 per step to 1800 (48), 8 per
     * step to 2400 (96), and 16 up to 2600 (128).
     */
    private val dimensions: Map<DimensionToken, Any> = mapOf(
        // basic/radius
        (DimensionToken.RDS_BASIC_RADIUS_NONE to Dp(0f)),
        (DimensionToken.RDS_BASIC_RADIUS_100 to Dp(2f)),
        (DimensionToken.RDS_BASIC_RADIUS_200 to Dp(3f)),
        (DimensionToken.RDS_BASIC_RADIUS_300 to Dp(4f)),
        (DimensionToken.RDS_BASIC_RADIUS_400 to Dp(6f)),
        (DimensionToken.RDS_BASIC_RADIUS_500 to Dp(8f)),
        (DimensionToken.RDS_BASIC_RADIUS_600 to Dp(16f)),
        (DimensionToken.RDS_BASIC_RADIUS_700 to Dp(24f)),
        (DimensionToken.RDS_BASIC_RADIUS_800 to Dp(32f)),
        (DimensionToken.RDS_BASIC_RADIUS_FULL to Dp(999f)),
        // basic/border
        (DimensionToken.RDS_BASIC_BORDER_100 to Dp(1f)),
        (DimensionToken.RDS_BASIC_BORDER_200 to Dp(2f)),
        (DimensionToken.RDS_BASIC_BORDER_300 to Dp(4f)),
        // basic/spacing/box
        (DimensionToken.RDS_BASIC_SPACING_BOX_NONE to Dp(0f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_50 to Dp(1f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_100 to Dp(2f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_200 to Dp(4f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_300 to Dp(6f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_400 to Dp(8f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_500 to Dp(10f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_600 to Dp(12f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_700 to Dp(14f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_800 to Dp(16f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_900 to Dp(18f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_1000 to Dp(20f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_1100 to Dp(22f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_1200 to Dp(24f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_1300 to Dp(28f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_1400 to Dp(32f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_1500 to Dp(36f)),
        (DimensionToken.RDS_BASIC_SPACING_BOX_1600 to Dp(40f)),
        // basic/spacing/inline
        (DimensionToken.RDS_BASIC_SPACING_INLINE_NONE to Dp(0f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_50 to Dp(1f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_100 to Dp(2f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_200 to Dp(4f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_300 to Dp(6f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_400 to Dp(8f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_500 to Dp(10f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_600 to Dp(12f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_700 to Dp(14f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_800 to Dp(16f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_900 to Dp(18f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_1000 to Dp(20f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_1100 to Dp(22f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_1200 to Dp(24f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_1300 to Dp(28f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_1400 to Dp(32f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_1500 to Dp(36f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_1600 to Dp(40f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_1700 to Dp(44f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_1800 to Dp(48f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_1900 to Dp(56f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_2000 to Dp(64f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_2100 to Dp(72f)),
        (DimensionToken.RDS_BASIC_SPACING_INLINE_2200 to Dp(80f)),
        // basic/spacing/stack
        (DimensionToken.RDS_BASIC_SPACING_STACK_NONE to Dp(0f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_50 to Dp(1f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_100 to Dp(2f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_200 to Dp(4f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_300 to Dp(6f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_400 to Dp(8f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_500 to Dp(10f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_600 to Dp(12f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_700 to Dp(14f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_800 to Dp(16f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_900 to Dp(18f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_1000 to Dp(20f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_1100 to Dp(22f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_1200 to Dp(24f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_1300 to Dp(28f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_1400 to Dp(32f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_1500 to Dp(36f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_1600 to Dp(40f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_1700 to Dp(44f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_1800 to Dp(48f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_1900 to Dp(56f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_2000 to Dp(64f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_2100 to Dp(72f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_2200 to Dp(80f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_2300 to Dp(88f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_2400 to Dp(96f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_2500 to Dp(112f)),
        (DimensionToken.RDS_BASIC_SPACING_STACK_2600 to Dp(128f)),
        // basic/typo/size
        (DimensionToken.RDS_BASIC_TYPO_SIZE_50 to Sp(11f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_100 to Sp(12f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_150 to Sp(13f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_200 to Sp(14f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_250 to Sp(15f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_300 to Sp(16f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_400 to Sp(18f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_500 to Sp(20f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_600 to Sp(22f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_700 to Sp(24f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_800 to Sp(28f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_900 to Sp(32f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_1000 to Sp(36f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_1100 to Sp(40f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_1200 to Sp(44f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_1300 to Sp(48f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_1400 to Sp(56f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_1500 to Sp(64f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_1600 to Sp(72f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_1700 to Sp(80f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_1800 to Sp(88f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_1900 to Sp(96f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_2000 to Sp(112f)),
        (DimensionToken.RDS_BASIC_TYPO_SIZE_2100 to Sp(128f)),
        // basic/typo/lineHeight
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_100 to Sp(12f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_200 to Sp(14f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_300 to Sp(16f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_400 to Sp(18f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_500 to Sp(20f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_600 to Sp(22f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_700 to Sp(24f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_800 to Sp(26f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_900 to Sp(28f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_1000 to Sp(32f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_1100 to Sp(36f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_1200 to Sp(40f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_1300 to Sp(44f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_1400 to Sp(48f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_1500 to Sp(52f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_1600 to Sp(56f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_1700 to Sp(64f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_1800 to Sp(72f)),
        (DimensionToken.RDS_BASIC_TYPO_LINEHEIGHT_1900 to Sp(88f)),
        // basic/typo/weight
        (DimensionToken.RDS_BASIC_TYPO_WEIGHT_REGULAR to Dp(400f)),
        (DimensionToken.RDS_BASIC_TYPO_WEIGHT_MEDIUM to Dp(500f)),
        (DimensionToken.RDS_BASIC_TYPO_WEIGHT_SEMIBOLD to Dp(600f)),
        (DimensionToken.RDS_BASIC_TYPO_WEIGHT_BOLD to Dp(700f)),
        // comp/shortcut/item
        (DimensionToken.RDS_COMP_SHORTCUT_ITEM_SPACING_BOX_BOTTOM_MD to Dp(12f)),
        (DimensionToken.RDS_COMP_SHORTCUT_ITEM_SPACING_BOX_LEFT_MD to Dp(10f)),
        (DimensionToken.RDS_COMP_SHORTCUT_ITEM_SPACING_BOX_RIGHT_MD to Dp(10f)),
        (DimensionToken.RDS_COMP_SHORTCUT_ITEM_SPACING_STACK_MD to Dp(6f)),
        // comp/shortcut/image, label
        (DimensionToken.RDS_COMP_SHORTCUT_IMAGE_BORDER to Dp(1f)),
        (DimensionToken.RDS_COMP_SHORTCUT_IMAGE_WIDTH_MD to Dp(56f)),
        (DimensionToken.RDS_COMP_SHORTCUT_IMAGE_HEIGHT_MD to Dp(56f)),
        (DimensionToken.RDS_COMP_SHORTCUT_LABEL_TYPO_SIZE_MD to Sp(12f)),
        (DimensionToken.RDS_COMP_SHORTCUT_LABEL_TYPO_WEIGHT_MD to Dp(700f)),
        (DimensionToken.RDS_COMP_SHORTCUT_LABEL_TYPO_LINEHEIGHT_MD to Sp(14f)),
        // comp/shortcut/indicator
        (DimensionToken.RDS_COMP_SHORTCUT_INDICATOR_RADIUS to Dp(999f)),
        (DimensionToken.RDS_COMP_SHORTCUT_INDICATOR_TRACK_WIDTH to Dp(48f)),
        (DimensionToken.RDS_COMP_SHORTCUT_INDICATOR_TRACK_HEIGHT to Dp(4f)),
        // comp/shortcut/spacing
        (DimensionToken.RDS_COMP_SHORTCUT_SPACING_INLINE_MD to Dp(0f)),
        (DimensionToken.RDS_COMP_SHORTCUT_SPACING_BOX_LEFT_MD to Dp(10f)),
        (DimensionToken.RDS_COMP_SHORTCUT_SPACING_STACK_MULTILINE to Dp(0f)),
        (DimensionToken.RDS_COMP_SHORTCUT_SPACING_STACK_MD to Dp(0f)),
        (DimensionToken.RDS_COMP_SHORTCUT_SPACING_BOX_BOTTOM_MD to Dp(14f)),
        (DimensionToken.RDS_COMP_SHORTCUT_SPACING_BOX_RIGHT_MD to Dp(10f)),
        // comp/shortcut/item
        (DimensionToken.RDS_COMP_SHORTCUT_ITEM_SPACING_BOX_BOTTOM_SM to Dp(10f)),
        (DimensionToken.RDS_COMP_SHORTCUT_ITEM_SPACING_BOX_LEFT_SM to Dp(10f)),
        (DimensionToken.RDS_COMP_SHORTCUT_ITEM_SPACING_BOX_RIGHT_SM to Dp(10f)),
        (DimensionToken.RDS_COMP_SHORTCUT_ITEM_SPACING_STACK_SM to Dp(4f)),
        // comp/shortcut/image, label
        (DimensionToken.RDS_COMP_SHORTCUT_IMAGE_WIDTH_SM to Dp(40f)),
        (DimensionToken.RDS_COMP_SHORTCUT_IMAGE_HEIGHT_SM to Dp(40f)),
        (DimensionToken.RDS_COMP_SHORTCUT_LABEL_TYPO_SIZE_SM to Sp(12f)),
        (DimensionToken.RDS_COMP_SHORTCUT_LABEL_TYPO_WEIGHT_SM to Dp(700f)),
        (DimensionToken.RDS_COMP_SHORTCUT_LABEL_TYPO_LINEHEIGHT_SM to Sp(14f)),
        // comp/shortcut/spacing
        (DimensionToken.RDS_COMP_SHORTCUT_SPACING_INLINE_SM to Dp(0f)),
        (DimensionToken.RDS_COMP_SHORTCUT_SPACING_BOX_LEFT_SM to Dp(8f)),
        (DimensionToken.RDS_COMP_SHORTCUT_SPACING_STACK_SM to Dp(0f)),
        (DimensionToken.RDS_COMP_SHORTCUT_SPACING_BOX_BOTTOM_SM to Dp(14f)),
        (DimensionToken.RDS_COMP_SHORTCUT_SPACING_BOX_RIGHT_SM to Dp(10f)),
        (DimensionToken.RDS_COMP_SHORTCUT_IMAGE_RADIUS_MD to Dp(8f)),
        (DimensionToken.RDS_COMP_SHORTCUT_IMAGE_RADIUS_SM to Dp(8f)),
        (DimensionToken.RDS_COMP_SHORTCUT_LABEL_WIDTH_MD to Dp(68f)),
        (DimensionToken.RDS_COMP_SHORTCUT_LABEL_WIDTH_SM to Dp(64f)),
        // comp/badge
        (DimensionToken.RDS_COMP_BADGE_RADIUS to Dp(3f)),
        (DimensionToken.RDS_COMP_BADGE_BORDER to Dp(1f)),
        (DimensionToken.RDS_COMP_BADGE_LABEL_TYPO_SIZE_XS to Sp(11f)),
        (DimensionToken.RDS_COMP_BADGE_LABEL_TYPO_WEIGHT_XS to Dp(700f)),
        (DimensionToken.RDS_COMP_BADGE_LABEL_TYPO_LINEHEIGHT_XS to Sp(12f)),
        (DimensionToken.RDS_COMP_BADGE_LABEL_TYPO_SIZE_SM to Sp(12f)),
        (DimensionToken.RDS_COMP_BADGE_LABEL_TYPO_WEIGHT_SM to Dp(700f)),
        (DimensionToken.RDS_COMP_BADGE_LABEL_TYPO_LINEHEIGHT_SM to Sp(12f)),
        (DimensionToken.RDS_COMP_BADGE_SPACING_BOX_LEFT_XS to Dp(4f)),
        (DimensionToken.RDS_COMP_BADGE_SPACING_BOX_RIGHT_XS to Dp(4f)),
        (DimensionToken.RDS_COMP_BADGE_SPACING_BOX_LEFT_SM to Dp(6f)),
        (DimensionToken.RDS_COMP_BADGE_SPACING_BOX_RIGHT_SM to Dp(6f)),
        (DimensionToken.RDS_COMP_BADGE_SPACING_INLINE_XS to Dp(2f)),
        (DimensionToken.RDS_COMP_BADGE_SPACING_INLINE_SM to Dp(4f)),
        // comp/texttab
        (DimensionToken.RDS_COMP_TEXTTAB_SPACING_BOX_LEFT to Dp(12f)),
        (DimensionToken.RDS_COMP_TEXTTAB_SPACING_BOX_RIGHT to Dp(12f)),
        (DimensionToken.RDS_COMP_TEXTTAB_SPACING_INLINE to Dp(0f)),
        (DimensionToken.RDS_COMP_TEXTTAB_SPACING_STACK to Dp(0f)),
        (DimensionToken.RDS_COMP_TEXTTAB_ITEM_SPACING_BOX_LEFT to Dp(8f)),
        (DimensionToken.RDS_COMP_TEXTTAB_ITEM_SPACING_BOX_RIGHT to Dp(8f)),
        (DimensionToken.RDS_COMP_TEXTTAB_ITEM_HEIGHT_SM to Dp(38f)),
        (DimensionToken.RDS_COMP_TEXTTAB_ITEM_HEIGHT_MD to Dp(44f)),
        (DimensionToken.RDS_COMP_TEXTTAB_ITEM_HEIGHT_LG to Dp(50f)),
        (DimensionToken.RDS_COMP_TEXTTAB_INDICATOR_HEIGHT to Dp(3f)),
        (DimensionToken.RDS_COMP_TEXTTAB_ITEM_LABEL_TYPO_WEIGHT_DEFAULT to Dp(400f)),
        (DimensionToken.RDS_COMP_TEXTTAB_ITEM_LABEL_TYPO_WEIGHT_SELECTED to Dp(700f)),
        (DimensionToken.RDS_COMP_TEXTTAB_ITEM_LABEL_TYPO_SIZE_MD to Sp(14f)),
        (DimensionToken.RDS_COMP_TEXTTAB_ITEM_LABEL_TYPO_SIZE_LG to Sp(16f)),
        (DimensionToken.RDS_COMP_TEXTTAB_ITEM_LABEL_TYPO_LINEHEIGHT_MD to Sp(18f)),
        (DimensionToken.RDS_COMP_TEXTTAB_ITEM_LABEL_TYPO_LINEHEIGHT_LG to Sp(20f)),
        // comp/checkbox
        (DimensionToken.RDS_COMP_CHECKBOX_RADIUS_SM to Dp(4f)),
        (DimensionToken.RDS_COMP_CHECKBOX_RADIUS_MD to Dp(4f)),
        (DimensionToken.RDS_COMP_CHECKBOX_BORDER to Dp(1f)),
        // comp/radiobutton
        (DimensionToken.RDS_COMP_RADIOBUTTON_BORDER to Dp(1f)),
        // comp/toggle
        (DimensionToken.RDS_COMP_TOGGLE_RADIUS to Dp(999f)),
        (DimensionToken.RDS_COMP_TOGGLE_LABEL_TYPO_SIZE_MD to Sp(11f)),
        (DimensionToken.RDS_COMP_TOGGLE_LABEL_TYPO_WEIGHT_MD to Dp(700f)),
        (DimensionToken.RDS_COMP_TOGGLE_LABEL_TYPO_LINEHEIGHT_MD to Sp(12f)),
        // comp/button
        (DimensionToken.RDS_COMP_BUTTON_BORDER to Dp(1f)),
        (DimensionToken.RDS_COMP_BUTTON_RADIUS_XL to Dp(4f)),
        (DimensionToken.RDS_COMP_BUTTON_SPACING_BOX_LEFT_LG to Dp(10f)),
        (DimensionToken.RDS_COMP_BUTTON_SPACING_BOX_RIGHT_LG to Dp(10f)),
        (DimensionToken.RDS_COMP_BUTTON_SPACING_BOX_LEFT_MD to Dp(8f)),
        (DimensionToken.RDS_COMP_BUTTON_SPACING_BOX_RIGHT_MD to Dp(8f)),
        (DimensionToken.RDS_COMP_BUTTON_SPACING_INLINE_SM to Dp(2f)),
        (DimensionToken.RDS_COMP_BUTTON_SPACING_INLINE_MD to Dp(4f)),
        (DimensionToken.RDS_COMP_BUTTON_LABEL_TYPO_WEIGHT to Dp(700f)),
        (DimensionToken.RDS_COMP_BUTTON_LABEL_TYPO_SIZE_XL to Sp(16f)),
        (DimensionToken.RDS_COMP_BUTTON_LABEL_TYPO_SIZE_LG to Sp(14f)),
        (DimensionToken.RDS_COMP_BUTTON_LABEL_TYPO_SIZE_MD to Sp(13f)),
        (DimensionToken.RDS_COMP_BUTTON_LABEL_TYPO_SIZE_SM to Sp(12f)),
        (DimensionToken.RDS_COMP_BUTTON_LABEL_TYPO_LINEHEIGHT_XL to Sp(20f)),
        (DimensionToken.RDS_COMP_BUTTON_LABEL_TYPO_LINEHEIGHT_LG to Sp(18f)),
        (DimensionToken.RDS_COMP_BUTTON_LABEL_TYPO_LINEHEIGHT_MD to Sp(16f)),
        (DimensionToken.RDS_COMP_BUTTON_LABEL_TYPO_LINEHEIGHT_SM to Sp(14f)),
    )

    /**
     * Opacity tokens map to fractions from 0.00 to 1.00 in steps of one tenth. NONE is 0.00, and
     * otherwise the numeric suffix divided by 100 gives the value, so OPACITY_20 is 0.20. The same
     * 20 percent level appears in the colors table, baked into the top byte of the TRANSPARENT20
     * entries (0x33 is 51, and 51/255 is 0.20). Changing a value here therefore does not change
     * those colors, and the reverse holds too.
     */
    private val opacities: Map<OpacityToken, Float> = mapOf(
        // basic/opacity
        (OpacityToken.RDS_BASIC_OPACITY_NONE to 0.00f),
        (OpacityToken.RDS_BASIC_OPACITY_10 to 0.10f),
        (OpacityToken.RDS_BASIC_OPACITY_20 to 0.20f),
        (OpacityToken.RDS_BASIC_OPACITY_30 to 0.30f),
        (OpacityToken.RDS_BASIC_OPACITY_40 to 0.40f),
        (OpacityToken.RDS_BASIC_OPACITY_50 to 0.50f),
        (OpacityToken.RDS_BASIC_OPACITY_60 to 0.60f),
        (OpacityToken.RDS_BASIC_OPACITY_70 to 0.70f),
        (OpacityToken.RDS_BASIC_OPACITY_80 to 0.80f),
        (OpacityToken.RDS_BASIC_OPACITY_90 to 0.90f),
        (OpacityToken.RDS_BASIC_OPACITY_100 to 1.00f),
    )

    /**
     * Each color is written as a hex literal in 0xAARRGGBB order, as the TRANSPARENT entries show,
     * and converted with toUInt(). The conversion is needed because Kotlin types a literal such as
     * 0xFFEAF0FF as Long, since it exceeds Int.MAX_VALUE, but types 0x33FFFFFF as Int. toUInt()
     * keeps the low 32 bits of the Long and reinterprets the Int bit for bit, so both forms end up
     * as the UInt the map requires. Entries whose top byte is 0x00, such as the selected checkbox
     * and radio button borders, are fully transparent, and 0x33 entries are 20 percent opaque.
     */
    private val colors: Map<ColorToken, UInt> = mapOf(
        // basic/color/blue
        ColorToken.RDS_BASIC_COLOR_BLUE_50 to 0xFFEAF0FF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUE_100 to 0xFFD8E3FF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUE_200 to 0xFFC2D2FF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUE_300 to 0xFFA6BEFF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUE_400 to 0xFF7DA0FF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUE_500 to 0xFF5582FF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUE_600 to 0xFF346AFF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUE_700 to 0xFF2954CC.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUE_800 to 0xFF1F3F99.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUE_900 to 0xFF142A66.toUInt(),

        // basic/color/white
        ColorToken.RDS_BASIC_COLOR_WHITE to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_WHITE_TRANSPARENT20 to 0x33FFFFFF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_WHITE_TRANSPARENT0 to 0x00FFFFFF.toUInt(),

        // basic/color/bluegray (50, 100, 150, 200, 300, 400, 500, 600, 700, 800, 900, 1000)
        ColorToken.RDS_BASIC_COLOR_BLUEGRAY_50 to 0xFFF9FAFB.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUEGRAY_100 to 0xFFF1F4F6.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUEGRAY_150 to 0xFFEAEDF0.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUEGRAY_200 to 0xFFDFE3E8.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUEGRAY_300 to 0xFFC4CDD5.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUEGRAY_400 to 0xFFAAB5C0.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUEGRAY_500 to 0xFF919EAB.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUEGRAY_600 to 0xFF768695.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUEGRAY_700 to 0xFF637381.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUEGRAY_800 to 0xFF454F5B.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUEGRAY_900 to 0xFF212B36.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BLUEGRAY_1000 to 0xFF131516.toUInt(),
        // basic/color/bluegray (RDS_BASIC_OPACITY_20)
        ColorToken.RDS_BASIC_COLOR_BLUEGRAY_1000_TRANSPARENT20 to 0x33131516.toUInt(),

        // basic/color/black
        ColorToken.RDS_BASIC_COLOR_BLACK to 0xFF000000.toUInt(),

        ColorToken.RDS_BASIC_COLOR_RED_50 to 0xFFFCE9E6.toUInt(),
        ColorToken.RDS_BASIC_COLOR_RED_100 to 0xFFFCD2CB.toUInt(),
        ColorToken.RDS_BASIC_COLOR_RED_200 to 0xFFF6BEB4.toUInt(),
        ColorToken.RDS_BASIC_COLOR_RED_300 to 0xFFF2A091.toUInt(),
        ColorToken.RDS_BASIC_COLOR_RED_400 to 0xFFEC755F.toUInt(),
        ColorToken.RDS_BASIC_COLOR_RED_500 to 0xFFE64A2D.toUInt(),
        ColorToken.RDS_BASIC_COLOR_RED_600 to 0xFFE12705.toUInt(),
        ColorToken.RDS_BASIC_COLOR_RED_700 to 0xFFCB1400.toUInt(),
        ColorToken.RDS_BASIC_COLOR_RED_800 to 0xFF871703.toUInt(),
        ColorToken.RDS_BASIC_COLOR_RED_900 to 0xFF5A0F02.toUInt(),

        ColorToken.RDS_BASIC_COLOR_ORANGE_50 to 0xFFFFEFE5.toUInt(),
        ColorToken.RDS_BASIC_COLOR_ORANGE_100 to 0xFFFFE0CC.toUInt(),
        ColorToken.RDS_BASIC_COLOR_ORANGE_200 to 0xFFFFD0B2.toUInt(),
        ColorToken.RDS_BASIC_COLOR_ORANGE_300 to 0xFFFFBB8F.toUInt(),
        ColorToken.RDS_BASIC_COLOR_ORANGE_400 to 0xFFFF9D5C.toUInt(),
        ColorToken.RDS_BASIC_COLOR_ORANGE_500 to 0xFFFF7E29.toUInt(),
        ColorToken.RDS_BASIC_COLOR_ORANGE_600 to 0xFFFF6500.toUInt(),
        ColorToken.RDS_BASIC_COLOR_ORANGE_700 to 0xFFD35200.toUInt(),
        ColorToken.RDS_BASIC_COLOR_ORANGE_800 to 0xFFA13F00.toUInt(),
        ColorToken.RDS_BASIC_COLOR_ORANGE_900 to 0xFF662800.toUInt(),

        ColorToken.RDS_BASIC_COLOR_BROWN_50 to 0xFFF0ECEA.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BROWN_100 to 0xFFE2D9D7.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BROWN_200 to 0xFFD2C6C2.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BROWN_300 to 0xFFBFACA6.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BROWN_400 to 0xFFA1877E.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BROWN_500 to 0xFF846156.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BROWN_600 to 0xFF6C4335.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BROWN_700 to 0xFF56352A.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BROWN_800 to 0xFF40281F.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BROWN_900 to 0xFF2B1A15.toUInt(),

        // basic/color/yellow
        ColorToken.RDS_BASIC_COLOR_YELLOW_50 to 0xFFFFF8DD.toUInt(),
        ColorToken.RDS_BASIC_COLOR_YELLOW_100 to 0xFFFFF0AB.toUInt(),
        ColorToken.RDS_BASIC_COLOR_YELLOW_200 to 0xFFFFE672.toUInt(),
        ColorToken.RDS_BASIC_COLOR_YELLOW_300 to 0xFFFFDC39.toUInt(),
        ColorToken.RDS_BASIC_COLOR_YELLOW_400 to 0xFFFFD200.toUInt(),
        ColorToken.RDS_BASIC_COLOR_YELLOW_500 to 0xFFFBC100.toUInt(),
        ColorToken.RDS_BASIC_COLOR_YELLOW_600 to 0xFFF5B000.toUInt(),
        ColorToken.RDS_BASIC_COLOR_YELLOW_700 to 0xFFCC9200.toUInt(),
        ColorToken.RDS_BASIC_COLOR_YELLOW_800 to 0xFF8B5903.toUInt(),
        ColorToken.RDS_BASIC_COLOR_YELLOW_900 to 0xFF4C3000.toUInt(),

        // basic/color/green
        ColorToken.RDS_BASIC_COLOR_GREEN_50 to 0xFFE5F7E5.toUInt(),
        ColorToken.RDS_BASIC_COLOR_GREEN_100 to 0xFFCCEFCC.toUInt(),
        ColorToken.RDS_BASIC_COLOR_GREEN_200 to 0xFFB2E7B2.toUInt(),
        ColorToken.RDS_BASIC_COLOR_GREEN_300 to 0xFF8FDC8F.toUInt(),
        ColorToken.RDS_BASIC_COLOR_GREEN_400 to 0xFF5CCC5C.toUInt(),
        ColorToken.RDS_BASIC_COLOR_GREEN_500 to 0xFF29BC29.toUInt(),
        ColorToken.RDS_BASIC_COLOR_GREEN_600 to 0xFF00AF00.toUInt(),
        ColorToken.RDS_BASIC_COLOR_GREEN_700 to 0xFF008C00.toUInt(),
        ColorToken.RDS_BASIC_COLOR_GREEN_800 to 0xFF1C5E20.toUInt(),
        ColorToken.RDS_BASIC_COLOR_GREEN_900 to 0xFF004600.toUInt(),

        // basic/color/teal
        ColorToken.RDS_BASIC_COLOR_TEAL_50 to 0xFFE5F5F7.toUInt(),
        ColorToken.RDS_BASIC_COLOR_TEAL_100 to 0xFFCDECF1.toUInt(),
        ColorToken.RDS_BASIC_COLOR_TEAL_200 to 0xFFB3E1E9.toUInt(),
        ColorToken.RDS_BASIC_COLOR_TEAL_300 to 0xFF91D5E0.toUInt(),
        ColorToken.RDS_BASIC_COLOR_TEAL_400 to 0xFF5FC1D2.toUInt(),
        ColorToken.RDS_BASIC_COLOR_TEAL_500 to 0xFF2CAEC4.toUInt(),
        ColorToken.RDS_BASIC_COLOR_TEAL_600 to 0xFF049EB8.toUInt(),
        ColorToken.RDS_BASIC_COLOR_TEAL_700 to 0xFF037E93.toUInt(),
        ColorToken.RDS_BASIC_COLOR_TEAL_800 to 0xFF025E6E.toUInt(),
        ColorToken.RDS_BASIC_COLOR_TEAL_900 to 0xFF013F49.toUInt(),

        // basic/color/lightblue
        ColorToken.RDS_BASIC_COLOR_LIGHTBLUE_50 to 0xFFE5F6FE.toUInt(),
        ColorToken.RDS_BASIC_COLOR_LIGHTBLUE_100 to 0xFFCCEDFD.toUInt(),
        ColorToken.RDS_BASIC_COLOR_LIGHTBLUE_200 to 0xFFB2E4FC.toUInt(),
        ColorToken.RDS_BASIC_COLOR_LIGHTBLUE_300 to 0xFF8FD8FB.toUInt(),
        ColorToken.RDS_BASIC_COLOR_LIGHTBLUE_400 to 0xFF5CC7F9.toUInt(),
        ColorToken.RDS_BASIC_COLOR_LIGHTBLUE_500 to 0xFF29B5F8.toUInt(),
        ColorToken.RDS_BASIC_COLOR_LIGHTBLUE_600 to 0xFF00A7F6.toUInt(),
        ColorToken.RDS_BASIC_COLOR_LIGHTBLUE_700 to 0xFF007EBA.toUInt(),
        ColorToken.RDS_BASIC_COLOR_LIGHTBLUE_800 to 0xFF005C96.toUInt(),
        ColorToken.RDS_BASIC_COLOR_LIGHTBLUE_900 to 0xFF004262.toUInt(),

        // basic/color/wowblue
        ColorToken.RDS_BASIC_COLOR_WOW_BLUE_50 to 0xFFE5F2FF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_WOW_BLUE_100 to 0xFFCBE5FF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_WOW_BLUE_200 to 0xFFA9D4FF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_WOW_BLUE_300 to 0xFF88C3FF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_WOW_BLUE_400 to 0xFF66AFF9.toUInt(),
        ColorToken.RDS_BASIC_COLOR_WOW_BLUE_500 to 0xFF4498ED.toUInt(),
        ColorToken.RDS_BASIC_COLOR_WOW_BLUE_600 to 0xFF227FDE.toUInt(),
        ColorToken.RDS_BASIC_COLOR_WOW_BLUE_700 to 0xFF0B6BCB.toUInt(),
        ColorToken.RDS_BASIC_COLOR_WOW_BLUE_800 to 0xFF004F9D.toUInt(),
        ColorToken.RDS_BASIC_COLOR_WOW_BLUE_900 to 0xFF003060.toUInt(),
        // basic/color/premium
        ColorToken.RDS_BASIC_COLOR_PREMIUM_100 to 0xFFEAE6E1.toUInt(),
        ColorToken.RDS_BASIC_COLOR_PREMIUM_200 to 0xFFD6CEC4.toUInt(),
        ColorToken.RDS_BASIC_COLOR_PREMIUM_600 to 0xFF837467.toUInt(),
        ColorToken.RDS_BASIC_COLOR_PREMIUM_800 to 0xFF5D4F43.toUInt(),
        ColorToken.RDS_BASIC_COLOR_PREMIUM_900 to 0xFF28231E.toUInt(),

        // basic/color/indigo
        ColorToken.RDS_BASIC_COLOR_INDIGO_50 to 0xFFF4F0FE.toUInt(),
        ColorToken.RDS_BASIC_COLOR_INDIGO_100 to 0xFFD8C9F9.toUInt(),
        ColorToken.RDS_BASIC_COLOR_INDIGO_200 to 0xFFBEA5F2.toUInt(),
        ColorToken.RDS_BASIC_COLOR_INDIGO_300 to 0xFFA483E9.toUInt(),
        ColorToken.RDS_BASIC_COLOR_INDIGO_400 to 0xFF8B63DE.toUInt(),
        ColorToken.RDS_BASIC_COLOR_INDIGO_500 to 0xFF7245D0.toUInt(),
        ColorToken.RDS_BASIC_COLOR_INDIGO_600 to 0xFF5B2CBF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_INDIGO_700 to 0xFF4718A9.toUInt(),
        ColorToken.RDS_BASIC_COLOR_INDIGO_800 to 0xFF32098A.toUInt(),
        ColorToken.RDS_BASIC_COLOR_INDIGO_900 to 0xFF200064.toUInt(),

        // basic/color/purple
        ColorToken.RDS_BASIC_COLOR_PURPLE_50 to 0xFFF4E5F7.toUInt(),
        ColorToken.RDS_BASIC_COLOR_PURPLE_100 to 0xFFEACCEF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_PURPLE_200 to 0xFFDFB2E7.toUInt(),
        ColorToken.RDS_BASIC_COLOR_PURPLE_300 to 0xFFD18FDC.toUInt(),
        ColorToken.RDS_BASIC_COLOR_PURPLE_400 to 0xFFBD5CCD.toUInt(),
        ColorToken.RDS_BASIC_COLOR_PURPLE_500 to 0xFFA829BD.toUInt(),
        ColorToken.RDS_BASIC_COLOR_PURPLE_600 to 0xFF9700B0.toUInt(),
        ColorToken.RDS_BASIC_COLOR_PURPLE_700 to 0xFF78008C.toUInt(),
        ColorToken.RDS_BASIC_COLOR_PURPLE_800 to 0xFF5A0069.toUInt(),
        ColorToken.RDS_BASIC_COLOR_PURPLE_900 to 0xFF3C0046.toUInt(),

        // basic/color/magenta
        ColorToken.RDS_BASIC_COLOR_MAGENTA_50 to 0xFFFAE7F0.toUInt(),
        ColorToken.RDS_BASIC_COLOR_MAGENTA_100 to 0xFFF7D0E2.toUInt(),
        ColorToken.RDS_BASIC_COLOR_MAGENTA_200 to 0xFFF2B8D3.toUInt(),
        ColorToken.RDS_BASIC_COLOR_MAGENTA_300 to 0xFFED98BF.toUInt(),
        ColorToken.RDS_BASIC_COLOR_MAGENTA_400 to 0xFFE469A2.toUInt(),
        ColorToken.RDS_BASIC_COLOR_MAGENTA_500 to 0xFFDC3A85.toUInt(),
        ColorToken.RDS_BASIC_COLOR_MAGENTA_600 to 0xFFD5146D.toUInt(),
        ColorToken.RDS_BASIC_COLOR_MAGENTA_700 to 0xFFAA1057.toUInt(),
        ColorToken.RDS_BASIC_COLOR_MAGENTA_800 to 0xFF7F0C41.toUInt(),
        ColorToken.RDS_BASIC_COLOR_MAGENTA_900 to 0xFF55082B.toUInt(),

        // basic/color/brand
        ColorToken.RDS_BASIC_COLOR_BRAND_COUPANG_BROWN to 0xFF935227.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BRAND_COUPANG_RED to 0xFFF7552F.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BRAND_COUPANG_YELLOW to 0xFFFFC400.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BRAND_COUPANG_GREEN to 0xFF88CC2F.toUInt(),
        ColorToken.RDS_BASIC_COLOR_BRAND_COUPANG_BLUE to 0xFF31B4DD.toUInt(),

        // comp/shortcut/image
        ColorToken.RDS_COMP_SHORTCUT_IMAGE_COLOR_BORDER to 0xFFEAEDF0.toUInt(),

        // comp/shortcut/label
        ColorToken.RDS_COMP_SHORTCUT_LABEL_COLOR to 0xFF212B36.toUInt(),

        // comp/shortcut/indicator
        ColorToken.RDS_COMP_SHORTCUT_INDICATOR_COLOR_ACTIVE to 0xFF212B36.toUInt(),
        ColorToken.RDS_COMP_SHORTCUT_INDICATOR_COLOR_TRACK to 0xFFDFE3E8.toUInt(),

        // comp/badge/border
        ColorToken.RDS_COMP_BADGE_COLOR_BORDER_NEUTRAL to 0xFFC4CDD5.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BORDER_LIGHTBLUE to 0xFF007EBA.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BORDER_RED to 0xFFE12705.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BORDER_ORANGE to 0xFFD35200.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BORDER_GREEN to 0xFF008C00.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BORDER_TEAL to 0xFF037E93.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BORDER_INDIGO to 0xFF5B2CBF.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BORDER_PURPLE to 0xFF9700B0.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BORDER_MAGENTA to 0xFFD5146D.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BORDER_BROWN to 0xFF6C4335.toUInt(),

        // comp/badge/background
        ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_NEUTRAL to 0xFF212B36.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_LIGHTBLUE to 0xFF007EBA.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_RED to 0xFFE12705.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_ORANGE to 0xFFD35200.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_GREEN to 0xFF008C00.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_TEAL to 0xFF037E93.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_INDIGO to 0xFF5B2CBF.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_PURPLE to 0xFF9700B0.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_MAGENTA to 0xFFD5146D.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_BACKGROUND_BROWN to 0xFF6C4335.toUInt(),

        // comp/badge/outlined/background
        ColorToken.RDS_COMP_BADGE_OUTLINED_COLOR_BACKGROUND to 0xFFFFFFFF.toUInt(),

        // comp/badge/icon
        ColorToken.RDS_COMP_BADGE_COLOR_ICON_NEUTRAL to 0xFF212B36.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_ICON_LIGHTBLUE to 0xFF007EBA.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_ICON_RED to 0xFFE12705.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_ICON_ORANGE to 0xFFD35200.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_ICON_GREEN to 0xFF008C00.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_ICON_TEAL to 0xFF037E93.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_ICON_INDIGO to 0xFF5B2CBF.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_ICON_PURPLE to 0xFF9700B0.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_ICON_MAGENTA to 0xFFD5146D.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_ICON_BROWN to 0xFF6C4335.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_ICON_WHITE to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_ICON_INVERSE to 0xFFFFFFFF.toUInt(),

        // comp/badge/label
        ColorToken.RDS_COMP_BADGE_COLOR_LABEL_NEUTRAL to 0xFF212B36.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_LABEL_LIGHTBLUE to 0xFF007EBA.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_LABEL_RED to 0xFFE12705.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_LABEL_ORANGE to 0xFFD35200.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_LABEL_GREEN to 0xFF008C00.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_LABEL_TEAL to 0xFF037E93.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_LABEL_INDIGO to 0xFF5B2CBF.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_LABEL_PURPLE to 0xFF9700B0.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_LABEL_MAGENTA to 0xFFD5146D.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_LABEL_BROWN to 0xFF6C4335.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_LABEL_WHITE to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_BADGE_COLOR_LABEL_INVERSE to 0xFFFFFFFF.toUInt(),

        // comp/texttab/lined/line/bottom/color
        ColorToken.RDS_COMP_TEXTTAB_LINE_BOTTOM_COLOR_NEUTRAL to 0xFFDFE3E8.toUInt(),

        // comp/texttab/lined/indicator/color
        ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_NEUTRAL to 0xFF212B36.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_BLUE to 0xFF346AFF.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_GREEN to 0xFF008C00.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_INDIGO to 0xFF5B2CBF.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_LIGHTBLUE to 0xFF00A7F6.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_MAGENTA to 0xFFD5146D.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_ORANGE to 0xFFFF6500.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_PURPLE to 0xFF9700B0.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_RED to 0xFFE12705.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_TEAL to 0xFF049EB8.toUInt(),

        // comp/texttab/lined/item/label/color
        ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_DEFAULT to 0xFF454F5B.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_NEUTRAL_SELECTED to 0xFF212B36.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_BLUE_SELECTED to 0xFF346AFF.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_GREEN_SELECTED to 0xFF008C00.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_INDIGO_SELECTED to 0xFF5B2CBF.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_LIGHTBLUE_SELECTED to 0xFF00A7F6.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_MAGENTA_SELECTED to 0xFFD5146D.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_ORANGE_SELECTED to 0xFFFF6500.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_PURPLE_SELECTED to 0xFF9700B0.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_RED_SELECTED to 0xFFE12705.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_TEAL_SELECTED to 0xFF049EB8.toUInt(),

        // comp/texttab/filled/background/color
        ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_NEUTRAL to 0xFF212B36.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_BLUE to 0xFF346AFF.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_GREEN to 0xFF008C00.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_INDIGO to 0xFF5B2CBF.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_LIGHTBLUE to 0xFF00A7F6.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_MAGENTA to 0xFFD5146D.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_ORANGE to 0xFFFF6500.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_PURPLE to 0xFF9700B0.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_RED to 0xFFE12705.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_TEAL to 0xFF049EB8.toUInt(),

        // comp/texttab/filled/indicator/color
        ColorToken.RDS_COMP_TEXTTAB_FILLED_INDICATOR_COLOR_NEUTRAL to 0xFFFFFFFF.toUInt(),

        // comp/texttab/filled/item/label/color
        ColorToken.RDS_COMP_TEXTTAB_FILLED_ITEM_LABEL_COLOR_DEFAULT to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_TEXTTAB_FILLED_ITEM_LABEL_COLOR_NEUTRAL_SELECTED to 0xFFFFFFFF.toUInt(),

        // comp/divider/color/primary,secondary,tertiary (RDS_BASIC_COLOR_BLUEGRAY_200, RDS_BASIC_COLOR_BLUEGRAY_100)
        ColorToken.RDS_COMP_DIVIDER_COLOR_PRIMARY to 0xFFDFE3E8.toUInt(),
        ColorToken.RDS_COMP_DIVIDER_COLOR_SECONDARY to 0xFFDFE3E8.toUInt(),
        ColorToken.RDS_COMP_DIVIDER_COLOR_TERTIARY to 0xFFDFE3E8.toUInt(),
        ColorToken.RDS_COMP_DIVIDER_COLOR_PRIMARY_MD to 0xFFF1F4F6.toUInt(),
        ColorToken.RDS_COMP_DIVIDER_COLOR_SECONDARY_MD to 0xFFF1F4F6.toUInt(),
        ColorToken.RDS_COMP_DIVIDER_COLOR_TERTIARY_MD to 0xFFF1F4F6.toUInt(),

        // comp/checkbox
        ColorToken.RDS_COMP_CHECKBOX_COLOR_BACKGROUND_SELECTED to 0xFF346AFF.toUInt(),
        ColorToken.RDS_COMP_CHECKBOX_COLOR_BORDER_SELECTED to 0x00FFFFFF.toUInt(),
        ColorToken.RDS_COMP_CHECKBOX_ICON_COLOR_SELECTED to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_CHECKBOX_COLOR_BACKGROUND_DEFAULT to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_CHECKBOX_COLOR_BORDER_DEFAULT to 0xFF919EAB.toUInt(),
        ColorToken.RDS_COMP_CHECKBOX_ICON_COLOR_DEFAULT to 0xFFEAEDF0.toUInt(),
        ColorToken.RDS_COMP_CHECKBOX_COLOR_BACKGROUND_DISABLED to 0xFFF1F4F6.toUInt(),
        ColorToken.RDS_COMP_CHECKBOX_COLOR_BORDER_DISABLED to 0xFFEAEDF0.toUInt(),
        ColorToken.RDS_COMP_CHECKBOX_ICON_COLOR_DISABLED to 0xFFEAEDF0.toUInt(),
        ColorToken.RDS_COMP_CHECKBOX_COLOR_BACKGROUND_DISABLED_SELECTED to 0xFFC2D2FF.toUInt(),
        ColorToken.RDS_COMP_CHECKBOX_COLOR_BORDER_DISABLED_SELECTED to 0x00FFFFFF.toUInt(),
        ColorToken.RDS_COMP_CHECKBOX_ICON_COLOR_DISABLED_SELECTED to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_CHECKBOX_COLOR_RIPPLE to 0xFF346AFF.toUInt(),

        // comp/radiobutton
        ColorToken.RDS_COMP_RADIOBUTTON_COLOR_BACKGROUND_SELECTED to 0xFF346AFF.toUInt(),
        ColorToken.RDS_COMP_RADIOBUTTON_COLOR_BORDER_SELECTED to 0x00FFFFFF.toUInt(),
        ColorToken.RDS_COMP_RADIOBUTTON_DOT_COLOR_SELECTED to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_RADIOBUTTON_COLOR_BACKGROUND_DEFAULT to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_RADIOBUTTON_COLOR_BORDER_DEFAULT to 0xFF919EAB.toUInt(),
        ColorToken.RDS_COMP_RADIOBUTTON_DOT_COLOR_DEFAULT to 0xFFEAEDF0.toUInt(),
        ColorToken.RDS_COMP_RADIOBUTTON_COLOR_BACKGROUND_DISABLED to 0xFFF1F4F6.toUInt(),
        ColorToken.RDS_COMP_RADIOBUTTON_COLOR_BORDER_DISABLED to 0xFFEAEDF0.toUInt(),
        ColorToken.RDS_COMP_RADIOBUTTON_DOT_COLOR_DISABLED to 0xFFEAEDF0.toUInt(),
        ColorToken.RDS_COMP_RADIOBUTTON_COLOR_BACKGROUND_DISABLED_SLECTED to 0xFFC2D2FF.toUInt(),
        ColorToken.RDS_COMP_RADIOBUTTON_DOT_COLOR_DISABLED_SELECTED to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_RADIOBUTTON_COLOR_BORDER_DISABLED_SELECTED to 0x00FFFFFF.toUInt(),

        // comp/toggle
        ColorToken.RDS_COMP_TOGGLE_COLOR_BACKGROUND_SELECTED to 0xFF346AFF.toUInt(),
        ColorToken.RDS_COMP_TOGGLE_HANDLE_COLOR_SELECTED to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_TOGGLE_LABEL_TYPO_COLOR_SELECTED to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_TOGGLE_COLOR_BACKGROUND_DEFAULT to 0xFFAAB5C0.toUInt(),
        ColorToken.RDS_COMP_TOGGLE_HANDLE_COLOR_DEFAULT to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_TOGGLE_LABEL_TYPO_COLOR_DEFAULT to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_TOGGLE_COLOR_BACKGROUND_DISABLED to 0xFFEAEDF0.toUInt(),
        ColorToken.RDS_COMP_TOGGLE_HANDLE_COLOR_DISABLED to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_TOGGLE_LABEL_TYPO_COLOR_DISALBED to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_TOGGLE_COLOR_BACKGROUND_DISABLED_SELECTED to 0xFFC2D2FF.toUInt(),
        ColorToken.RDS_COMP_TOGGLE_HANDLE_COLOR_DISABLED_SELECTED to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_TOGGLE_LABEL_TYPO_COLOR_DISABLED_SELCTED to 0xFFFFFFFF.toUInt(),

        // comp/button
        ColorToken.RDS_COMP_BUTTON_COLOR_BACKGROUND_PRIMARY to 0xFF346AFF.toUInt(),
        ColorToken.RDS_COMP_BUTTON_COLOR_BORDER_PRIMARY to 0xFF346AFF.toUInt(),
        ColorToken.RDS_COMP_BUTTON_LABEL_COLOR_PRIMARY to 0xFF346AFF.toUInt(),
        ColorToken.RDS_COMP_BUTTON_ICON_COLOR_PRIMARY to 0xFF346AFF.toUInt(),
        ColorToken.RDS_COMP_BUTTON_LABEL_COLOR_ONPRIMARY to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_BUTTON_ICON_COLOR_ONPRIMARY to 0xFFFFFFFF.toUInt(),
        ColorToken.RDS_COMP_BUTTON_COLOR_BORDER_SECONDARY to 0xFF454F5B.toUInt(),
        ColorToken.RDS_COMP_BUTTON_LABEL_COLOR_SECONDARY to 0xFF454F5B.toUInt(),
        ColorToken.RDS_COMP_BUTTON_ICON_COLOR_SECONDARY to 0xFF454F5B.toUInt(),
        ColorToken.RDS_COMP_BUTTON_COLOR_BACKGROUND_DISABLED to 0xFFF1F4F6.toUInt(),
        ColorToken.RDS_COMP_BUTTON_LABEL_COLOR_DISABLED to 0xFFAAB5C0.toUInt(),
        ColorToken.RDS_COMP_BUTTON_ICON_COLOR_DISABLED to 0xFFAAB5C0.toUInt(),
        ColorToken.RDS_COMP_BUTTON_COLOR_BORDER_DISABLED to 0xFFC4CDD5.toUInt(),

        // alias
        // alias/color/text
        ColorToken.RDS_ALIAS_COLOR_TEXT_DEFAULT to 0xFF212B36.toUInt(),
        ColorToken.RDS_ALIAS_COLOR_TEXT_SECONDARY to 0xFF637381.toUInt(),
        ColorToken.RDS_ALIAS_COLOR_TEXT_ACTIONABLE to 0xFF346AFF.toUInt(),
        ColorToken.RDS_ALIAS_COLOR_TEXT_FINALPRICE to 0xFFCB1400.toUInt(),
        ColorToken.RDS_ALIAS_COLOR_TEXT_ALMOSTOOS to 0xFFCB1400.toUInt(),
        ColorToken.RDS_ALIAS_COLOR_TEXT_SOCIALPROOF to 0xFFD35200.toUInt(),
        ColorToken.RDS_ALIAS_COLOR_TEXT_PDD to 0xFF008C00.toUInt(),
    )

    /**
     * Letter spacing values are bare Floats with no unit wrapper, unlike the dimensions table. The
     * only nonzero entry is RDS_BASIC_TYPO_LETTERSPACING_200 at -0.02, which tightens text. Every
     * component label entry, from shortcut through badge, text tab and toggle to button, is 0 and
     * so matches RDS_BASIC_TYPO_LETTERSPACING_100.
     */
    private val letterspacings: Map<LetterspacingToken, Float> = mapOf(
        (LetterspacingToken.RDS_BASIC_TYPO_LETTERSPACING_100 to 0f),
        (LetterspacingToken.RDS_BASIC_TYPO_LETTERSPACING_200 to -0.02f),
        (LetterspacingToken.RDS_COMP_SHORTCUT_LABEL_TYPO_LETTERSPACING_MD to 0f),
        (LetterspacingToken.RDS_COMP_SHORTCUT_LABEL_TYPO_LETTERSPACING_SM to 0f),
        (LetterspacingToken.RDS_COMP_BADGE_LABEL_TYPO_LETTERSPACING_XS to 0f),
        (LetterspacingToken.RDS_COMP_BADGE_LABEL_TYPO_LETTERSPACING_SM to 0f),
        (LetterspacingToken.RDS_COMP_TEXTTAB_ITEM_LABEL_TYPO_LETTERSPACING to 0f),
        (LetterspacingToken.RDS_COMP_TOGGLE_LABEL_TYPO_LETTERSPACING_MD to 0f),
        (LetterspacingToken.RDS_COMP_BUTTON_LABEL_TYPO_LETTERSPACING to 0f),
    )

    /**
     * Returns the colors map object itself, so repeated calls on one instance share it and no copy
     * is made per call. Many component and alias rows reuse a basic shade by value. The primary
     * button background 0xFF346AFF equals BLUE_600. The divider PRIMARY and PRIMARY_MD rows equal
     * BLUEGRAY_200 and BLUEGRAY_100, as their section comment says. TEXT_DEFAULT 0xFF212B36 equals
     * BLUEGRAY_900. Because these are copied literals, retuning a basic shade means updating every
     * matching component row by hand.
     */
    override fun colorTokens(): Map<ColorToken, UInt> = colors
    /**
     * Returns the dimensions map object itself, typed Any, so callers must unwrap each value as a
     * Dp or an Sp. RADIUS_FULL, the shortcut indicator radius and the toggle radius are all 999.
     * That is far beyond any height listed in the table, where the tallest is the 50 text-tab LG
     * item. This lets these radii produce fully rounded ends wherever the drawing code caps a
     * corner radius at half the shape's height.
     */
    override fun dimensionTokens(): Map<DimensionToken, Any> = dimensions
}
