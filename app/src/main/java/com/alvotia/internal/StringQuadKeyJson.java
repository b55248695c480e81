package com.alvotia.internal;

import org.json.JSONObject;

public abstract class StringQuadKeyJson {

    public static final String firstPartKey = StringDecoder.decryptBytesToString(new byte[] { });

    public static final String secondPartKey = StringDecoder.decryptBytesToString(new byte[] { });

    public static final String thirdPartKey = StringDecoder.decryptBytesToString(new byte[] { });

    public static final String fourthPartKey = StringDecoder.decryptBytesToString(new byte[] { });

    public static JSONObject toJson(StringQuadKey key) {
        try {
            JSONObject json = new JSONObject();
            String str = key.firstPart;
            if (str != null) {
                json.put(firstPartKey, str);
            }
            String str2 = key.secondPart;
            if (str2 != null) {
                json.put(secondPartKey, str2);
            }
            json.put(thirdPartKey, key.thirdPart);
            json.put(fourthPartKey, key.fourthPart);
            return json;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
