/*
 * Static accessors over the base preference store for a device model, an OS version and a
 * low-memory flag. The setters write through commit calls. The getters return an empty string or
 * false when a key is unset.
 */
package com.telvilia.mobile.common.data.sharedpref;

public class DeviceInfoSharedPref extends BaseSharedPref {
    public static String getDeviceModel() {
        return getSharedPref().getString("DEVICE_MODEL", "");
    }

    public static boolean isLowMemoryDevice() {
        boolean isLowMemoryDevice;
        try {
            isLowMemoryDevice = getSharedPref().getBoolean("LOW_MEMORY_DEVICE", false);
        } catch (ClassCastException classCastException) {
            isLowMemoryDevice = false;
        }

        return isLowMemoryDevice;
    }

    public static String getOsVersion() {
        return getSharedPref().getString("OS_VERSION", "");
    }

    public static void setDeviceModel(String deviceModel) {
        getSharedPref().commitString("DEVICE_MODEL", deviceModel);
    }

    public static void setLowMemoryDevice(boolean isLowMemoryDevice) {
        getSharedPref().commitBoolean("LOW_MEMORY_DEVICE", isLowMemoryDevice);
    }

    public static void setOsVersion(String osVersion) {
        getSharedPref().commitString("OS_VERSION", osVersion);
    }
}
