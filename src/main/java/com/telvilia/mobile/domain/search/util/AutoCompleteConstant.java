/*
 * Fixed style values for autocomplete and recent-keyword text: color strings in #RRGGBB hex form,
 * each paired with an integer size.
 */
package com.telvilia.mobile.domain.search.util;

import org.jetbrains.annotations.NotNull;

public final class AutoCompleteConstant {
    @NotNull
    public static final String AUTO_COMPLETE_DEFAULT_COLOR_BLUEGRAY_700 = "#637381";
    public static final int AUTOCOMPLETE_FONT_SIZE = 16;
    @NotNull
    public static final String AUTO_COMPLETE_DEFAULT_COLOR_BLUEGRAY_900 = "#212b36";
    /**
     * Holds the same value as AUTO_COMPLETE_DEFAULT_COLOR_BLUEGRAY_700 but is a separate constant,
     * so changing one leaves the other as it is.
     */
    @NotNull
    public static final String RECENT_KEYWORD_DESCRIPTION_COLOR = "#637381";
    public static final int RECENT_KEYWORD_DESCRIPTION_SIZE = 12;
    @NotNull
    public static final String RECENT_KEYWORD_LEGACY_DESCRIPTION_COLOR = "#888888";
    public static final int RECENT_KEYWORD_LEGACY_DESCRIPTION_SIZE = 11;
    @NotNull
    public static final AutoCompleteConstant INSTANCE = new AutoCompleteConstant();

    private AutoCompleteConstant() {
    }
}
