/*
 * Feature flags for payment experiments; each defaults to false, so an empty implementation turns
 * every one off.
 */
package com.telvilia.mobile.payment.configuration;

public interface PaymentAbTest {
    default boolean isWebViewCrashLogEnabled() {
        return false;
    }

    default boolean isAddCardOcrLogEnabled() {
        return false;
    }

    default boolean isRemovingMemberSrlEnabled() {
        return false;
    }
}
