package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MapPayloadJson {
    public static final String keyList = PayloadCodec.decryptBytesToString(new byte[]{});

    public static final String keyTwo = PayloadCodec.decryptBytesToString(new byte[]{});

    public static final String keyThree = PayloadCodec.decryptBytesToString(new byte[]{});

    public static final String keyMap = PayloadCodec.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(RequestBundle requestBundle) {
        try {
            JSONObject jSONObject = new JSONObject();
            ArrayList arrayList = requestBundle.items;
            if (arrayList != null) {
                JSONArray jSONArray = new JSONArray();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    jSONArray.put((String) it.next());
                }
                jSONObject.put(keyList, jSONArray);
            }
            String str = requestBundle.label;
            if (str != null) {
                jSONObject.put(keyTwo, str);
            }
            String str2 = requestBundle.token;
            if (str2 != null) {
                jSONObject.put(keyThree, str2);
            }
            if (requestBundle.headers != null) {
                JSONObject jSONObject2 = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) requestBundle.headers.entrySet()) {
                    jSONObject2.put((String) entry.getKey(), entry.getValue());
                }
                jSONObject.put(keyMap, jSONObject2);
            }
            return jSONObject;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
