/*
 * Exposes whether Google ad tracking is allowed, and the advertising ID.
 */
package com.telvilia.mobile.common.wrapper;

public interface TuneWrapper {

    boolean isGoogleAdTrackingEnabled();
    String getGoogleAdvertisingId2();

}
