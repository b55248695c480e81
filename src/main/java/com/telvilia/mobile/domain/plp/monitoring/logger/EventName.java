/*
 * Collects string constants for event names: product, the fresh category tab bar, and the product
 * list page. Only the static INSTANCE can exist, since the constructor is private.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger;

import org.jetbrains.annotations.NotNull;

public final class EventName {
    @NotNull
    public static final EventName INSTANCE = new EventName();

    @NotNull
    public static final String PRODUCT = "product";

    @NotNull
    public static final String FRESH_CATEGORY_TAB_BAR = "freshCategoryTabBar";

    @NotNull
    public static final String PRODUCT_LIST_PAGE = "productListPage";

    private EventName() {

    }
}
