/*
 * Holds the page name constant for the product list fragment; the private constructor leaves
 * INSTANCE as the only object.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger;

import org.jetbrains.annotations.NotNull;

public final class PageName {
    @NotNull
    public static final PageName INSTANCE = new PageName();

    @NotNull
    public static final String PRODUCT_LIST_FRAGMENT = "ProductListFragment";

    private PageName() {

    }
}
