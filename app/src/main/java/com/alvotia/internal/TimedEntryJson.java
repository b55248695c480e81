package com.alvotia.internal;

import org.json.JSONObject;

public abstract class TimedEntryJson {

    public static final String intKey = StringDecoder.decryptBytesToString(new byte[] { });

    public static final String longKey = StringDecoder.decryptBytesToString(new byte[] { });

    public static final String stringKey = StringDecoder.decryptBytesToString(new byte[] { });

    public static JSONObject toJson(TimedEntry entry) {
        try {
            JSONObject json = new JSONObject();
            json.put(intKey, entry.code);
            json.put(longKey, entry.timestamp);
            String str = entry.label;
            if (str != null) {
                json.put(stringKey, str);
            }
            return json;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static TimedEntry fromJson(JSONObject json) {
        try {
            Object obj;
            if (json.isNull(intKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            int intValue = json.getInt(intKey);
            if (json.isNull(longKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            long longValue = json.getLong(longKey);
            String str = stringKey;
            if (json.isNull(str)) {
                obj = null;
            } else {
                Object string = json.getString(str);
                obj = string;
            }
            return new TimedEntry(intValue, longValue, (String) obj);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
