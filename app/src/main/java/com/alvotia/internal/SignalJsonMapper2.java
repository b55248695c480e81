package com.alvotia.internal;

import org.json.JSONObject;

public abstract class SignalJsonMapper2 {
    public static final String nameKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String valueKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String countKey = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String scoreKey = StringDecoder.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(MetricRecord data) {
        try {
            JSONObject json = new JSONObject();
            if (data.name != null) {
                json.put(nameKey, data.name);
            }
            if (data.category != null) {
                json.put(valueKey, data.category);
            }
            if (data.count != null) {
                json.put(countKey, data.count.intValue());
            }
            if (data.ratio != null) {
                json.put(scoreKey, data.ratio);
            }
            return json;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
