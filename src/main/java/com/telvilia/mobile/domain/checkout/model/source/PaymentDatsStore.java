/*
 * Gives checkout access to the user id, logout and a stored referrer value.
 */
package com.telvilia.mobile.domain.checkout.model.source;

public interface PaymentDatsStore {
    String getUserId();
    void logoutUser();
    String getReferrer();
    boolean updateReferrer(String value);
}
