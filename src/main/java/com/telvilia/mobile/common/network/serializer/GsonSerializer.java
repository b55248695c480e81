/*
 * Implements JsonSerializer with one default Gson per instance; serialize returns
 * gson.toJson(object), so a null object becomes the text "null".
 */
package com.telvilia.mobile.common.network.serializer;

import com.telvilia.mobile.network.core.serializer.JsonSerializer;
import com.google.gson.Gson;

public class GsonSerializer implements JsonSerializer {
    private Gson gson = new Gson();

    @Override
    public String serialize(Object object) {
        return gson.toJson(object);
    }

}
