/*
 * Pairs a yes/no check with an action for intercepting dismissal.
 */
package com.telvilia.mobile.domain.loyalty.common.deeplink;

public interface LoyaltyDismissInterceptor {

    boolean shouldIntercept();

    void onInterceptDismiss();
}
