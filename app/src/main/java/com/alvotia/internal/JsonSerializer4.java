/*
 * Converts a LongPair into a JSONObject, writing each of its two values under its own key. A null
 * value is left out, so a pair of two nulls gives an empty object.
 */
package com.alvotia.internal;

import org.json.JSONObject;

public abstract class JsonSerializer4 {

    public static final String firstKey = StringDecoder.decryptBytesToString(new byte[] {});
    public static final String secondKey = StringDecoder.decryptBytesToString(new byte[] {});

    public static JSONObject toJson(LongPair longPair) {
        try {
            JSONObject jSONObject = new JSONObject();
            Long l = longPair.first;
            if (l != null) {
                jSONObject.put(firstKey, l.longValue());
            }
            Long l2 = longPair.second;
            if (l2 != null) {
                jSONObject.put(secondKey, l2.longValue());
            }
            return jSONObject;
        } catch (Throwable th) {
            // rethrow never returns; the throw in front of it only lets the compiler see that this
            // branch ends the method.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
