package com.alvotia.internal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonListBuilder {
    public static final String firstKey = PayloadCodec.decryptBytesToString(new byte[]{});
    public static final String secondKey = PayloadCodec.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(final ListPairHolder holder) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (holder.keys != null) {
                final JSONArray keysJsonArray = new JSONArray();
                final ArrayList<String> keys = holder.keys;
                for (final String key : keys) {
                    keysJsonArray.put(key);
                }
                jsonObject.put(JsonListBuilder.firstKey, keysJsonArray);
            }
            if (holder.values != null) {
                final JSONArray valuesJsonArray = new JSONArray();
                final ArrayList<String> values = holder.values;
                for (final String value : values) {
                    valuesJsonArray.put(value);
                }
                jsonObject.put(JsonListBuilder.secondKey, valuesJsonArray);
            }
            return jsonObject;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
