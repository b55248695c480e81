package com.alvotia.internal;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonEventSerializer {
    public static final String KEY_ONE = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_TWO = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_THREE = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_FOUR = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_FIVE = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_SIX = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_SEVEN = StringDecoder.decryptBytesToString(new byte[]{});

    public static final JSONObject toJson(SessionRecord2 rawEvent) {
        try {
            JSONObject jSONObject = new JSONObject();
            Long timestampMillis = rawEvent.timestampMillis;
            if (timestampMillis != null) {
                jSONObject.put(KEY_ONE, timestampMillis.longValue());
            }
            Long durationMillis = rawEvent.durationMillis;
            if (durationMillis != null) {
                jSONObject.put(KEY_TWO, durationMillis.longValue());
            }
            Long sizeBytes = rawEvent.sizeBytes;
            if (sizeBytes != null) {
                jSONObject.put(KEY_THREE, sizeBytes.longValue());
            }
            String label = rawEvent.label;
            if (label != null) {
                jSONObject.put(KEY_FOUR, label);
            }
            jSONObject.put(KEY_FIVE, rawEvent.level);
            String source = rawEvent.source;
            if (source != null) {
                jSONObject.put(KEY_SIX, source);
            }
            if (rawEvent.items != null) {
                JSONArray jSONArray = new JSONArray();
                Iterator iterator = rawEvent.items.iterator();
                while (iterator.hasNext()) {
                    jSONArray.put((String) iterator.next());
                }
                jSONObject.put(KEY_SEVEN, jSONArray);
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

    public static final String KEY_SIZE_BYTES = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_LABEL = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_LEVEL = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_SOURCE = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String KEY_ITEMS = StringDecoder.decryptBytesToString(new byte[]{});
}
