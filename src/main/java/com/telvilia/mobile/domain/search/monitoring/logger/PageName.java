/*
 * A single page-name string constant, held in a class with a private constructor.
 */
package com.telvilia.mobile.domain.search.monitoring.logger;

import org.jetbrains.annotations.NotNull;

public final class PageName {
    @NotNull
    public static final String SEARCH_FRAGMENT = "SearchFragment";
    @NotNull
    public static final PageName INSTANCE = new PageName();

    private PageName() {
    }
}
