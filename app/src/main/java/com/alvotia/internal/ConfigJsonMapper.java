package com.alvotia.internal;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ConfigJsonMapper {
    public static final String itemsKey;
    public static final String countKey;
    public static final String sizeKey;
    public static final String flagKey;

    @NonNull
    public static JSONObject toJson(@NonNull SnapshotData data) {
        try {
            final JSONObject json = new JSONObject();
            if (data.items != null) {
                final JSONArray array = new JSONArray();
                for (RecordData2 item : data.items) {
                    array.put(EventJson2.toJson(item));
                }
                json.put(itemsKey, array);
            }
            if (data.count != null) json.put(countKey, data.count.intValue());
            if (data.limit != null) json.put(sizeKey, data.limit.intValue());
            if (data.enabled != null) json.put(flagKey, data.enabled.booleanValue());
            return json;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        byte[] decode = new byte[0];
        itemsKey = StringDecoder.decryptBytesToString(decode);
        byte[] decode2 = new byte[0];
        countKey = StringDecoder.decryptBytesToString(decode2);
        byte[] decode3 = new byte[0];
        sizeKey = StringDecoder.decryptBytesToString(decode3);
        byte[] decode4 = new byte[0];
        flagKey = StringDecoder.decryptBytesToString(decode4);
    }
}
