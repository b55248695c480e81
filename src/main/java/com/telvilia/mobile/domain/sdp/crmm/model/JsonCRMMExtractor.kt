/*
 * Streams a CRMM response with a Gson JsonReader rather than binding it in one call. Top-level
 * rCode and rMessage go straight onto a new JsonCRMMResponse, and the rData object is read key by
 * key into local collectors. Once the stream is consumed, those collectors become a CRMMListVO set
 * as rData. One Gson instance with a CommonViewType adapter serves every nested read, including
 * readEntities, and unknown keys are skipped.
 */
package com.telvilia.mobile.domain.sdp.crmm.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.network.json.JsonExtractor
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.Reader
import java.lang.reflect.Type

class JsonCRMMExtractor : JsonExtractor<JsonCRMMResponse>() {
    @Throws(IOException::class)
    override fun extract(responseClass: Class<JsonCRMMResponse>, reader: Reader): JsonCRMMResponse {
        // Built per call; the adapter lets any CommonViewType field inside the nested objects be
        // read from a plain JSON string.
        val gson = GsonBuilder().registerTypeAdapter(CommonViewType::class.java, CommonViewTypeDeserializer()).create()
        val jsonCrmmResponse = JsonCRMMResponse()
        // These defaults stand when rData lacks a key: empty lists, a fresh LoggingVO and a
        // threshold of 0.
        val entityList = ArrayList<CommonListEntity>()
        val titleList = ArrayList<TextAttributeVO>()
        val categoryList = ArrayList<CRMMCategoryDTO>()
        var snackBarImpressionlogging = LoggingVO()
        var threshold = 0L

        JsonReader(reader).run {
            beginObject()
            while (hasNext()) {
                val name = nextName()
                when (name) {
                    "rCode" -> jsonCrmmResponse.setrCode(nextString())
                    "rMessage" -> jsonCrmmResponse.setrMessage(nextString())
                    "rData" -> {
                        // rData must be a JSON object; its fields may arrive in any order because
                        // each is matched by name.
                        beginObject()
                        while (hasNext()) {
                            when (nextName()) {
                                "entityList" -> entityList.addAll(readEntities(gson, this))
                                "snackBarImpressionlogging" ->
                                    snackBarImpressionlogging = gson.fromJson(this, LoggingVO::class.java)
                                "threshold" -> threshold = gson.fromJson(this, Long::class.java)
                                "title" ->
                                    titleList.addAll(
                                        gson.fromJson(
                                            this,
                                            object : TypeToken<List<TextAttributeVO>>() {}.type,
                                        ),
                                    )
                                "categories" ->
                                    categoryList.addAll(
                                        gson.fromJson(
                                            this,
                                            object : TypeToken<List<CRMMCategoryDTO>>() {}.type,
                                        ),
                                    )
                                else -> skipValue()
                            }
                        }
                        // Consumes rData's closing brace so the outer loop resumes at the next
                        // top-level name.
                        endObject()
                    }
                    else -> skipValue()
                }
            }
            endObject()
        }
        // rData is assigned even when the payload had no rData key, and then it carries only the
        // defaults.
        CRMMListVO(
            titleList,
            categoryList,
            entityList,
            snackBarImpressionlogging,
            threshold,
        ).also { jsonCrmmResponse.rData = it }

        return jsonCrmmResponse
    }

    private class CommonViewTypeDeserializer : JsonDeserializer<CommonViewType> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): CommonViewType {
            // Maps the raw string to a view type through findCommonViewType; the JSON value must
            // be a primitive for asString to succeed.
            return CommonViewType.findCommonViewType(json.asString)
        }
    }
}
