package com.alvotia.internal;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The long-list form of ListStringConverter: the list is kept as a JSON array under the key text. */
public final class ListStringConverter2 implements JsonConverter {
    public final String text;
    public final LongListParser toListFn;

    public ListStringConverter2(String str) {
        this.text = str;
        toListFn = new LongListParser(this);
    }

    @Override
    public final String encode(Object obj) throws JSONException {
        if (obj == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(text, new JSONArray((List) obj));
        return jsonObject.toString();
    }

    @Override
    public final Object decode(String json) {
        return toListFn.invoke(json);
    }
}
