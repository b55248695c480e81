/*
 * Records partial-widget loading metrics as string entries in the extra map of the widget's
 * impression exposure schema. Each method finds that map through `getImpressionExtraMap` and
 * changes it in place, so the values travel with the widget's own impression log. When the
 * resource, its logging, the chosen schema or its extra map is null, the methods write nothing.
 * Some keys are overwritten, some keep only their first value, and others grow into a bracketed
 * list such as "[a,b]". `logTimeWhenFirstLoadingIndicatorBecomesVisible` must run before
 * `logWidgetDataUpdateCompleteTimestamp`, or the computed loading duration comes out as "0".
 */
package com.telvilia.mobile.common.widgetplatform.datamodel

import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.modularwidget.ModularRenderSectionActionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.google.gson.JsonObject
import javax.inject.Inject

class PartialWidgetLoadingMetricsLoggerImpl @Inject constructor() : PartialWidgetLoadingMetricsLogger {
    /**
     * Returns the live map, not a copy, so callers' `set` calls land directly in the impression
     * log's extra data.
     */
    private fun getImpressionExtraMap(modularWidgetEntity: ModularWidgetEntity): MutableMap<String, Any?>? {
        return modularWidgetEntity.resource?.logging?.let {
            // loggingBypass가 있으면 그 안에서 id = 18207 인걸 찾고 없으면 exposureSchema
            val exposureSchemaModel = if (it.loggingBypass == null) {
                it.exposureSchema
            } else {
                val loggingBypassVO = it.loggingBypass
                val exposureSchemas = loggingBypassVO?.exposureSchemas
                if (exposureSchemas == null) {
                    it.exposureSchema
                } else {
                    // `find` takes the first schema whose id matches; if no schema matches, the
                    // plain `exposureSchema` is used instead.
                    val targetSchema = exposureSchemas.find { it.id == "18207" }
                    targetSchema ?: it.exposureSchema
                }
            }
            exposureSchemaModel?.extra
        }
    }

    override fun addExtraParameterToImpression(
        modularWidgetEntity: ModularWidgetEntity,
        key: String,
        value: String,
    ) {
        // Plain set, so a later call with the same key replaces the earlier value.
        getImpressionExtraMap(modularWidgetEntity)?.set(key, value)
    }

    override fun logParsingTime(
        modularWidgetEntity: ModularWidgetEntity,
        timeMs: Long,
    ) {
        addExtraParameterToImpression(modularWidgetEntity, "parsingTime", timeMs.toString())
    }

    override fun logTimeToUnionData(
        modularWidgetEntity: ModularWidgetEntity,
        timeMs: Long,
    ) {
        addExtraParameterToImpression(modularWidgetEntity, "unionDataTime", timeMs.toString())
    }

    override fun logResponseTime(
        modularWidgetEntity: ModularWidgetEntity,
        responseTime: Long,
    ) {
        addExtraParameterToImpression(modularWidgetEntity, "responseTime", responseTime.toString())
    }

    override fun logLoadPartialWidgetApiCallTimestamp(
        modularWidgetEntity: ModularWidgetEntity,
        timeMs: Long,
    ) {
        // Appended rather than overwritten, so every load-more trigger time is kept, e.g.
        // "[100,250]".
        appendExtraParameter(modularWidgetEntity, "loadMoreCallTriggerTimestamps", timeMs.toString())
    }

    override fun logTimeWhenFirstLoadingIndicatorBecomesVisible(
        modularWidgetEntity: ModularWidgetEntity,
        timeMs: Long,
    ) {
        getImpressionExtraMap(modularWidgetEntity)?.apply {
            // Keeps only the first visible time; later calls leave it unchanged.
            if (this.containsKey("firstLoadingIndicatorVisibleTimestamp").not()) {
                set("firstLoadingIndicatorVisibleTimestamp", timeMs.toString())
            }
        }
    }

