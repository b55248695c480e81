/*
 * Abstraction for reading two stored device values as strings.
 */
package com.telvilia.mobile.domain.subscription.plp.model.source;

public interface IntroSharedData {
    String getStoredDeviceId();
    String getStoredDeviceName();
}
