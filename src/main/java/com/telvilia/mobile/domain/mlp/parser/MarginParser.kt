/*
 * Deserializes MarginVO with the provider's default Gson, then fills in the default margins on the
 * result. It returns null when the element or context is null or when parsing throws.
 */
package com.telvilia.mobile.domain.mlp.parser

import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.mlp.extension.fillDefaultMargins
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

@Suppress("NOTHING_TO_INLINE")
class MarginParser(
        private val commonGsonProvider: CommonGsonProvider
) : JsonDeserializer<MarginVO> {
    /**
     * Created on first deserialize, so the provider is not touched at construction.
     */
    private val gsonLazy = lazy { createGson(commonGsonProvider) }

    val gson: Gson get() = gsonLazy.value

    override fun deserialize(jsonElement: JsonElement?, type: Type?, context: JsonDeserializationContext?): MarginVO? =
            jsonElement?.run {
                context?.run {
                    // A thrown exception from fromJson or fillDefaultMargins becomes null rather
                    // than failing the enclosing parse.
                    runCatching { gson.fromJson(jsonElement, MarginVO::class.java)?.also { it.fillDefaultMargins() } }.getOrNull()
                }
            }

    companion object {
        private inline fun createGson(provider: CommonGsonProvider): Gson = provider.defaultGson
    }
}
