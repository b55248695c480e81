/*
 * Parses the pick-up-where-you-left response by streaming its root object by hand. rMessage and
 * rCode are copied as strings, rData is handed to readData, and every other key is skipped.
 * readData walks the nested object, reading title directly, browsedProducts through Gson and
 * entityList through parseEntities, then stores all three in one PickUpWhereYouLeftData on the
 * response.
 */
package com.telvilia.mobile.domain.search.data.extractor

import com.telvilia.mobile.common.network.data.extractor.json.HeaderSectionGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.search.common.dto.PastViewedProductsEntity
import com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft.JsonPickUpWhereYouLeftResponse
import com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft.PickUpWhereYouLeftData
import com.google.gson.Gson
import com.google.gson.stream.JsonReader

import java.io.Reader

private const val PARAMETER_ROOT_CODE = "rCode"
private const val PARAMETER_ROOT_DATA = "rData"
private const val PARAMETER_ROOT_MESSAGE = "rMessage"

private const val PARAMETER_DATA_TITLE = "title"
private const val PARAMETER_DATA_VIEW_PRODUCTS = "browsedProducts"
private const val PARAMETER_DATA_ENTITY_LIST = "entityList"

class PickUpWhereYouLeftExtractor(
    private val commonGsonProvider: CommonGsonProvider
) : JsonExtractor<JsonPickUpWhereYouLeftResponse>(commonGsonProvider) {
    override fun parse3(responseClass: Class<*>, input: Reader): JsonPickUpWhereYouLeftResponse {
        // A new Gson with the header-section adapter factory registered is built on every call and
        // passed to readData for the nested fields.
        val gson = commonGsonProvider.defaultGsonBuilder
            .registerTypeAdapterFactory(HeaderSectionGsonTypeRegister.createHeaderSectionFactory())
            .create()
        val response = JsonPickUpWhereYouLeftResponse()
        val reader = JsonReader(input)
        reader.beginObject()
        // Root keys may come in any order, and skipValue consumes unknown ones so the reader stays
        // on the next name.
        while (reader.hasNext()) {
            when(reader.nextName()) {
                PARAMETER_ROOT_MESSAGE -> {
                    response.setrMessage(reader.nextString())
                }
                PARAMETER_ROOT_CODE -> {
                    response.setrCode(reader.nextString())
                }
                PARAMETER_ROOT_DATA -> {
                    readData(reader, gson, response)
                }
                else -> reader.skipValue()
            }
        }
        return response
    }

    private fun readData(
        reader: JsonReader,
        gson: Gson,
        response: JsonPickUpWhereYouLeftResponse
    ) {
        reader.beginObject()
        // Locals collect values as keys arrive, and the data object is built only after the loop,
        // so a key absent from the JSON leaves its field null.
        var title: String? = null
        var pastViewedProductsMetaEntity: PastViewedProductsEntity? = null
        var entitiesList: List<*>? = null
        while (reader.hasNext()) {
            when(reader.nextName()) {
                PARAMETER_DATA_TITLE -> {
                    title = reader.nextString()
                }
                PARAMETER_DATA_VIEW_PRODUCTS -> {
                    pastViewedProductsMetaEntity = gson.fromJson(reader, PastViewedProductsEntity::class.java)
                }
                PARAMETER_DATA_ENTITY_LIST -> {
                    entitiesList = parseEntities(gson, reader)
                }
                else -> reader.skipValue()
            }
        }
        // Closing the data object here puts the reader back at the next root-level key for the
        // loop in parse3.
        reader.endObject()
        response.rData = PickUpWhereYouLeftData(
            title = title,
            browsedProducts = pastViewedProductsMetaEntity,
            entityList = entitiesList)

    }
}
