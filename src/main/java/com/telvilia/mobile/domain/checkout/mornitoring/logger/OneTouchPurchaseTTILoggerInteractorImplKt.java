/*
 * Shared string keys for one-click purchase logging: the page name, the checkout type name and the
 * landing interceptor key.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.logger;

import org.jetbrains.annotations.NotNull;

public final class OneTouchPurchaseTTILoggerInteractorImplKt {
    @NotNull
    public static final String PAGE_NAME = "oneClickPurchase";

    @NotNull
    public static final String TYPE_NAME = "oneClickCheckout";

    @NotNull
    public static final String INTERCEPTOR_LANDING_KEY_NAME = "CheckoutLanding";
}
