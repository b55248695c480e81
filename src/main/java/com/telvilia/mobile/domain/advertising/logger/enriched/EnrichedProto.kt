/*
 * Turns stored ad view log items, each carrying a JSON payload string, into protobuf
 * EnrichedViewEvent messages and gathers them into one Request. buildRequest adds up the raw
 * payload lengths, then passes each item through eventFromStoreItem and parseEvent and adds up the
 * serialized sizes of the events that come back. Parsing is wrapped in runCatching and
 * reportResult at both levels. An item whose result is null is left out, so the rest of the batch
 * still goes through. A size comparison metric is sent through FluentLogger before the request is
 * returned.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched

import com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.EnrichedViewEvent
import com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.ImageQuality
import com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Request
import com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.Size
import com.telvilia.mobile.ads.dco.model.EnrichedViewEventOuterClass.TimePoint
import com.telvilia.mobile.ads.dco.util.getAsIntOrNull
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.advertising.logger.scheme.AdEnrichedPayloadMetrics
import com.telvilia.mobile.domain.advertising.logger.store.UEStoreItem
import com.telvilia.mobile.domain.advertising.util.reportResult
import com.google.gson.JsonParser

/**
 * 스토어에서 가져온 데이터로 EnrichedViewEvent, Request 구성
 */
class EnrichedProto {
    /**
     * An item with a null payload gives null without any parsing.
     */
    private fun eventFromStoreItem(item: UEStoreItem): EnrichedViewEvent? {
        return runCatching {
            item.payload?.let { parseEvent(it) }
        }.reportResult()
    }

    private fun parseEvent(payload: String): EnrichedViewEvent? {
        return runCatching {
            // asJsonObject throws when the payload is not a JSON object, and runCatching catches
            // that throw.
            val json = JsonParser.parseString(payload).asJsonObject

            // A missing key gives null, and that field is left unset on the builder. A key holding
            // an object, an array or JSON null makes Gson's cast to JsonPrimitive throw, and the
            // whole event fails.
            val eventId = json.getAsJsonPrimitive("eventId")?.asString
            val appVersion = json.getAsJsonPrimitive("appVersion")?.asString
            val platform = json.getAsJsonPrimitive("platform")?.asString
            val placementId = json.getAsJsonPrimitive("placementId")?.asInt
            val templateId = json.getAsJsonPrimitive("templateId")?.asString
            val pcid = json.getAsJsonPrimitive("pcid")?.asString
            // The context object is kept as its raw JSON text and is not mapped field by field.
            val context = json.getAsJsonObject("context")
                ?.toString()

            // ad.dimensions
            val dimensionsObj = json.getAsJsonObject("dimensions")
            val dimWidth = dimensionsObj?.getAsJsonPrimitive("width")?.getAsIntOrNull()
            val dimHeight = dimensionsObj?.getAsJsonPrimitive("height")?.getAsIntOrNull()

            // ad.exposedSize
            val exposedObj = json.getAsJsonObject("exposedSize")
            val exposedWidth = exposedObj?.getAsJsonPrimitive("width")?.getAsIntOrNull()
            val exposedHeight = exposedObj?.getAsJsonPrimitive("height")?.getAsIntOrNull()

            // ad.imageQuality.resolution
            val imageQualityObj = json.getAsJsonObject("imageQuality")
            val resolutionObj = imageQualityObj?.getAsJsonObject("resolution")
            val resWidth = resolutionObj?.getAsJsonPrimitive("width")?.getAsIntOrNull()
            val resHeight = resolutionObj?.getAsJsonPrimitive("height")?.getAsIntOrNull()

            // timeline
            val timelineArr = json.getAsJsonArray("timeline")
            val built = mutableListOf<TimePoint>()
            // The timeline is required: if the key is missing, the array is null and the loop
            // throws. Each element must also be a JSON object, or asJsonObject throws.
            for (point in timelineArr) {
                val point = point.asJsonObject

                // The names below shadow the top-level values only inside this loop. The builder
                // after the loop still reads the event-level sizes.
                val type = point.getAsJsonPrimitive("type")?.asString
                val time = point.getAsJsonPrimitive("time")?.asLong
                val count = point.getAsJsonPrimitive("count")?.asInt
                val ratio = point.getAsJsonPrimitive("ratio")?.asDouble

                // dimensions
                val dimensionsObj = point.getAsJsonObject("dimensions")
                val dimWidth = dimensionsObj?.getAsJsonPrimitive("width")?.getAsIntOrNull()
                val dimHeight = dimensionsObj?.getAsJsonPrimitive("height")?.getAsIntOrNull()

                // exposedSize
                val exposedObj = point.getAsJsonObject("exposedSize")
                val exposedWidth = exposedObj?.getAsJsonPrimitive("width")?.getAsIntOrNull()
                val exposedHeight = exposedObj?.getAsJsonPrimitive("height")?.getAsIntOrNull()

                val timePoint = TimePoint.newBuilder().apply {
                    time?.let { setTime(it) }
                    count?.let { setCount(it) }
                    type?.let { setType(it) }
                    ratio?.let { setRatio(it) }
                    // A point gets an exposedSize or dimensions sub-message only when that object
                    // is present in its JSON.
                    exposedObj?.let {
                        setExposedSize(Size.newBuilder().apply {
                            exposedWidth?.let { setWidth(it) }
                            exposedHeight?.let { setHeight(it) }
                        })
                    }
                    dimensionsObj?.let {
                        setDimensions(Size.newBuilder().apply {
                            dimWidth?.let { setWidth(it) }
                            dimHeight?.let { setHeight(it) }
                        })
                    }
                }.build()
                built.add(timePoint)
            }

            EnrichedViewEvent.newBuilder()
                .apply {
                    eventId?.let { setEventId(it) }
                    appVersion?.let { setAppVersion(it) }
                    platform?.let { setPlatform(it) }
                    context?.let { setContext(it) }
                    placementId?.let { setPlacementId(it) }
                    templateId?.let { setTemplateId(it) }
                    pcid?.let { setPcid(it) }
                    // The event-level sizes and imageQuality are always set, unlike the timeline
                    // sub-messages. When their JSON is missing, the output holds empty Size
                    // messages.
                    setDimensions(
                        Size.newBuilder()
                            .apply {
                                dimWidth?.let { setWidth(it) }
                                dimHeight?.let { setHeight(it) }
                            }
                    )
                    setExposedSize(
                        Size.newBuilder()
                            .apply {
                                exposedWidth?.let { setWidth(it) }
                                exposedHeight?.let { setHeight(it) }
                            }
                    )
                    setImageQuality(
                        ImageQuality.newBuilder()
                            .setResolution(
                                Size.newBuilder()
                                    .apply {
                                        resWidth?.let { setWidth(it) }
                                        resHeight?.let { setHeight(it) }
                                    }
                            )
                    )
                    // Time points keep the order they have in the JSON array.
                    addAllTimeline(built)
                }
                .build()
        }.reportResult()
    }

