package com.alvotia.internal;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PayloadJsonCodec {

    public static final String ID_KEY;

    public static final String TYPE_KEY;

    public static final String HEADERS_KEY;

    public static final String BODY_KEY;

    public static final String SIGNATURE_KEY;

    public static JSONObject toJson(EventPayload2 payload) throws JSONException {
        JSONObject object = new JSONObject();

        if (payload.id != null) {
            object.put(ID_KEY, payload.id);
        }
        if (payload.type != null) {
            object.put(TYPE_KEY, payload.type);
        }
        if (payload.headers != null) {
            JSONObject headersJson = new JSONObject();
            for (Map.Entry entry : payload.headers.entrySet()) {
                headersJson.put((String) entry.getKey(), entry.getValue());
            }
            object.put(HEADERS_KEY, headersJson);
        }
        if (payload.body != null) {
            object.put(BODY_KEY, payload.body);
        }
        if (payload.signature != null) {
            object.put(SIGNATURE_KEY, payload.signature);
        }

        return object;
    }

    public static EventPayload2 fromJson(JSONObject object) throws JSONException {
        String id = object.isNull(ID_KEY) ? null : object.getString(ID_KEY);
        String type = object.isNull(TYPE_KEY) ? null : object.getString(TYPE_KEY);

        LinkedHashMap<String, String> headers = null;
        if (!object.isNull(HEADERS_KEY)) {
            headers = new LinkedHashMap<>();
            JSONObject headersJson = object.getJSONObject(HEADERS_KEY);
            Iterator<String> iterator = headersJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                headers.put(key, headersJson.getString(key));
            }
        }

        String body = object.isNull(BODY_KEY) ? null : object.getString(BODY_KEY);
        String signature = object.isNull(SIGNATURE_KEY) ? null : object.getString(SIGNATURE_KEY);

        return new EventPayload2(id, type, headers, body, signature);
    }

    static {
        ID_KEY = StringDecoder.decryptBytesToString(new byte[]{});
        TYPE_KEY = StringDecoder.decryptBytesToString(new byte[]{});
        HEADERS_KEY = StringDecoder.decryptBytesToString(new byte[]{});
        BODY_KEY = StringDecoder.decryptBytesToString(new byte[]{});
        SIGNATURE_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    }
}
