/*
 * Reads both device-information strings from static DeviceInfoSharedPref getters: the primary is
 * the OS version and the secondary is the device model.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.source;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;

public class IntroSharedTravelData implements IntroSharedData {

    @Override
    public String getPrimaryDeviceInfo() {
        return DeviceInfoSharedPref.getOsVersion();
    }

    @Override
    public String getSecondaryDeviceInfo() {
        return DeviceInfoSharedPref.getDeviceModel();
    }
}
