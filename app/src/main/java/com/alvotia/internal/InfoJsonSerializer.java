package com.alvotia.internal;

import org.json.JSONObject;

public abstract class InfoJsonSerializer {

    public static final String clientIdKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String sessionIdKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String tokenKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String userAgentKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String localeKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String appVersionKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String osVersionKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String modelKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String brandKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String installIdKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String packageNameKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(DeviceFingerprint fingerprint) {
        try {
            JSONObject serializedFingerprint = new JSONObject();
            String clientId = fingerprint.clientId;
            if (clientId != null)
                serializedFingerprint.put(clientIdKey, clientId);
            String sessionId = fingerprint.sessionId;
            if (sessionId != null)
                serializedFingerprint.put(sessionIdKey, sessionId);
            String token = fingerprint.token;
            if (token != null)
                serializedFingerprint.put(tokenKey, token);
            String userAgent = fingerprint.userAgent;
            if (userAgent != null)
                serializedFingerprint.put(userAgentKey, userAgent);
            String locale = fingerprint.locale;
            if (locale != null)
                serializedFingerprint.put(localeKey, locale);
            String appVersion = fingerprint.appVersion;
            if (appVersion != null)
                serializedFingerprint.put(appVersionKey, appVersion);
            String osVersion = fingerprint.osVersion;
            if (osVersion != null)
                serializedFingerprint.put(osVersionKey, osVersion);
            String model = fingerprint.model;
            if (model != null)
                serializedFingerprint.put(modelKey, model);
            String brand = fingerprint.brand;
            if (brand != null)
                serializedFingerprint.put(brandKey, brand);
            String installId = fingerprint.installId;
            if (installId != null)
                serializedFingerprint.put(installIdKey, installId);
            String packageName = fingerprint.packageName;
            if (packageName != null)
                serializedFingerprint.put(packageNameKey, packageName);
            return serializedFingerprint;
        } catch (Throwable thr) {
            throw sneakyThrow(thr);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
