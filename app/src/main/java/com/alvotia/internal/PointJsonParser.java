package com.alvotia.internal;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PointJsonParser {
    public static final String FIRST_VALUE_KEY;
    public static final String SECOND_VALUE_KEY;
    public static final String OPTIONAL_VALUE_KEY;

    static {
        FIRST_VALUE_KEY = StringDecoder.decryptBytesToString(new byte[]{});
        SECOND_VALUE_KEY = StringDecoder.decryptBytesToString(new byte[]{});
        OPTIONAL_VALUE_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    }

    public static LocationSample parsePoint(JSONObject json) throws JSONException {
        String firstKey = FIRST_VALUE_KEY;
        if (json.isNull(firstKey)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        double first = json.getDouble(firstKey);
        String secondKey = SECOND_VALUE_KEY;
        if (json.isNull(secondKey)) {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        double second = json.getDouble(secondKey);
        String optionalKey = OPTIONAL_VALUE_KEY;
        Long l = !json.isNull(optionalKey) ? Long.valueOf(json.getLong(optionalKey)) : null;
        return new LocationSample(first, second, l);
    }
}