    /**
     * 스토어에서 가져온 PB 객체로 Request 생성
     *
     * 1. map 작업 중 실패가 있어도 진행
     * 2. 스토어에서 가져온, 로그 페이로드, PB 전환된 로그 사이즈 값 사용자 로그로 전송
     *
     * @param items 스토어에서 가져온 UEStoreItem
     * @return 생성된 Request (실패 시 null)
     */
    fun buildRequest(items: Collection<UEStoreItem>): Request? {
        // String length counts UTF-16 chars, not bytes, so this compares chars against serialized
        // protobuf bytes.
        var originalPayloadSize: Long = 0
        items.forEach {
            originalPayloadSize += (it.payload?.length ?: 0).toLong()
        }

        var pbPayloadSize: Long = 0
        val r = runCatching {
            val builder = Request.newBuilder()
            val list = mutableListOf<EnrichedViewEvent>()
            items.forEach {
                // Events keep the order in which items are iterated. Items that give null add
                // nothing to pbPayloadSize or to the list.
                val event = eventFromStoreItem(it)
                event?.let {
                    pbPayloadSize += event.serializedSize
                    list.add(it)
                }
            }
            builder.addAllEvents(list).build()
        }.reportResult()

        // The ratio of protobuf size to raw size, rounded to two decimals. For example, 450 and
        // 1000 give Math.round(45.0) / 100.0 = 0.45. With no payload text, 0 / 0 is NaN,
        // Math.round(NaN) is 0, and diff is 0.0.
        val diff = Math.round(pbPayloadSize * 100.0 / originalPayloadSize) / 100.0
        val metrics = AdEnrichedPayloadMetrics.Builder(
            pbPayloadSize,
            originalPayloadSize,
            diff,
        ).build()
        // The metric is sent even when r is null, using whatever sizes were added up before the
        // failure.
        FluentLogger.getInstance().withData(metrics).send()
        return r
    }

}
