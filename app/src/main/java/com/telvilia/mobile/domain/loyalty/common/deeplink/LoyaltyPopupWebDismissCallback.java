/*
 * Declares a single no-argument callback with no result, for popup dismissal.
 */
package com.telvilia.mobile.domain.loyalty.common.deeplink;

public interface LoyaltyPopupWebDismissCallback {
    void onDismissLoyaltyPopup();
}
