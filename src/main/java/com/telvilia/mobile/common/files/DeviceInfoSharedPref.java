/*
 * Static accessors for the device's size, model, OS version and low-memory flag, kept in
 * BaseSharedPref's shared preferences.
 */
package com.telvilia.mobile.common.files;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class DeviceInfoSharedPref extends BaseSharedPref {
    /**
     * If the read throws ClassCastException, for example because the key holds a different type, 0
     * is returned, the same as for a missing key.
     */
    public static int getDeviceHeight() {
        try {
            return getSharedPref().getInt("DEVICE_HEIGHT", 0);
        } catch (ClassCastException e) {
            return 0;
        }
    }

    /**
     * The string getters have no ClassCastException guard and default to "".
     */
    public static String getDeviceModel() {
        return getSharedPref().getString("DEVICE_MODEL", "");
    }

    public static int getDeviceWidth() {
        try {
            return getSharedPref().getInt("DEVICE_WIDTH", 0);
        } catch (ClassCastException e) {
            return 0;
        }
    }

    /**
     * Uses the same guard as the size getters, so a ClassCastException gives false.
     */
    public static boolean isLowMemoryDevice() {
        try {
            return getSharedPref().getBoolean("LOW_MEMORY_DEVICE", false);
        } catch (ClassCastException e) {
            return false;
        }
    }

    public static String getOsVersion() {
        return getSharedPref().getString("OS_VERSION", "");
    }

    public static void setDeviceHeight(int deviceHeight) {
        getSharedPref().putInt("DEVICE_HEIGHT", deviceHeight);
    }

    public static void setDeviceModel(String deviceModel) {
        getSharedPref().putString("DEVICE_MODEL", deviceModel);
    }

    public static void setDeviceWidth(int deviceWidth) {
        getSharedPref().putInt("DEVICE_WIDTH", deviceWidth);
    }

    public static void setLowMemoryDevice(boolean lowMemoryDevice) {
        getSharedPref().putBoolean("LOW_MEMORY_DEVICE", lowMemoryDevice);
    }

    public static void setOsVersion(String OsVersion) {
        getSharedPref().putString("OS_VERSION", OsVersion);
    }
}
