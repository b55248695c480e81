/*
 * Turns a JSON object with a "type" string and an "entity" payload into an AlienEntity through
 * Gson. The type string selects an EntityType, and JsonExtractorManager.parseEntity fills a fresh
 * list from the payload. The first list item becomes the entity, or the entity is null when the
 * list stays empty. A missing element, context or "type" field yields null instead of an
 * AlienEntity.
 */
package com.telvilia.mobile.domain.mlp.parser

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.mlp.entity.AlienEntity
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import java.io.StringReader
import java.lang.reflect.Type

@Suppress("NOTHING_TO_INLINE")
open class AlienEntityParser(
        private val commonGsonProvider: CommonGsonProvider,
        private val jsonExtractorManager: JsonExtractorManager
) : JsonDeserializer<AlienEntity> {
    /**
     * Both are built from the provider on first access, so constructing the parser does not touch
     * the provider.
     */
    private val gsonLazy = lazy { createGson(commonGsonProvider) }
    private val gsonHolderLazy = lazy { createGsonHolder(commonGsonProvider) }

    val gson: Gson get() = gsonLazy.value
    private val gsonHolder: JsonExtractorManager.GsonHolder get() = gsonHolderLazy.value

    /**
     * parseEntity reads from a JsonReader, so the subtree is written back to JSON text and read
     * again.
     */
    private inline fun JsonElement.toJsonReader(): JsonReader = JsonReader(StringReader(toString()))

    override fun deserialize(jsonElement: JsonElement?, type: Type?, context: JsonDeserializationContext?): AlienEntity? =
            jsonElement?.run {
                // The context is used only as a null guard; parsing never goes through it.
                context?.run {
                    val list = mutableListOf<CommonListEntity>()
                    // The raw type string is kept in the result even when findEntityType does not
                    // match it.
                    asJsonObject[FIELD_TYPE]?.asString?.let {
                        jsonExtractorManager.parseEntity(gsonHolder, EntityType.findEntityType(it), gson, asJsonObject[FIELD_ENTITY].toJsonReader(), list)
                        list.firstOrNull()?.let { entity -> AlienEntity(type = it, entity = entity) }
                                ?: AlienEntity(type = it, entity = null)
                    }
                }
            }

    companion object {
        const val FIELD_TYPE = "type"
        const val FIELD_ENTITY = "entity"

        private inline fun createGson(provider: CommonGsonProvider): Gson = provider.defaultGson

        private inline fun createGsonHolder(provider: CommonGsonProvider) = JsonExtractorManager.GsonHolder(provider)
    }
}
