/*
 * Defines string constants naming logged home events: the gateway page, category, category
 * shortcut, search bar and the M1 and C1 banners. The private constructor and static block yield a
 * single INSTANCE.
 */
package com.telvilia.mobile.domain.home.monitoring.log;

import org.jetbrains.annotations.NotNull;

public final class EventName {
    @NotNull
    public static final EventName INSTANCE;

    @NotNull
    public static final String GATEWAY_PAGE = "gatewayPage";
    @NotNull
    public static final String CATEGORY = "category";
    @NotNull
    public static final String CATEGORY_SHORTCUT = "categoryShortcut";
    @NotNull
    public static final String SEARCH_BAR = "searchBar";
    @NotNull
    public static final String M1_BANNER = "M1Banner";
    @NotNull
    public static final String C1_BANNER = "C1Banner";

    private EventName() {
    }

    static {
        EventName instance = new EventName();
        INSTANCE = instance;
    }
}
