/*
 * Converts between objects and JSON text with two injected functions. Encode runs toJsonFunction
 * and serialises the resulting JSONObject. Decode parses the text into a JSONObject and runs
 * fromJsonFunction on it. Null maps to null in both directions.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCodec2 implements JsonConverter {
    // -----------------------------------------------------------------------
    // Properties.
    // -----------------------------------------------------------------------
    public final Function1 toJsonFunction;
    public final Function1 fromJsonFunction;

    // -----------------------------------------------------------------------
    // Constructor.
    // -----------------------------------------------------------------------
    public JsonCodec2(Function1 function1, Function1 function2) {
        this.toJsonFunction = function1;
        this.fromJsonFunction = function2;
    }

    // -----------------------------------------------------------------------
    // Public methods.
    // -----------------------------------------------------------------------
    @Override
    public final String encode(Object obj) {
        String result;
        if (obj != null) {
            // toJsonFunction must return a JSONObject; any other return type throws
            // ClassCastException here.
            JSONObject object2 = (JSONObject) toJsonFunction.invoke(obj);
            result = object2.toString();
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public final Object decode(String str) throws JSONException {
        Object result;
        if (str != null) {
            // Malformed text throws JSONException to the caller instead of being caught here.
            JSONObject object = new JSONObject(str);
            result = fromJsonFunction.invoke(object);
        } else {
            result = null;
        }
        return result;
    }
}
