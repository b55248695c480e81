/*
 * Page identifiers whose values equal their own constant names, so each value reads exactly like
 * the field that holds it.
 */
package com.telvilia.mobile.payment.available;

import org.jetbrains.annotations.NotNull;

public final class PageName {
    @NotNull
    public static final String CheckoutPaymentActivity = "CheckoutPaymentActivity";
    @NotNull
    public static final PageName INSTANCE = new PageName();
    @NotNull
    public static final String NewWebViewActivity = "NewWebViewActivity";
    @NotNull
    public static final String RocketpayOcrActivity = "RocketpayOcrActivity";

    private PageName() {
    }
}
