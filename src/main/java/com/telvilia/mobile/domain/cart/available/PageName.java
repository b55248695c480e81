/*
 * Holds page names whose constants are spelled exactly like their values, CartActivity and
 * CartReminderActivity, with a single INSTANCE.
 */
package com.telvilia.mobile.domain.cart.available;

import org.jetbrains.annotations.NotNull;

public final class PageName {
    @NotNull
    public static final PageName INSTANCE = new PageName();

    @NotNull
    public static final String CartActivity = "CartActivity";
    @NotNull
    public static final String CartReminderActivity = "CartReminderActivity";

    private PageName() {
    }
}
