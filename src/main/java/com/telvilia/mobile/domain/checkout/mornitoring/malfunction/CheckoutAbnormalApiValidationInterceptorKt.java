/*
 * Holds the event-name strings "order" and "checkout" as public constants, each marked non-null
 * for Kotlin callers.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.malfunction;

import org.jetbrains.annotations.NotNull;

public final class CheckoutAbnormalApiValidationInterceptorKt {
    @NotNull
    public static final String ORDER_EVENT = "order";
    @NotNull
    public static final String CHECKOUT_EVENT = "checkout";
}
