/*
 * Parses a JSON stream by hand into a StoreFollowListDTO. parse3 reads rCode, rMessage and the
 * rData object, which holds nextPageKey, totalCount and entityList. entityList goes through this
 * class's parseEntities override, which hands each array item to parseEntity3. Only entities typed
 * SUBSCRIBED_SHOP become StoreFollowEntity items. Other types, and entities that fail to decode,
 * are left out, and each failure is reported through crashlyticsWrapper.
 */
package com.telvilia.mobile.domain.wish.extractor

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.widget.StoreFollowEntity
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.wish.vo.StoreFollowListDTO
import com.telvilia.mobile.domain.wish.vo.StoreFollowListInfo
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.Reader

class WishStoreExtractor(
    private val commonGsonProvider: CommonGsonProvider,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : JsonExtractor<StoreFollowListDTO>(commonGsonProvider) {
    /**
     * Top-level keys matched by parse3; the keys inside rData are written inline instead.
     */
    companion object {
        const val R_CODE = "rCode"
        const val R_DATA = "rData"
        const val R_MESSAGE = "rMessage"
    }

    override fun parse3(type: Class<*>, reader: Reader): StoreFollowListDTO {

        val gson = commonGsonProvider.defaultGsonBuilder.create()
        val result = JsonReader(reader)
        val storeFollowListDTO = StoreFollowListDTO()
        result.beginObject()
        // Values are held in locals until the closing brace, so the three top-level keys may
        // arrive in any order; a missing rData leaves RData null.
        var storeFollowListInfo: StoreFollowListInfo? = null
        var rCode: String? = null
        var rMessage: String? = null
        while (result.hasNext()) {
            when (result.nextName()) {
                R_DATA -> {
                    result.beginObject()
                    storeFollowListInfo = StoreFollowListInfo()
                    while (result.hasNext()) {
                        when (result.nextName()) {
                            "nextPageKey" -> {
                                // JsonReader.nextString also accepts numeric tokens, and nextInt
                                // reads totalCount from a number or from a numeric string.
                                storeFollowListInfo.nextPageKey = result.nextString()
                            }
                            "totalCount" -> {
                                storeFollowListInfo.totalCount = result.nextInt()
                            }
                            "entityList" -> {
                                storeFollowListInfo.entityList = parseEntities(gson, result)
                            }
                            else -> result.skipValue()
                        }
                    }
                    result.endObject()
                }
                R_CODE -> {
                    rCode = result.nextString()
                }
                R_MESSAGE -> {
                    rMessage = result.nextString()
                }
                else -> result.skipValue()
            }
        }
        result.endObject()
        storeFollowListDTO.setrCode(rCode)
        storeFollowListDTO.setrMessage(rMessage)
        storeFollowListDTO.setRData(storeFollowListInfo)
        return storeFollowListDTO
    }

    /**
     * Reads an array of objects, each with a type field and an entity field. For example, one item
     * typed SUBSCRIBED_SHOP and one of another type yield a one-element list, and an empty array
     * yields an empty list.
     */
    override fun parseEntities(gson: Gson, jsonReader: JsonReader): MutableList<CommonListEntity> {
        val result = mutableListOf<CommonListEntity>()
        jsonReader.beginArray()

        while (jsonReader.hasNext()) {
            jsonReader.beginObject()
            // Reset for each item, so type must come before entity inside the object; an entity
            // read while entityType is still NONE is skipped.
            var entityType = EntityType.NONE
            while (jsonReader.hasNext()) {
                when (jsonReader.nextName()) {
                    "type" -> {
                        entityType = EntityType.findEntityType(jsonReader.nextString())
                    }
                    "entity" -> {
                        parseEntity3(entityType, gson, jsonReader, result)
                    }
                    else -> jsonReader.skipValue()
                }
            }
            jsonReader.endObject()
        }
        jsonReader.endArray()
        return result
    }

    /**
     * Appends to the caller's list rather than returning a value, so skipped and failed entities
     * add nothing.
     */
    private fun parseEntity3(type: EntityType, gson: Gson, reader: JsonReader, result: MutableList<CommonListEntity>) {
        try {
            when (type) {
                EntityType.SUBSCRIBED_SHOP -> {
                    result.add(gson.fromJson(reader, StoreFollowEntity::class.java) as CommonListEntity)
                }
                else -> reader.skipValue()
            }
        } catch (exception: Exception) {
            // A decoding failure drops that entity and reports an exception with a fixed message
            // instead of rethrowing.
            crashlyticsWrapper.logException(Exception("WishStoreExtractor parse error"))
        }
    }
}
