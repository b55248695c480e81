package com.alvotia.internal;

import java.util.Locale;

import org.json.JSONObject;

public abstract class JsonLocaleSerializer {
    public static final String KEY_ONE = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_TWO = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_THREE = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_FOUR = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_FIVE = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_SIX = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_SEVEN = StringDecoder.decryptBytesToString(new byte[]{});

    public static final JSONObject toJson(ParsedVersion parsedVersion) {
        try {
            JSONObject jSONObject = new JSONObject();
            String lowerCase = parsedVersion.source.name.toLowerCase(Locale.US);
            jSONObject.put(KEY_ONE, lowerCase);
            jSONObject.put(KEY_TWO, parsedVersion.major);
            jSONObject.put(KEY_THREE, parsedVersion.minor);
            jSONObject.put(KEY_FOUR, parsedVersion.offset);
            jSONObject.put(KEY_FIVE, parsedVersion.timestamp);
            String low = parsedVersion.low;
            if (low != null) {
                jSONObject.put(KEY_SIX, low);
            }
            String high = parsedVersion.high;
            if (high != null) {
                jSONObject.put(KEY_SEVEN, high);
            }
            return jSONObject;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
