/*
 * Reads a search-home JSON response as a stream, copying rCode and rMessage onto a
 * JsonSearchHomeVO and gathering the searchBar, entityList, requestId and membershipStatus values
 * found inside rData. Nested values go through a Gson made on each call that turns CommonViewType
 * strings into enum values. Keys it does not know are skipped, so the reader stays on the right
 * token. The gathered values are wrapped in a SearchHomeVO only after the whole outer object has
 * been read.
 */
package com.telvilia.mobile.domain.search.data.extractor.searchhome

import com.telvilia.mobile.common.dto.category.SearchBarVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.search.dto.JsonSearchHomeVO
import com.telvilia.mobile.domain.search.dto.SearchHomeVO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import java.io.Reader
import java.lang.reflect.Type

class SearchHomeExtractor(commonGsonProvider: CommonGsonProvider) : JsonExtractor<JsonSearchHomeVO>(commonGsonProvider) {

    private val gsonProvider = commonGsonProvider

    override fun parse3(responseClass: Class<*>, reader: Reader): JsonSearchHomeVO {
        // The adapter is registered so that any CommonViewType field inside SearchBarVO or the
        // entity items is read from a JSON string through findCommonViewType.
        val gson = gsonProvider.getDefaultGsonBuilder()
            .registerTypeAdapter(CommonViewType::class.java, CommonViewTypeDeserializer())
            .create()

        val jsonSearchHomeVO = JsonSearchHomeVO()
        // These start empty or null, so if rData or one of its keys is missing, the SearchHomeVO
        // gets an empty list or a null for that value.
        val entityList = mutableListOf<Any>()
        var searchBar: SearchBarVO? = null
        var requestId: String? = null
        var membershipStatus: String? = null

        val jsonReader = JsonReader(reader)

        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "rCode" -> {
                    jsonSearchHomeVO.setrCode(jsonReader.nextString())
                }
                "rMessage" -> {
                    jsonSearchHomeVO.setrMessage(jsonReader.nextString())
                }
                "rData" -> {
                    jsonReader.beginObject()
                    while (jsonReader.hasNext()) {
                        when (jsonReader.nextName()) {
                            "searchBar" -> {
                                searchBar = gson.fromJson(jsonReader, SearchBarVO::class.java)
                            }
                            "entityList" -> {
                                // addAll appends, so if entityList appears twice, the second batch
                                // of items follows the first.
                                entityList.addAll(parseDataByDealType(gson, jsonReader))
                            }
                            "requestId" -> {
                                requestId = gson.fromJson(jsonReader, String::class.java)
                            }
                            "membershipStatus" -> {
                                membershipStatus = gson.fromJson(jsonReader, String::class.java)
                            }
                            else -> jsonReader.skipValue()
                        }
                    }

                    jsonReader.endObject()
                }
                else -> jsonReader.skipValue()
            }
        }

        // endObject throws if the outer object has tokens left over or is not closed, which stops
        // a malformed response here.
        jsonReader.endObject()
        // rData is always set, even when the response had no rData key.
        jsonSearchHomeVO.rData = SearchHomeVO(entityList, searchBar, requestId, membershipStatus)

        return jsonSearchHomeVO
    }

    private class CommonViewTypeDeserializer : JsonDeserializer<CommonViewType> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): CommonViewType {
            // A non-string element, such as an object, makes asString throw, and that error stops
            // the parse.
            return CommonViewType.findCommonViewType(json.asString)
        }
    }
}
