/*
 * Streams a two-level rCode/rMessage/rData JSON envelope into a LiveRoomRecommendResponse. The
 * outer codes are set on the response. The outer rData object is read as an inner envelope: its
 * own codes go on an InnerJsonResponse, which becomes the response's data. The inner rData goes to
 * LiveWidgetEntityParser, along with a Gson that picks CommonListEntity subtypes from their
 * dataType field. Keys it does not know are skipped at both levels, and the reader must be
 * positioned at the start of the outer object.
 */
package com.telvilia.mobile.domain.livestream.exporter

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.network.json.JsonExtractor
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl.LiveRoomRecommendResponse
import com.telvilia.mobile.domain.livestream.dto.DataType
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetGroupEntity
import com.telvilia.mobile.domain.livestream.network.InnerJsonResponse
import com.telvilia.mobile.domain.livestream.network.RuntimeTypeAdapterFactory
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import java.io.Reader

class LiveWidgetGroupExtractor : JsonExtractor<LiveRoomRecommendResponse>() {

    override fun extract(responseClass: Class<LiveRoomRecommendResponse>?, reader: Reader?): LiveRoomRecommendResponse? {
        val response = LiveRoomRecommendResponse()
        // A CommonListEntity whose dataType is LIVE_WIDGET deserializes as LiveWidgetEntity, and
        // no other subtype is registered here.
        val factory = RuntimeTypeAdapterFactory.of(CommonListEntity::class.java, "dataType")
                .registerSubtype(LiveWidgetEntity::class.java, DataType.LIVE_WIDGET.name)
        val gson = GsonBuilder().registerTypeAdapterFactory(factory).create()
        // The same JsonReader is handed to the parser, so parsing continues from the inner rData
        // token without a second pass over the stream.
        val jsonReader = JsonReader(reader)
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "rCode" -> response.setrCode(jsonReader.nextString())
                "rMessage" -> response.setrMessage(jsonReader.nextString())
                "rData" -> {
                    // The outer rData wraps another rCode/rMessage/rData envelope
                    jsonReader.beginObject()
                    val jsonResponse = InnerJsonResponse<LiveWidgetGroupEntity>()
                    // Attached before the inner fields are read, so the response holds the inner
                    // envelope even when the inner rData key is absent.
                    response.replaceData(jsonResponse)
                    while (jsonReader.hasNext()) {
                        when (jsonReader.nextName()) {
                            "rCode" -> jsonResponse.setrCode(jsonReader.nextString())
                            "rMessage" -> jsonResponse.setrMessage(jsonReader.nextString())
                            "rData" -> jsonResponse.replaceData(LiveWidgetEntityParser.parse(gson, jsonReader))
                            else -> jsonReader.skipValue()
                        }
                    }
                    // Closing the inner object here lets the outer loop resume at the next outer
                    // key.
                    jsonReader.endObject()
                }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()

        return response
    }
}
