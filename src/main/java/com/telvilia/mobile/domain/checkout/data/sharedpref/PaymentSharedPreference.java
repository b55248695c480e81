/*
 * Contract for two nullable strings: the last logged order id and the app-rating call-to-action
 * response.
 */
package com.telvilia.mobile.domain.checkout.data.sharedpref;

import org.jetbrains.annotations.Nullable;

public interface PaymentSharedPreference {

    @Nullable
    String getLastOrderIdLogged();

    void setLastOrderIdLogged(@Nullable String orderId);

    @Nullable
    String getAppRatingCallToActionResponse();

    void setAppRatingCallToActionResponse(@Nullable String response);

}
