package com.alvotia.internal;

import org.json.JSONObject;

public abstract class DeviceDataJson {
    public static final String KEY_PRIMARY_ID = StringDecoder.decode(new byte[]{});
    public static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[]{});
    public static final String KEY_SECONDARY_ID = StringDecoder.decode(new byte[]{});
    public static final String KEY_LABEL = StringDecoder.decode(new byte[]{});
    public static final String KEY_REGION = StringDecoder.decode(new byte[]{});
    public static final String KEY_PLATFORM = StringDecoder.decode(new byte[]{});
    public static final String KEY_MODEL = StringDecoder.decode(new byte[]{});
    public static final String KEY_MANUFACTURER = StringDecoder.decode(new byte[]{});
    public static final String KEY_OS_VERSION = StringDecoder.decode(new byte[]{});
    public static final String KEY_LOCALE = StringDecoder.decode(new byte[]{});
    public static final String KEY_TIMEZONE = StringDecoder.decode(new byte[]{});
    public static final String KEY_CARRIER = StringDecoder.decode(new byte[]{});
    public static final String KEY_APP_NAME = StringDecoder.decode(new byte[]{});
    public static final String KEY_APP_VERSION = StringDecoder.decode(new byte[]{});
    public static final String KEY_SDK_VERSION = StringDecoder.decode(new byte[]{});
    public static final String KEY_DEVICE_FINGERPRINT = StringDecoder.decode(new byte[]{});
    public static final String KEY_NETWORK_TYPE = StringDecoder.decode(new byte[]{});
    public static final String KEY_SESSION_TOKEN = StringDecoder.decode(new byte[]{});
    public static final String KEY_INSTALL_ID = StringDecoder.decode(new byte[]{});
    public static final String KEY_BUNDLE_ID = StringDecoder.decode(new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(DeviceInfoRecord deviceData) {
        try {
            JSONObject json = new JSONObject();
            if (deviceData.primaryId != null) json.put(KEY_PRIMARY_ID, deviceData.primaryId);
            if (deviceData.versionCode != null) json.put(KEY_VERSION_CODE, deviceData.versionCode.intValue());
            if (deviceData.secondaryId != null) json.put(KEY_SECONDARY_ID, deviceData.secondaryId);
            if (deviceData.label != null) json.put(KEY_LABEL, deviceData.label);
            if (deviceData.region != null) json.put(KEY_REGION, deviceData.region);
            if (deviceData.platform != null) json.put(KEY_PLATFORM, deviceData.platform);
            if (deviceData.model != null) json.put(KEY_MODEL, deviceData.model);
            if (deviceData.manufacturer != null) json.put(KEY_MANUFACTURER, deviceData.manufacturer);
            if (deviceData.osVersion != null) json.put(KEY_OS_VERSION, deviceData.osVersion);
            if (deviceData.locale != null) json.put(KEY_LOCALE, deviceData.locale);
            if (deviceData.timezone != null) json.put(KEY_TIMEZONE, deviceData.timezone);
            if (deviceData.carrier != null) json.put(KEY_CARRIER, deviceData.carrier);
            if (deviceData.appName != null) json.put(KEY_APP_NAME, deviceData.appName);
            if (deviceData.appVersion != null) json.put(KEY_APP_VERSION, deviceData.appVersion);
            if (deviceData.sdkVersion != null) json.put(KEY_SDK_VERSION, deviceData.sdkVersion);
            if (deviceData.deviceFingerprint != null) json.put(KEY_DEVICE_FINGERPRINT, deviceData.deviceFingerprint);
            if (deviceData.networkType != null) json.put(KEY_NETWORK_TYPE, deviceData.networkType);
            if (deviceData.sessionToken != null) json.put(KEY_SESSION_TOKEN, deviceData.sessionToken);
            if (deviceData.installId != null) json.put(KEY_INSTALL_ID, deviceData.installId);
            if (deviceData.bundleId != null) json.put(KEY_BUNDLE_ID, deviceData.bundleId);
            if (deviceData.extra != null) json.put(KEY_EXTRA, deviceData.extra);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
