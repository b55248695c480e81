/*
 * Holds the page name constant, whose string value equals its own field name.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.availablelog;

import org.jetbrains.annotations.NotNull;

public final class PageName {
    private PageName() {
    }

    @NotNull
    public static final String ProductDetailActivity = "ProductDetailActivity";

    @NotNull
    public static final PageName INSTANCE = new PageName();
}
