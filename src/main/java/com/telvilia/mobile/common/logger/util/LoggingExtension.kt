/*
 * Turns loosely typed logging maps into LoggingVO, LoggingItemVO, EventModel and tracking objects,
 * copies those objects, and tags stock-remaining text badges for logging. Parsing runs top-down:
 * toLoggingVO passes nested maps to toLoggingItem, which passes schema maps to toEventModel or
 * toEventModels and tracking lists to the AB and FF converters. An entry of the wrong type becomes
 * an empty string, false or null instead of an error. The copy helpers rebuild objects field by
 * field, and some fields end up shared with the source.
 */
package com.telvilia.mobile.common.logger.util

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextBadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.ABTrackingVO
import com.telvilia.mobile.common.dto.logging.FFTrackingVO
import com.telvilia.mobile.common.dto.logging.FlushOnPageExit
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel

/**
 * [LoggingVO] 에 대한 복사본을 생성
 * @param loggingVO 복사 원본
 * @param adLog 복사를 위한 인자
 * @param adzerkLog 복사를 위한 인자
 * @param contribution 복사를 위한 인자
 * @param deliveryValueType 복사를 위한 인자
 * @param sourceType 복사를 위한 인자
 * @param unitImpression 복사를 위한 인자
 * @param isAlwaysSentLiveLog 복사를 위한 인자
 * @param isLogSent 복사를 위한 인자
 * @param loggingBypass 복사를 위한 인자
 * @param loggingAddition 복사를 위한 인자
 * @return 복사본 [LoggingVO], 원본이 null 이면 null
 */
fun copyLoggingVo(
    loggingVO: LoggingVO?,
    adLog: LoggingItemVO?          = loggingVO?.adLog,
    adzerkLog: LoggingItemVO?      = loggingVO?.adzerkLog,
    contribution: ContributionVO?    = loggingVO?.contribution,
    deliveryValueType: String?     = loggingVO?.deliveryValueType,
    sourceType: String?            = loggingVO?.sourceType,
    unitImpression: MutableMap<String, Any?>? = loggingVO?.unitImpression,
    isAlwaysSentLiveLog: Boolean   = loggingVO?.isAlwaysSentLiveLog ?: false,
    isLogSent: Boolean             = loggingVO?.isLogSent ?: false,
    loggingBypass: LoggingItemVO?  = loggingVO?.loggingBypass,
    loggingAddition: LoggingItemVO? = loggingVO?.loggingAddition,
): LoggingVO? {

    // The defaults are read from loggingVO, so a null source gives null even when the caller
    // passes every override.
    if (loggingVO == null) return null

    // Unless the caller overrides it, unitImpression is the source's own map, so edits through the
    // copy reach the source; bypass and addition go through setBypass and setAddition instead of
    // plain assignment.
    return LoggingVO().apply {
        this.adLog = adLog
        this.adzerkLog = adzerkLog
        this.contribution = contribution
        this.deliveryValueType = deliveryValueType
        this.sourceType = sourceType
        this.unitImpression = unitImpression
        this.isAlwaysSentLiveLog = isAlwaysSentLiveLog
        this.isLogSent = isLogSent
        setBypass(loggingBypass)
        setAddition(loggingAddition)
    }
}

/**
 * [LoggingItemVO] 에 대한 복사본 생성
 * @param loggingItemVO 복사 원본
 */
fun copyLoggingItem(loggingItemVO: LoggingItemVO?): LoggingItemVO {

    // A null source gives an item whose seven fields here are all null; every other field, such as
    // exposure or clickLogUri, keeps what a new LoggingItemVO holds.
    return LoggingItemVO().apply {

        // Each schema is rebuilt with EventModel.copy, so the copy gets its own extra and
        // mandatory maps.
        exposureSchemas = loggingItemVO?.exposureSchemas?.map { it.copy() }
        exposureSchemasToFlushOnPageExit = loggingItemVO?.exposureSchemasToFlushOnPageExit?.map { it.copy() }
        exposureSchema = loggingItemVO?.exposureSchema?.copy()
        clickSchemas = loggingItemVO?.clickSchemas?.map { it.copy() }

        // These three are assigned by reference and stay shared with the source item.
        abTrackings = loggingItemVO?.abTrackings
        ffTrackings = loggingItemVO?.ffTrackings
        clickEvent = loggingItemVO?.clickEvent
    }
}

/**
 * [EventModel] 에 대한 복사본 생성
 * @return 복사본 [EventModel]
 */
fun EventModel.copy(): EventModel {

    // After EventModel(this), extra and mandatory are replaced with new HashMaps, so keys added to
    // the copy do not reach the source's maps; a HashMap does not keep the insertion order a
    // LinkedHashMap from toEventModel had.
    return EventModel(this)
        .also {

            it.setExtra(HashMap(it.extra))
            it.setMandatory(HashMap(it.mandatory))
        }
}

