package com.alvotia.internal;

import org.json.JSONObject;

public abstract class ResultJsonMapper {
    public static final String FLAG_ENABLED_KEY = StringDecoder.decode(new byte[]{});
    public static final String OPTIONAL_FLAG_KEY = StringDecoder.decode(new byte[]{});
    public static final String VALUE_A_KEY = StringDecoder.decode(new byte[]{});
    public static final String VALUE_B_KEY = StringDecoder.decode(new byte[]{});
    public static final String FLAG_B_KEY = StringDecoder.decode(new byte[]{});
    public static final String VALUE_C_KEY = StringDecoder.decode(new byte[]{});
    public static final String VALUE_D_KEY = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(FlagsRecord record) {
        try {
            JSONObject json = new JSONObject();
            json.put(FLAG_ENABLED_KEY, record.flagEnabled);
            if (record.optionalFlag != null) {
                json.put(OPTIONAL_FLAG_KEY, record.optionalFlag.booleanValue());
            }
            if (record.valueA != null) {
                json.put(VALUE_A_KEY, record.valueA.longValue());
            }
            if (record.valueB != null) {
                json.put(VALUE_B_KEY, record.valueB.longValue());
            }
            if (record.flagB != null) {
                json.put(FLAG_B_KEY, record.flagB.booleanValue());
            }
            if (record.valueC != null) {
                json.put(VALUE_C_KEY, record.valueC.longValue());
            }
            if (record.valueD != null) {
                json.put(VALUE_D_KEY, record.valueD.longValue());
            }
            return json;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