    override fun logMissingWidgetFromRemote(modularWidgetEntity: ModularWidgetEntity) {
        logError(modularWidgetEntity, "Missing widget from remote for ${modularWidgetEntity.uniqueId}")
    }

    override fun logError(
        modularWidgetEntity: ModularWidgetEntity,
        errorMessage: String,
    ) {
        // The message is wrapped in braces and then appended, so "x" becomes "[{x}]", and a second
        // error "y" turns it into "[{x},{y}]".
        appendExtraParameter(modularWidgetEntity, "loadMoreError", "{$errorMessage}")
    }

    override fun logWidgetDataUpdateCompleteTimestamp(
        modularWidgetEntity: ModularWidgetEntity,
        timeMs: Long,
    ) {
        // Only the first call stores the timestamp and computes the duration; any repeat call
        // replaces `loadMoreError` with a fixed message and returns before the duration is
        // touched.
        getImpressionExtraMap(modularWidgetEntity)?.apply {
            if (this.containsKey("widgetDataUpdateCompleteTimestamp").not()) {
                this["widgetDataUpdateCompleteTimestamp"] = timeMs.toString()
            } else {
                this["loadMoreError"] = "Widget data update complete timestamp already exists"
                return
            }

            // widgetDataUpdateCompleteTimestamp 가 처음 생성될때만 loadingIndicatorVisibleDurationInMilli 를 계산
            val widgetDataUpdateTsStr = this["firstLoadingIndicatorVisibleTimestamp"]?.toString()
            // Worked example: first visible at 1000 and completed at 1350 gives "350"; a missing
            // or unparsable start time falls back to 0 and writes "0".
            val widgetDataUpdateTs = widgetDataUpdateTsStr?.toLongOrNull() ?: 0L
            if (widgetDataUpdateTs > 0L) {
                this["loadingIndicatorVisibleDurationInMilli"] =
                    (timeMs - widgetDataUpdateTs).toString()
            } else {
                this["loadingIndicatorVisibleDurationInMilli"] = "0"
            }
        }
    }

    private fun appendExtraParameter(
        modularWidgetEntity: ModularWidgetEntity,
        key: String,
        value: String,
    ) {
        getImpressionExtraMap(modularWidgetEntity)?.apply {
            if (this.containsKey(key)) {
                // A non-String existing value is treated as empty; an existing "[1]" with value 2
                // becomes "[1,2]", and an unbracketed "5" becomes "[5,2]".
                val existingValue = this[key] as? String ?: ""
                // 이미 [] 에 감싸진 값이면 remove 후 다시 붙이기
                val newValue =
                    existingValue.removeSurrounding("[", "]").let {
                        ("[" + it.trim() + "," + value + "]")
                    }
                this[key] = newValue
            } else {
                this[key] = "[$value]"
            }
        }
    }

    override fun logPartialWidgetAsyncUrl(
        modularWidgetEntity: ModularWidgetEntity,
        asyncUrl: String,
    ) {
        addExtraParameterToImpression(modularWidgetEntity, "loadPartialWidgetActionUrl", asyncUrl)
    }

    override fun logSectionDataSnapshotBeforeUpdate(modularWidgetEntity: ModularWidgetEntity) {
        // Paired with `logSectionDataSnapshot`, this captures the carousel item counts before an
        // update is merged.
        addExtraParameterToImpression(modularWidgetEntity, "dataBeforeUpdate", buildCarouselSectionSnapshot(modularWidgetEntity))
    }

    override fun logSectionDataSnapshot(
        existingModularWidget: ModularWidgetEntity,
        entity: ModularWidgetEntity?,
    ) {
        // `dataAfterUpdate` always describes the existing widget, while `dataToUpdate` is written
        // only when an incoming entity is given.
        addExtraParameterToImpression(existingModularWidget, "dataAfterUpdate", buildCarouselSectionSnapshot(existingModularWidget))
        entity?.let { update ->
            addExtraParameterToImpression(existingModularWidget, "dataToUpdate", buildCarouselSectionSnapshot(update))
        }
    }

