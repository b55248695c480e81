/*
 * Lists library feature switches as constants, each pairing a featureId string with an owner
 * label.
 */
package com.telvilia.mobile.rds.foundation

enum class RdsLibraryFeatureControlKey(val featureId: String, val owner: String) {
    FIX_BOTTOM_SHEET_BEHAVIOR_NPE("RDS-5025", "owner01"),
    SNACK_BAR_SUPPORT_THEME("RDS-5093", "owner01"),
    POPUP_SUPPORT_THEME("RDS-5102", "owner01"),
    QUANTITY_PICKER_WHITE_BACKGROUND("RDS-5457", "owner02"),
    SNACK_BAR_USE_TEXT_BUTTON("RDS-5451", "owner02"),
    FIX_BOTTOM_SHEET_TOUCH_OUTSIDE_ISSUE("RDS-5577", "owner01"),
    /**
     * The suffix keeps this id distinct from SNACKBAR_LAYOUT_FIX's id, even though both share the
     * same prefix.
     */
    SNACKBAR_LAYOUT_WIDE_SCREEN_FIX("RDS-5822-WIDE_SCREEN_FIX", "owner02"),
    SNACKBAR_LAYOUT_FIX("RDS-5822", "owner02"),
    RECT_DRAWABLE_RESET_RADIUS_FIX("RDS-5907", "owner02"),
    SEARCH_CURSOR_COLOR("RDS-5880", "owner02"),
    MESSAGEBOX_FIX_MEMORY_LEAK("RDS-5916", "owner02"),
    APPLY_THEME_FOR_LEGACY_POPUP("RDS-5908", "owner01"),
    APPLY_THEME_FOR_LEGACY_MESSAGEBOX("RDS-5909", "owner03"),
    APPLY_STAR_RATING_LAYOUT_FIX("RDS-5943", "owner01"),
    APPLY_CHECKBOX_RIPPLE_DESIGN_TOKEN("RDS-5930", "owner01");
}
