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
            if (deviceData.first != null) json.put(KEY_PRIMARY_ID, deviceData.first);
            if (deviceData.second != null) json.put(KEY_VERSION_CODE, deviceData.second.intValue());
            if (deviceData.third != null) json.put(KEY_SECONDARY_ID, deviceData.third);
            if (deviceData.fourth != null) json.put(KEY_LABEL, deviceData.fourth);
            if (deviceData.fifth != null) json.put(KEY_REGION, deviceData.fifth);
            if (deviceData.sixth != null) json.put(KEY_PLATFORM, deviceData.sixth);
            if (deviceData.seventh != null) json.put(KEY_MODEL, deviceData.seventh);
            if (deviceData.eighth != null) json.put(KEY_MANUFACTURER, deviceData.eighth);
            if (deviceData.ninth != null) json.put(KEY_OS_VERSION, deviceData.ninth);
            if (deviceData.tenth != null) json.put(KEY_LOCALE, deviceData.tenth);
            if (deviceData.eleventh != null) json.put(KEY_TIMEZONE, deviceData.eleventh);
            if (deviceData.twelfth != null) json.put(KEY_CARRIER, deviceData.twelfth);
            if (deviceData.thirteenth != null) json.put(KEY_APP_NAME, deviceData.thirteenth);
            if (deviceData.fourteenth != null) json.put(KEY_APP_VERSION, deviceData.fourteenth);
            if (deviceData.fifteenth != null) json.put(KEY_SDK_VERSION, deviceData.fifteenth);
            if (deviceData.sixteenth != null) json.put(KEY_DEVICE_FINGERPRINT, deviceData.sixteenth);
            if (deviceData.seventeenth != null) json.put(KEY_NETWORK_TYPE, deviceData.seventeenth);
            if (deviceData.eighteenth != null) json.put(KEY_SESSION_TOKEN, deviceData.eighteenth);
            if (deviceData.nineteenth != null) json.put(KEY_INSTALL_ID, deviceData.nineteenth);
            if (deviceData.twentieth != null) json.put(KEY_BUNDLE_ID, deviceData.twentieth);
            if (deviceData.twentyFirst != null) json.put(KEY_EXTRA, deviceData.twentyFirst);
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
