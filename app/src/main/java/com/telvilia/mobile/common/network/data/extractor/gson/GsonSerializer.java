/*
 * Implements the JsonSerializer contract by turning any object into JSON text with one default
 * Gson instance.
 */
package com.telvilia.mobile.common.network.data.extractor.gson;

import com.telvilia.mobile.network.core.serializer.JsonSerializer;
import com.google.gson.Gson;

public class GsonSerializer implements JsonSerializer {
    private Gson gson = new Gson();

    @Override
    public String serialize(final Object o) {
        return gson.toJson(o);
    }
}
