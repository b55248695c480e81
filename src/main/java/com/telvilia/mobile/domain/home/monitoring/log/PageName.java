/*
 * Holds the page-name string constant for logging; the private constructor and static block leave
 * one eagerly created INSTANCE.
 */
package com.telvilia.mobile.domain.home.monitoring.log;

import org.jetbrains.annotations.NotNull;

public final class PageName {
    @NotNull
    public static final PageName INSTANCE;

    @NotNull
    public static final String HOME_FRAGMENT = "HomeFragment";

    private PageName() {
    }

    static {
        PageName instance = new PageName();
        INSTANCE = instance;
    }
}
