package com.alvotia.internal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class JsonArrayAppender {
    public static int appendStringAndSum(JSONArray source, int index, ArrayList target, int counter, int delta) throws JSONException {
        target.add(source.getString(index));
        return counter + delta;
    }
}
