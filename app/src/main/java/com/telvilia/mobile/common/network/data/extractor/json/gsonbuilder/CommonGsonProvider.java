package com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Hands out the app's Gson, set up with its type adapters.
 */
public interface CommonGsonProvider {
    GsonBuilder getDefaultGsonBuilder();

    Gson getDefaultGson();

    /**
     * A creator that callers may give custom mappings before calling build().
     */
    CommonGsonBuilderCreator getCustomizableGsonBuilderCreator();
}
