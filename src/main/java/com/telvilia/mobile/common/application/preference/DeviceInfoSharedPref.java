/*
 * Stores device metrics and identity in the shared preference store: screen height and width, a
 * low-memory flag, OS version and model. The int and boolean getters catch ClassCastException and
 * fall back to 0 or false, so a key holding a value of another type reads as unset; the string
 * getters return an empty string when unset.
 */
package com.telvilia.mobile.common.application.preference;

public class DeviceInfoSharedPref extends BaseSharedPref {
    public static int getDeviceHeight() {
        int defaultValue = 0;
        try {
            // If DEVICE_HEIGHT was stored as, say, a string and the read throws, defaultValue is
            // still 0 when returned.
            defaultValue =  getSharedPref().getInt("DEVICE_HEIGHT", defaultValue);
        } catch (ClassCastException e) {
            // keep the default when the stored value has another type
        }

        return defaultValue;
    }

    public static void setDeviceHeight(int deviceHeight) {
        getSharedPref().putInt("DEVICE_HEIGHT", deviceHeight);
    }

    public static boolean isLowMemoryDevice() {
        boolean defaultValue = false;
        try {
            // A failed read leaves false, so the device is treated as not low-memory.
            defaultValue = getSharedPref().getBoolean("LOW_MEMORY_DEVICE", defaultValue);
        } catch (ClassCastException e) {
            // keep the default when the stored value has another type
        }

        return defaultValue;
    }

    public static void setLowMemoryDevice(boolean islowMemoryDevice) {
        getSharedPref().putBoolean("LOW_MEMORY_DEVICE", islowMemoryDevice);
    }
    public static int getDeviceWidth() {
        int defaultValue = 0;
        try {
            // Width follows the same rule as height: 0 on a missing key or a failed read.
            defaultValue = getSharedPref().getInt("DEVICE_WIDTH", defaultValue);
        } catch (ClassCastException e) {
            // keep the default when the stored value has another type
        }

        return defaultValue;
    }

    public static void setDeviceWidth(int deviceWidth) {
        getSharedPref().putInt("DEVICE_WIDTH", deviceWidth);
    }

    public static String getOsVersion() {
        return getSharedPref().getString("OS_VERSION", "");
    }

    public static void setOsVersion(String version) {
        getSharedPref().putString("OS_VERSION", version);
    }

    public static String getDeviceModel() {
        return getSharedPref().getString("DEVICE_MODEL", "");
    }

    public static void setDeviceModel(String modelName) {
        getSharedPref().putString("DEVICE_MODEL", modelName);
    }
}
