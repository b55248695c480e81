/*
 * Groups string constants that name logged error cases: null navigator or search bar, missing
 * category, banner or shortcut data, a banner render failure and landing request failures. The
 * private constructor plus static initializer leave exactly one instance, INSTANCE, created when
 * the class is initialized.
 */
package com.telvilia.mobile.domain.home.monitoring.log;

import org.jetbrains.annotations.NotNull;

public final class ErrorName {
    @NotNull
    public static final ErrorName INSTANCE;

    @NotNull
    public static final String ENTITY_TYPE_NOT_MATCHED = "entityTypeNotMatched";
    /**
     * This value starts with an upper-case letter, unlike most here; string matching on it is
     * case-sensitive.
     */
    @NotNull
    public static final String NAVIGATOR_IS_NULL = "NavigatorIsNull";
    @NotNull
    public static final String SEARCH_BAR_IS_NULL = "searchBarIsNull";
    @NotNull
    public static final String NO_CATEGORY_DATA = "noCategoryData";
    /**
     * The value sent is noCategoryLink, so consumers matching on strings must use that spelling.
     */
    @NotNull
    public static final String NO_CATEGORY_URL = "noCategoryLink";
    @NotNull
    public static final String NO_C1_DATA = "noC1Data";
    @NotNull
    public static final String NO_M1_DATA = "noM1Data";
    @NotNull
    public static final String C1_RENDER_FAILED = "C1BannerRenderFailed";
    @NotNull
    public static final String NO_CATEGORY_SHORTCUT = "noCategoryShortcut";
    @NotNull
    public static final String LANDING_REQUEST_FAILED = "landingRequestFailed";
    @NotNull
    public static final String LANDING_REQUEST_NETWORK_ERROR = "landingRequestNetworkError";

    private ErrorName() {
    }

    static {
        ErrorName instance = new ErrorName();
        INSTANCE = instance;
    }
}
