/*
 * Logging callbacks for taps on the wish tab and on the normal tab of the cart.
 */
package com.telvilia.mobile.domain.cart.common.interactor;

public interface CartTabSwitchLoggingInteractor {
    void logClickWishTab();

    void logClickNormalTab();
}
