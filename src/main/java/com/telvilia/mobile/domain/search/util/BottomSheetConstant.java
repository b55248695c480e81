/*
 * String constants for bottom sheets: four camelCase keys followed by three upper-case names.
 */
package com.telvilia.mobile.domain.search.util;

import org.jetbrains.annotations.NotNull;

public final class BottomSheetConstant {
    /**
     * These are compile-time constant strings, so their values are copied into the classes that
     * use them, and a changed value takes effect only once those classes are rebuilt.
     */
    @NotNull
    public static final String RETURN_TO_PREV_PAGE = "returnToPrevPage";
    @NotNull
    public static final String FALL_BACK_ACTION = "fallBackAction";
    @NotNull
    public static final String NUM_SCROLLED_TO_ITEMS = "numScrolledToItems";
    @NotNull
    public static final String HELP_URL = "helpUrl";
    @NotNull
    public static final String RECO_SIMILAR_PRODUCTS = "RECO_SIMILAR_PRODUCTS";
    @NotNull
    public static final String SDW_IMMERSIVE_FSP = "SDW_IMMERSIVE_FSP";
    @NotNull
    public static final String NEW_SEASON_BOTTOM_SHEET = "NEW_SEASON_BOTTOM_SHEET";
    @NotNull
    public static final BottomSheetConstant INSTANCE = new BottomSheetConstant();

    private BottomSheetConstant() {
    }
}
