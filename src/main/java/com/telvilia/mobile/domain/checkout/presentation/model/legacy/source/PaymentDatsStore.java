/*
 * Reads and writes checkout values such as the app rating response, the last logged order id, the
 * referrer and the sid. It also decides whether an order's purchase should be logged.
 */
package com.telvilia.mobile.domain.checkout.presentation.model.legacy.source;

public interface PaymentDatsStore {

    String getAppRatingCallToActionResponse();

    String getLastOrderIdLogged();

    String getReferrer();

    String getSid();

    boolean isValidOrderIdToLogPurchase(String orderId);

    void removeLoginInfo();

    void setAppRatingCallToActionResponse(String appRatingCallToActionResponse);

    void setLastOrderIdLogged(String lastOrderIdLogged);
}
