/*
 * Gson deserializer that rebuilds a JSON tree as plain Java maps, lists and scalars, and turns
 * whole-valued numbers into Long rather than Double. deserialize hands the root to
 * convertJsonElement, which recurses through arrays and objects and converts each primitive.
 */
package com.telvilia.mobile.foundation.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapDeserializerDoubleAsLongFix implements JsonDeserializer<Map<String, Object>> {
    @Override
    public Map<String, Object> deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        // Only a JSON object gives a Map. A JSON null returns null, and an array or primitive root
        // fails this cast with ClassCastException.
        return (Map<String, Object>) convertJsonElement(json);
    }

    public Object convertJsonElement(final JsonElement elem) {
        if (elem.isJsonArray()) {
            final List<Object> list = new ArrayList<>();
            for (final JsonElement e : elem.getAsJsonArray()) {
                list.add(convertJsonElement(e));
            }
            return list;
        } else if (elem.isJsonObject()) {
            // LinkedTreeMap keeps keys in insertion order, which matches the field order of the
            // source object.
            final Map<String, Object> map = new LinkedTreeMap<>();
            for (final Map.Entry<String, JsonElement> entry : elem.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), convertJsonElement(entry.getValue()));
            }
            return map;
        } else if (elem.isJsonPrimitive()) {
            final JsonPrimitive prim = elem.getAsJsonPrimitive();
            if (prim.isBoolean()) {
                return prim.getAsBoolean();
            } else if (prim.isString()) {
                return prim.getAsString();
            } else if (prim.isNumber()) {
                final Number num = prim.getAsNumber();
                // here you can handle double int/long values
                // and return any type you want
                // this solution will transform 3.0 float to long values
                if (num.doubleValue() == num.longValue()) {
                    return num.longValue();
                } else {
                    return num.doubleValue();
                }
            }
        }
        // Reached for JsonNull, so JSON nulls become null entries in lists and maps.
        return null;
    }
}