    /**
     * Builds a JSON object keyed by section id, e.g. {"s1":{"itemCount":3}}; an empty widget gives
     * "{}". If two sections share an id, the later one replaces the earlier entry.
     */
    private fun buildCarouselSectionSnapshot(modularWidgetEntity: ModularWidgetEntity): String {
        val carouselSections = collectCarouselSections(modularWidgetEntity)
        val json = JsonObject()
        carouselSections.forEach { section ->
            val id = section.sectionId
            if (id.isNullOrEmpty()) {
                // The problem is appended to `loadMoreError`, and the section is left out of the
                // snapshot.
                logError(modularWidgetEntity, "Carousel section without sectionId found")
                return@forEach
            }
            // A section with null data or a null entity list counts as 0 items.
            val entitiesCount = section.data?.entityList?.size ?: 0
            val snapshot = JsonObject().apply {
                addProperty("itemCount", entitiesCount)
            }
            json.add(id, snapshot)
        }
        return json.toString()
    }

    /**
     * Collects top-level carousel sections, plus carousels nested one level down inside fill-tab
     * items whose action is a render-section action carrying a carousel section; list order
     * follows the sections.
     */
    private fun collectCarouselSections(modularWidgetEntity: ModularWidgetEntity): List<ModularSectionVO.ModularUWidgetCarouselBaseSectionVO> {
        val result = mutableListOf<ModularSectionVO.ModularUWidgetCarouselBaseSectionVO>()
        modularWidgetEntity.sectionList?.forEach { section ->
            when (section) {
                is ModularSectionVO.ModularFillTabSectionVO -> {
                    section.data?.tabItems?.forEach { item ->
                        (((item?.data as? DefaultFillTabItemDataVO)?.action as? ModularRenderSectionActionVO)?.data as? ModularSectionVO<*>)?.let {
                            (it as? ModularSectionVO.ModularUWidgetCarouselBaseSectionVO)?.let { result.add(it) }
                        }
                    }
                }
                is ModularSectionVO.ModularUWidgetCarouselBaseSectionVO -> result.add(section)
                else -> { /* skip */ }
            }
        }
        return result
    }

    override fun logRenderedItemCountForCarouselSection(
        modularWidgetEntity: ModularWidgetEntity,
        sectionId: String,
        renderedItems: List<CommonListEntity>,
        time: Long,
    ) {
        // Returns early, doing no counting work, when there is no extra map to write into.
        val impressionExtraMap = getImpressionExtraMap(modularWidgetEntity) ?: return

        // Groups the rendered items by `commonViewType` and emits the counts plus a timestamp,
        // e.g. two items of one type and one of another at time 500 give
        // {"A":2,"B":1,"timestamp":500}, with keys taken from the view type's `toString`.
        val itemCount = renderedItems.fold(mutableMapOf<CommonViewType, MutableList<Any>>()) { acc, item ->
            item as CommonListEntity
            acc.getOrPut(item.commonViewType) { mutableListOf() }
                .add(item)
            acc
        }.entries.fold(JsonObject()) { acc, (viewType, items) ->
            acc.apply {
                addProperty(viewType.toString(), items.size) // key: view type string, value: item count
            }
        }.apply {
            addProperty("timestamp", time) // timestamp of when the snapshot was taken
        }.let {
            it.toString()
        }

        // Snapshots are appended under the section id itself: a null, non-String or empty existing
        // value starts "[snap]", and "[s1]" grows to "[s1,s2]".
        val existingValue = impressionExtraMap[sectionId] as? String
        val newValue =
            if (existingValue.isNullOrEmpty()) {
                ("[$itemCount]")
            } else {
                existingValue.removePrefix("[").removeSuffix("]").trim().let {
                    ("[$it,$itemCount]")
                }
            }
        impressionExtraMap[sectionId] = newValue
    }
}
