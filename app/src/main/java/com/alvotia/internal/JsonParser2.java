package com.alvotia.internal;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParser2 {

    public static EventPayload3 fromJson(JSONObject jsonObject) throws JSONException {
        String jsonString = jsonObject.toString();
        JSONObject copyJsonObject = new JSONObject(jsonString);

        String keyName = EventPayload3.KEY_NAME;
        String name = copyJsonObject.getString(keyName);
        copyJsonObject.remove(keyName);

        String keyUuid = EventPayload3.KEY_UUID;
        String uuid = copyJsonObject.getString(keyUuid);
        copyJsonObject.remove(keyUuid);

        String keyTimestamp = EventPayload3.KEY_TIMESTAMP;
        long timestamp = copyJsonObject.getLong(keyTimestamp);
        copyJsonObject.remove(keyTimestamp);

        String keySource = EventPayload3.KEY_SOURCE;
        String source = copyJsonObject.getString(keySource);
        copyJsonObject.remove(keySource);

        return new EventPayload3(name, copyJsonObject, timestamp, source, uuid);
    }
}
