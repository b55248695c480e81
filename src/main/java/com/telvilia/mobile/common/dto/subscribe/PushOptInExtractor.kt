/*
 * Deserializes JSON from a reader into the requested class with Gson, adding a polymorphic adapter
 * so ExpressionVO values become their concrete subtypes. Each parse call builds the subtype
 * factory and a fresh Gson from the shared provider before reading.
 */
package com.telvilia.mobile.common.dto.subscribe

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.json.RuntimeTypeAdapterFactory
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import java.io.Reader

/**
 * The provider goes to the base extractor and is also kept here, so parse3 can reach its default
 * builder.
 */
class PushOptInExtractor<T>(
    private val commonGsonProvider: CommonGsonProvider
) : JsonExtractor<T>(commonGsonProvider) {

    public override fun parse3(
            clazz: Class<*>?,
            reader: Reader?
    ): Any? {
        // Resolves ExpressionVO subtypes by their "type" field
        val runtimeTypeAdapterFactory = RuntimeTypeAdapterFactory.of(ExpressionVO::class.java, "type")
            .registerSubtype(ExpressionVO.ExpressionImageVO::class.java, "IMAGE")
            .registerSubtype(ExpressionVO.ExpressionTextButtonVO::class.java, "TEXT_BUTTON")
            .registerSubtype(ExpressionVO.ExpressionWebViewVO::class.java, "WEBVIEW")
            .registerSubtype(ExpressionVO.ExpressionTextVO::class.java, "TEXT")
            .registerSubtype(ExpressionVO.ExpressionRichTextVO::class.java, "RICH_TEXT")
            .registerSubtype(ExpressionVO.ExpressionCheckBoxVO::class.java, "CHECK_BOX")
            .registerSubtype(ExpressionVO.ExpressionTrailingTextButtonVO::class.java, "TRAILING_TEXT_BUTTON")
            .registerDefault(ExpressionVO.ExpressionFallbackVO::class.java)
        // A new Gson is created on every call, so the subtype mapping applies to this read, and
        // the result is returned as Any? for the caller to cast.
        return commonGsonProvider.defaultGsonBuilder.registerTypeAdapterFactory(runtimeTypeAdapterFactory).create().fromJson(reader, clazz)
    }
}
