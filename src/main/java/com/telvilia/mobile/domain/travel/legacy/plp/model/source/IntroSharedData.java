/*
 * Declares two accessors that each return one device-information string.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.source;

public interface IntroSharedData {
    String getPrimaryDeviceInfo();
    String getSecondaryDeviceInfo();
}
