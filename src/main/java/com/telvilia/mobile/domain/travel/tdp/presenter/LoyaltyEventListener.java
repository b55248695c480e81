/*
 * Declares a single no-argument callback, onLoyaltyRegistered, for listeners to implement.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

public interface LoyaltyEventListener {
    void onLoyaltyRegistered();
}