/**
 * 장바구니 품절임박 임프레션 태깅
 * @return 실제 장바구니 품절임박 임프레임션 태깅이 수행되어 있으면 true 그렇지 않으면 false
 */
fun LegoProductEntity.markStockRemainingLogging(): Boolean {

    (data?.get("stockRemainingInfo") as? DynamicComponentItemVO)
        ?.let {

            // Only a TextBadgeDynamicViewItemVO counts; any other DynamicComponentItemVO returns
            // false without tagging.
            if (it !is TextBadgeDynamicViewItemVO) {
                return false
            }

            setStockRemainingLogging(it.data)
        }
        ?: kotlin.run {
            // The let block yields Unit, which is non-null, so this branch runs only when the
            // entry is missing or is not a DynamicComponentItemVO.
            return false
        }

    return true
}

/**
 * Does the same check as markStockRemainingLogging on the widget's data map, without the
 * DynamicComponentItemVO cast, and returns true only after tagging.
 */
fun UWidgetEntity.markUWidgetStockRemainingLogging(): Boolean {

    widget?.data?.get("stockRemainingInfo")
        ?.let {

            if (it !is TextBadgeDynamicViewItemVO) {
                return false
            }

            setStockRemainingLogging(it.data)
        }
        ?: kotlin.run {
            return false
        }

    return true
}

val EventModel.isAlwaysSentLog: Boolean get() {

    // A missing or non-Boolean "alwaysSentLog" entry reads as false.
    return this.mandatory["alwaysSentLog"] as? Boolean ?: false
}

fun EventModel.withMandatoryValue(key: String, value: Any?): EventModel {

    // Unlike copy, this does not swap mandatory for a new map before writing the key.
    return EventModel(this)
        .also {

            it.mandatory[key] = value
        }
}

fun List<EventModel>.withMandatoryValueForAll(key: String, value: Any?): List<EventModel> {

    // Builds a new list with one modified model per element, in the same order.
    return map {

        it.withMandatoryValue(key, value)
    }
}

/**
 * 장바구니 상품 품절임박 임프레션 태깅을 위하여 필요한 항목 정의
 */
fun setStockRemainingLogging(textBadgeDataVO: TextBadgeVO?) {

    // Replaces the badge's whole logging map with this single entry; a null badge is left alone.
    textBadgeDataVO?.logging = mapOf("loggingValue" to "stockRemainingInfo")
}

fun Map<String, Any?>?.toABTrackingVO(): ABTrackingVO? {

    // A null or empty map gives null; otherwise the result is an ABTrackingVO even when "key" is
    // missing or not a String, and the key is then null.
    return if (isNullOrEmpty()) {
        null
    } else {
        ABTrackingVO(this["key"] as? String)
    }
}

