/*
 * Declares a loader lifecycle made of a start call and a stop call.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

public interface AsyncEntitiesLoader {
    void start();
    void stop();
}
