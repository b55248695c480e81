/*
 * Callbacks a screen receives when adult login or adult verification succeeds.
 */
package com.telvilia.mobile.domain.travel.common.view;

public interface TravelAdultAuthResultView {
    void onAdultLoginOk();
    void onAdultAuthOk();
}
