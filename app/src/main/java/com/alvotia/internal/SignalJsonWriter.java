package com.alvotia.internal;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SignalJsonWriter {
    public static final String START_MS_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String END_MS_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String SIZE_BYTES_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String NAME_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TIMEOUT_MS_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String TOKEN_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String RETRY_COUNT_KEY = StringDecoder.decryptBytesToString(new byte[]{});
    public static final String LABEL_KEY = StringDecoder.decryptBytesToString(new byte[]{});

    public static JSONObject toJson(DeviceInfoRecord2 record) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        Long startMsNum = record.startMs;
        jsonObject.put(START_MS_KEY, startMsNum.longValue());
        Long endMsNum = record.endMs;
        jsonObject.put(END_MS_KEY, endMsNum.longValue());
        Long sizeBytesNum = record.sizeBytes;
        jsonObject.put(SIZE_BYTES_KEY, sizeBytesNum.longValue());
        String name = record.name;
        if (name != null) {
            jsonObject.put(NAME_KEY, name);
        }
        Long timeoutMsNum = record.timeoutMs;
        jsonObject.put(TIMEOUT_MS_KEY, timeoutMsNum.longValue());
        String token = record.token;
        if (token != null) {
            jsonObject.put(TOKEN_KEY, token);
        }
        Long retryCountNum = record.retryCount;
        jsonObject.put(RETRY_COUNT_KEY, retryCountNum.longValue());
        String label = record.label;
        if (label != null) {
            jsonObject.put(LABEL_KEY, label);
        }
        return jsonObject;
    }
}
