package com.alvotia.internal;

import org.json.JSONObject;

public abstract class DeviceInfoJson {

    public static final String keyName = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyValue = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyCode = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyDetail = StringDecoder.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(QuadTokenRecord obj) {
        try {
            JSONObject json = new JSONObject();
            String name = obj.name;
            Object value;
            if (name != null) {
                value = name;
                json.put(keyName, value);
            }

            String text = obj.value;
            if (text != null) {
                value = text;
                json.put(keyValue, value);
            }

            Integer code = obj.code;
            if (code != null) {
                value = code;
                json.put(keyCode, ((Number) value).intValue());
            }

            String key = obj.key;
            if (key != null) {
                value = key;
                json.put(keyDetail, value);
            }

            return json;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
