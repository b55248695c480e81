package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConfig {
    public final AtomicReference<JSONObject> jsonRef;

    public JsonConfig(JSONObject jsonObject) {
        JSONObject initial;
        if (jsonObject == null) {
            initial = new JSONObject();
        } else {
            initial = jsonObject;
        }
        this.jsonRef = new AtomicReference(initial);
    }

    public final List getStringList(String str, List list) {
        JSONObject jSONObject = (JSONObject) jsonRef.get();
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        if (optJSONArray != null) {
            ArrayList arrayList = new ArrayList();
            try {
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    String string = optJSONArray.getString(i);
                    if (string.length() > 0) {
                        arrayList.add(string);
                    }
                }
                return arrayList;
            } catch (JSONException unused) {
                return list;
            }
        }
        return list;
    }
}
