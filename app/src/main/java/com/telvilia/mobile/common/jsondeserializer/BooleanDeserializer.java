/*
 * Gson deserializer that yields a Boolean only from a JSON boolean literal, and FALSE for anything
 * else, including a missing element, an object or an array.
 */
package com.telvilia.mobile.common.jsondeserializer;

import android.annotation.SuppressLint;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

@SuppressLint("CoupangRestrictedPackage")
public final class BooleanDeserializer implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || !json.isJsonPrimitive()) {
            return Boolean.FALSE;
        }

        // Strings and numbers are primitives too, so "true" or 1 get this far and still come back
        // FALSE.
        return json.getAsJsonPrimitive().isBoolean() ? json.getAsJsonPrimitive().getAsBoolean() : Boolean.FALSE;
    }
}