fun List<Map<String, Any?>>?.toABTrackingVOs(): List<ABTrackingVO>? {

    return if (isNullOrEmpty()) {
        null
    } else {
        mutableListOf<ABTrackingVO>().let {

            // Empty element maps are skipped, so a non-empty input can give an empty list.
            forEach { json -> json.toABTrackingVO()?.also { abTrackingVO -> it.add(abTrackingVO) } }
            it
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>?.toContribution(): ContributionVO? {

    return if (isNullOrEmpty()) {
        null
    } else {
        ContributionVO().also {

            // A missing path becomes "", and a missing overridable becomes false.
            it.path  = this["path"]  as? String ?: ""       // string
            it.isOverridable = this["overridable"] as? Boolean ?: false  // Boolean
        }
    }
}


fun Map<String, Any?>?.toEventModel(): EventModel? {

    return if (isNullOrEmpty()) {
        null
    } else {
        EventModel().also {

            it.setId(this["id"] as? String ?: "")
            it.setVersion(this["version"] as? String ?: "")
            // On the JVM any Map passes this cast, so the map under "mandatory" or "extra" is used
            // as is and not copied; only a missing entry gets a new LinkedHashMap.
            it.setMandatory(this["mandatory"] as? MutableMap<String, Any?> ?: LinkedHashMap<String,Any?>())
            it.setExtra(this["extra"] as? MutableMap<String, Any?> ?: LinkedHashMap<String, Any?>())
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun List<Map<String, Any?>>?.toEventModels(): List<EventModel>? {

    return if (isNullOrEmpty()) {
        null
    } else {
        mutableListOf<EventModel>().let {

            // Empty element maps are skipped here too, in the same way as in toABTrackingVOs.
            forEach { json -> json.toEventModel()?.also { eventModel -> it.add(eventModel) } }
            it
        }
    }
}

fun Map<String, Any?>?.toFFTrackingVO(): FFTrackingVO? {

    return if (isNullOrEmpty()) {
        null
    } else {
        // As with toABTrackingVO, an empty map gives null and a missing "key" gives a null key.
        FFTrackingVO(this["key"] as? String)
    }
}

fun List<Map<String, Any?>>?.toFFTrackingVOs(): List<FFTrackingVO>? {

    return if (isNullOrEmpty()) {
        null
    } else {
        mutableListOf<FFTrackingVO>().let {

            forEach { json -> json.toFFTrackingVO()?.also { ffTrackingVO -> it.add(ffTrackingVO) } }
            it
        }
    }
}

fun Map<String, Any?>?.toFlushOnPageExit(): FlushOnPageExit? {

    // Only a null map gives null; an empty map gives a FlushOnPageExit with both parts null,
    // unlike the converters above, which return null for an empty map.
    return this?.let {
        FlushOnPageExit(
            single = (it["single"] as? Map<String, Any?>)?.toLoggingItem(),
            recurring = (it["recurring"] as? Map<String, Any?>)?.toLoggingItem()
        )
    }
}

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>?.toLoggingItem(): LoggingItemVO? {

    // An empty map still gives an item, with "" for the string fields and null for the list, map
    // and schema fields.
    return this?.let {

        LoggingItemVO().also { item ->

            item.exposure = it["exposure"] as? String ?: ""    // String
            // The list under "clicks" is used as is, without a copy or a check of its element
            // types.
            item.clicks = it["clicks"] as? MutableList<String>   // List<String>
            item.load = it["load"] as? String ?: ""        // String
            item.clickReferrer = it["clickReferrer"] as? String ?: ""
            item.eventId = it["eventId"] as? String ?: ""
            item.clickLogUri = it["clickLogUri"] as? String ?: ""
            item.impressionLogUri = it["impressionLogUri"] as? String ?: ""
            item.exposureSchema = (it["exposureSchema"] as? Map<String, Any?>).toEventModel()   // EventModel
            item.exposureSchemas = (it["exposureSchemas"] as? List<Map<String, Any?>>).toEventModels()  // List<EventModel>
            item.exposureSchemasToFlushOnPageExit = (it["exposureSchemasToFlushOnPageExit"] as? List<Map<String, Any?>>).toEventModels()  // List<EventModel>
            item.clickSchemas = (it["clickSchemas"] as? List<Map<String, Any?>>).toEventModels()           // List<EventModel>
            item.loadSchema = (it["loadSchema"] as? Map<String, Any?>).toEventModel()                      // EventModel
            item.clickEvent = it["clickEvent"] as? MutableMap<String, String>
            item.abTrackings = (it["abTrackings"] as? List<Map<String, Any?>>).toABTrackingVOs()
            // The source key is "ffTrackings", the same as the property name.
            item.ffTrackings = (it["ffTrackings"] as? List<Map<String, Any?>>).toFFTrackingVOs()
            item.viewImpression = it["viewImpression"] as? String ?: ""
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.toLoggingVO(): LoggingVO {

    return LoggingVO().also {

        // The source keys "logSent" and "alwaysSentLiveLog" lose the "is" prefix of the properties
        // they fill.
        it.isLogSent = this["logSent"] as? Boolean ?: false  // Boolean
        // Each nested part is null when its key is missing or holds something other than a map.
        it.setBypass((this["bypass"] as? Map<String, Any?>).toLoggingItem())       // LoggingItemVO
        it.setAddition((this["addition"] as? Map<String, Any?>).toLoggingItem())    // LoggingItemVO
        it.flushOnPageExit = (this["flushOnPageExit"] as? Map<String, Any?>).toFlushOnPageExit()   // FlushOnPageExit
        it.contribution = (this["contribution"] as? Map<String, Any?>).toContribution()     // ContributionVO
        it.adzerkLog = (this["adzerkLog"] as? Map<String, Any?>).toLoggingItem()         // LoggingItemVO
        it.adLog = (this["adLog"] as? Map<String, Any?>).toLoggingItem()       // LoggingItemVO
        it.deliveryValueType = this["deliveryValueType"] as? String ?: ""    // String
        it.sourceType = this["sourceType"] as? String ?: ""          // String
        it.subSourceType = this["subSourceType"] as? String ?: ""       // String
        it.unitImpression = this["unitImpression"] as? MutableMap<String, Any?>
        it.isAlwaysSentLiveLog = this["alwaysSentLiveLog"] as? Boolean ?: false  // Boolean
    }
}

/**
 * The logging map as a [LoggingVO], read by [toLoggingVO]; null for a null map.
 */
@Suppress("UNCHECKED_CAST")
fun parseLoggingVo(map: Map<*, *>?): LoggingVO? = (map as? Map<String, Any?>)?.toLoggingVO()

/**
 * Both parseLoggingVo functions would compile to static methods taking one Map, so this JVM name
 * keeps their signatures apart.
 */
@JvmName("parseLoggingVoOf")
fun Map<*, *>.parseLoggingVo(): LoggingVO? = parseLoggingVo(this)
