package com.alvotia.internal;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CardInfoJson {
    public static final String firstJsonKey;
    public static final String secondJsonKey;
    public static final String thirdJsonKey;
    public static final String fourthJsonKey;
    
    static {
        byte[] bytes1 = new byte[0];
        firstJsonKey = PayloadCodec.decryptBytesToString(bytes1);
        
        byte[] bytes2 = new byte[0];
        secondJsonKey = PayloadCodec.decryptBytesToString(bytes2);
        
        byte[] bytes3 = new byte[0];
        thirdJsonKey = PayloadCodec.decryptBytesToString(bytes3);
        
        byte[] bytes4 = new byte[0];
        fourthJsonKey = PayloadCodec.decryptBytesToString(bytes4);
    }

    public static JSONObject toJson(KeyValueTuple input) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(firstJsonKey, input.key);
        json.put(secondJsonKey, input.value);
        
        String namespace = input.namespace;
        if (namespace != null) {
            json.put(thirdJsonKey, namespace);
        }
        
        String suffix = input.suffix;
        if (suffix != null) {
            json.put(fourthJsonKey, suffix);
        }
        
        return json;
    }

    public static KeyValueTuple fromJson(JSONObject json) throws JSONException {
        String key = null;
        
        if (json.isNull(firstJsonKey)) {
            throw new IllegalArgumentException(
                "Non-nullable field missing in JSON."
            );
        } else {
            key = json.getString(firstJsonKey);
        }
        
        String value = null;
        if (json.isNull(secondJsonKey)) {
            throw new IllegalArgumentException(
                "Non-nullable field missing in JSON."
            );
        } else {
            value = json.getString(secondJsonKey);
        }
        
        String namespace = null;
        String suffix = null;
        
        if (!json.isNull(thirdJsonKey)) {
            namespace = json.getString(thirdJsonKey);
        }
        
        if (!json.isNull(fourthJsonKey)) {
            suffix = json.getString(fourthJsonKey);
        }
        
        return new KeyValueTuple(key, value, namespace, suffix);
    }
}
