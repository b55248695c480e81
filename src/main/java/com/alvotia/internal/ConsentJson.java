package com.alvotia.internal;

import org.json.JSONObject;

public abstract class ConsentJson {
    public static final String firstKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String secondKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String thirdKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String fourthKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String fifthKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String sixthKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String seventhKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String eighthKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String ninthKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String tenthKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String eleventhKey = PayloadCodec.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(FeatureFlags3 consentValues) {
        try {
            JSONObject json = new JSONObject();
            Boolean wifiEnabled = consentValues.firstFlag;
            if (wifiEnabled != null) {
                json.put(firstKey, wifiEnabled.booleanValue());
            }
            Boolean gpsEnabled = consentValues.secondFlag;
            if (gpsEnabled != null) {
                json.put(secondKey, gpsEnabled.booleanValue());
            }
            Boolean bluetoothEnabled = consentValues.thirdFlag;
            if (bluetoothEnabled != null) {
                json.put(thirdKey, bluetoothEnabled.booleanValue());
            }
            Boolean cellularEnabled = consentValues.fourthFlag;
            if (cellularEnabled != null) {
                json.put(fourthKey, cellularEnabled.booleanValue());
            }
            Boolean vpnEnabled = consentValues.exposureFlag;
            if (vpnEnabled != null) {
                json.put(fifthKey, vpnEnabled.booleanValue());
            }
            Boolean debugEnabled = consentValues.sixthFlag;
            if (debugEnabled != null) {
                json.put(sixthKey, debugEnabled.booleanValue());
            }
            Boolean rootedEnabled = consentValues.seventhFlag;
            if (rootedEnabled != null) {
                json.put(seventhKey, rootedEnabled.booleanValue());
            }
            Boolean emulatorEnabled = consentValues.eighthFlag;
            if (emulatorEnabled != null) {
                json.put(eighthKey, emulatorEnabled.booleanValue());
            }
            Boolean sensorsEnabled = consentValues.ninthFlag;
            if (sensorsEnabled != null) {
                json.put(ninthKey, sensorsEnabled.booleanValue());
            }
            Integer retryCount = consentValues.intervalSeconds;
            if (retryCount != null) {
                json.put(tenthKey, retryCount.intValue());
            }
            Boolean cacheEnabled = consentValues.usesVpnFlag;
            if (cacheEnabled != null) {
                json.put(eleventhKey, cacheEnabled.booleanValue());
            }
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
