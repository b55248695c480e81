package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PayloadJsonMapper {
    public static final String LIST_KEY = StringDecoder.decode(new byte[]{});
    public static final String MAP_KEY = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(ListMapPair pair) {
        try {
            JSONObject json = new JSONObject();
            if (pair.list != null) {
                JSONArray array = new JSONArray();
                ArrayList list = pair.list;
                for (Object entry : list) {
                    array.put((String) entry);
                }
                json.put(LIST_KEY, array);
            }
            if (pair.map != null) {
                JSONObject mapJson = new JSONObject();
                for (Map.Entry entry : pair.map.entrySet()) {
                    mapJson.put((String) entry.getKey(), entry.getValue());
                }
                json.put(MAP_KEY, mapJson);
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
