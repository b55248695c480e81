/*
 * Turns a feed response body into a FeedVideoModelResponse with a hand-written streaming pass over
 * a Gson JsonReader. parse walks the outer envelope and, inside its rData object, a second
 * envelope whose own rData holds the feed page. readFeedVideoModel reads the page fields,
 * readEntityList reads each entity, and readFeedVideo uses the entity's dataType to decide whether
 * its data is bound with Gson or skipped. Each reader method expects the cursor at the start of
 * its value and leaves it just past that value, so the calls can nest on one shared reader.
 */
package com.telvilia.mobile.domain.livestream.exporter

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.network.InnerJsonResponse
import com.telvilia.mobile.domain.livestream.player.model.FeedDataType
import com.telvilia.mobile.domain.livestream.player.model.FeedVideo
import com.telvilia.mobile.domain.livestream.player.model.FeedVideoModel
import com.telvilia.mobile.domain.livestream.player.model.LiveVideo
import com.telvilia.mobile.foundation.util.L
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.Reader

internal class FeedVideoModelExtractor(private val commonGsonProvider: CommonGsonProvider) : JsonExtractor<LivePlayerInteractorImpl.FeedVideoModelResponse>(commonGsonProvider) {

    /**
     * Unknown keys are logged and skipped, so extra server fields do not stop parsing. Fields
     * absent from the JSON keep FeedVideoModel's defaults.
     */
    private fun readFeedVideoModel(gson: Gson, reader: JsonReader): FeedVideoModel {
        val videoModel = FeedVideoModel()

        reader.beginObject()

        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "total" -> videoModel.total = reader.nextInt()
                "nextPageKey" -> videoModel.nextPageKey = reader.nextString()
                "entityList" -> videoModel.entityList = readEntityList(gson, reader)
                else -> {
                    L.b(TAG, "unsupported field name $name and skip it")
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return videoModel
    }

    private fun readEntityList(gson: Gson, reader: JsonReader): List<FeedVideo> {
        val videoList = mutableListOf<FeedVideo>()

        reader.beginArray()
        while (reader.hasNext()) {
            reader.beginObject()
            // This is reset for each entity, and data is parsed with the dataType read so far in
            // the same object. So dataType must come before data: if data comes first, the type is
            // still NONE and the item is dropped.
            var feedDataType = FeedDataType.NONE

            while (reader.hasNext()) {
                val name = reader.nextName()
                if (name == "dataType") {
                    val dataTypeString = reader.nextString() ?: ""
                    feedDataType = FeedDataType.fromValue(dataTypeString)
                } else if (name == "data") {
                    val data: FeedVideo? = readFeedVideo(gson, reader, feedDataType)
                    // A null result from an unsupported type is left out, so the list can be
                    // shorter than the JSON array.
                    data?.let { videoList.add(it) }
                } else {
                    reader.skipValue()
                }
            }

            reader.endObject()
        }
        reader.endArray()

        return videoList
    }

    /**
     * Only LIVE_FEEDS_ITEM is bound, as LiveVideo. Every other type has its value skipped so the
     * reader still moves past it, and null is returned.
     */
    private fun readFeedVideo(gson: Gson, reader: JsonReader, feedDataType: FeedDataType): FeedVideo? {
        return when (feedDataType) {
            FeedDataType.LIVE_FEEDS_ITEM -> gson.fromJson(reader, LiveVideo::class.java)
            else -> {
                reader.skipValue()
                null
            }
        }
    }

    override fun parse(clazz: Class<LivePlayerInteractorImpl.FeedVideoModelResponse>?, reader: Reader?): LivePlayerInteractorImpl.FeedVideoModelResponse {
        val response = LivePlayerInteractorImpl.FeedVideoModelResponse()
        // A new Gson is built on each call from the provider's default builder, and all nested
        // reads share it.
        val gson = commonGsonProvider.defaultGsonBuilder.create()

        with(JsonReader(reader)) {
            beginObject()

            while (hasNext()) {
                val name = nextName()
                when (name) {
                    "rCode" -> response.setrCode(nextString())
                    "rMessage" -> response.setrMessage(nextString())
                    "rData" -> {
                        beginObject()
                        // The inner envelope is attached to the response before its fields are
                        // read, so it is present even when the nested object has none of the known
                        // keys.
                        val rData = InnerJsonResponse<FeedVideoModel>()
                        response.replaceData(rData)

                        while (hasNext()) {
                            val rDataName = nextName()
                            when (rDataName) {
                                "rData" -> rData.replaceData(readFeedVideoModel(gson, this))
                                "rCode" -> rData.setrCode(nextString())
                                "rMessage" -> rData.setrMessage(nextString())
                                else -> skipValue()
                            }
                        }
                        endObject()
                    }
                    else -> skipValue()
                }
            }
            endObject()
        }

        return response
    }

    companion object {
        private const val TAG = "FeedVideoModelExtractor"
    }
}
