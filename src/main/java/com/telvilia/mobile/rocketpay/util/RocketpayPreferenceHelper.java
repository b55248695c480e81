/*
 * Wraps the rocketpay shared preferences file as a single instance and stores a device UUID plus
 * string values under keys built by adding a prefix. getInstance creates the instance on first use
 * with double-checked locking, so only the Context from that first call is used. The plain value
 * methods and the Alt methods each pass keys through their own builder. A value written with
 * putAltValue is read and removed only through the Alt methods, and likewise for the plain trio.
 */
package com.telvilia.mobile.rocketpay.util;

import android.content.Context;

import com.telvilia.mobile.foundation.util.SharedPrefHelper;

public class RocketpayPreferenceHelper extends SharedPrefHelper {
    public static final String PREFERENCE_NAME = "rocketpay";
    public static final String KEY_DEVICE_UUID = "device_uuid";

    /**
     * volatile lets the null check outside the lock in getInstance read the latest reference.
     */
    private static volatile RocketpayPreferenceHelper instance = null;

    private static String buildPrefixedKey(String key) {
        StringBuilder builder = new StringBuilder();
        builder.insert(0, CipherUtil.decode(""));
        builder.append(key);
        return builder.toString();
    }

    private static String buildAltPrefixedKey(String key) {
        StringBuilder builder = new StringBuilder();
        builder.insert(0, CipherUtil.decode(""));
        builder.append(key);
        return builder.toString();
    }

    public static RocketpayPreferenceHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (RocketpayPreferenceHelper.class) {
                if (instance == null) {
                    instance = new RocketpayPreferenceHelper();
                    instance.sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
                }
            }
        }

        return instance;
    }

    public String getDeviceUuid() {
        // Unlike getValue and getAltValue, which default to an empty string, an absent UUID comes
        // back as null.
        return getString(KEY_DEVICE_UUID, null);
    }

    public void setDeviceUuid(String deviceUuid) {
        putString(KEY_DEVICE_UUID, deviceUuid);
    }

    public String getValue(String key) {
        return getString(buildPrefixedKey(key), "");
    }

    public String getAltValue(String key) {
        return getString(buildAltPrefixedKey(key), "");
    }

    public void removeValue(String key) {
        remove(buildPrefixedKey(key));
    }

    public void removeAltValue(String key) {
        remove(buildAltPrefixedKey(key));
    }

    public void putValue(String key, String value) {
        putString(buildPrefixedKey(key), value);
    }

    public void putAltValue(String key, String value) {
        putString(buildAltPrefixedKey(key), value);
    }
}
