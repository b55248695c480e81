/*
 * Parses the whole reader into the requested class with a Gson that has a custom
 * PurchaseOptionType deserializer plus the shared default settings from JsonUtil.
 */
package com.telvilia.mobile.common.network.json;

import com.telvilia.mobile.common.dto.product.PurchaseOptionType;
import com.telvilia.mobile.foundation.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;

public class CoupangDefaultExtractor<T> extends JsonExtractor<T> {

    @Override
    public T extract(Class<T> clazz, Reader reader) throws IOException {
        GsonBuilder gsonBuilder = new GsonBuilder()
                .registerTypeAdapter(PurchaseOptionType.class, new PurchaseOptionType.PurchaseOptionTypeDeserializer())
                ;

        // This must run before create, because later builder changes do not reach a Gson that is
        // already built.
        JsonUtil.applyDefaultConfig(gsonBuilder);

        Gson gson = gsonBuilder.create();

        return gson.fromJson(reader, clazz);
    }
}
