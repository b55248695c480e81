package com.alvotia.internal;

import org.json.JSONObject;

public abstract class IdentifierKeyJson {

    public static final String nameKey = StringDecoder.decryptBytesToString(new byte[] { });

    public static final String valueKey = StringDecoder.decryptBytesToString(new byte[] { });

    public static final String tagKey = StringDecoder.decryptBytesToString(new byte[] { });

    public static final String codeKey = StringDecoder.decryptBytesToString(new byte[] { });

    public static JSONObject toJson(IdentifierKey key) {
        try {
            JSONObject json = new JSONObject();
            String str = key.name;
            if (str != null) {
                json.put(nameKey, str);
            }
            String str2 = key.value;
            if (str2 != null) {
                json.put(valueKey, str2);
            }
            String str3 = key.tag;
            if (str3 != null) {
                json.put(tagKey, str3);
            }
            Integer num = key.code;
            if (num != null) {
                json.put(codeKey, num.intValue());
            }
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
