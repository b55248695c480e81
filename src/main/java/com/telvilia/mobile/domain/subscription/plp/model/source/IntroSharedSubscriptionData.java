/*
 * Implements IntroSharedData by reading straight from static DeviceInfoSharedPref getters, one per
 * method, with no caching or state of its own.
 */
package com.telvilia.mobile.domain.subscription.plp.model.source;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;

public class IntroSharedSubscriptionData implements IntroSharedData {

    @Override
    public String getStoredDeviceId() {
        return DeviceInfoSharedPref.getOsVersion();
    }

    @Override
    public String getStoredDeviceName() {
        return DeviceInfoSharedPref.getDeviceModel();
    }
}
