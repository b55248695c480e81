package com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder;

import com.google.gson.GsonBuilder;
import com.telvilia.mobile.common.network.json.RuntimeTypeAdapterFactory;

/**
 * Builds the app's GsonBuilder; custom factories set before build() are part of the result.
 */
public interface CommonGsonBuilderCreator {
    void setCustomActionFactory(RuntimeTypeAdapterFactory customActionFactory);

    GsonBuilder build();
}
