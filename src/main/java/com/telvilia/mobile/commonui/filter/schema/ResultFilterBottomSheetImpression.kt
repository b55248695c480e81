/*
 * Describes the result filter bottom sheet impression log entry on the plp page as a SchemaModel.
 * Its Builder gathers the filter type, filter value list and campaign id, and build() passes them
 * to the private constructor. The mandatory getter writes them, with fixed domain, page and event
 * keys, into one map reused across reads. The value list is carried as a single string, which the
 * code neither joins nor checks.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

class ResultFilterBottomSheetImpression private constructor(
    private val filterType: String?,
    private val filterValueList: String?,
    private val campaignId: String?,
    extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    override val id: String = "17677"

    // The fixed keys are written again on every read.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "plp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "plp")
            // The event name is fixed here, so the Builder has no setter for it.
            put("eventName", "result_filter_bottom_sheet_impression")
            put("filterType", filterType)
            put("filterValueList", filterValueList)
            put("campaignId", campaignId)
        }
    // This shares the Builder's extra map, so it is not a snapshot taken at build time.
    override val extra: Map<String, Any?> = extra

    override val version: String = "1"

    data class Builder(
        private var filterType: String? = null,
        private var filterValueList: String? = null,
        private var campaignId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        fun setCampaignId(campaignId:String?) = apply { this.campaignId = campaignId }
        fun setFilterType(filterType:String?) = apply { this.filterType = filterType }
        fun setFilterValueList(filterValueList:String?) = apply { this.filterValueList = filterValueList }

        // Every call returns a new model, but all of them share the same extra map.
        fun build() : ResultFilterBottomSheetImpression = ResultFilterBottomSheetImpression(
            filterType = filterType,
            filterValueList = filterValueList,
            campaignId = campaignId,
            extra = extra,
        )
    }
}
