/*
 * Describes a tap on an item in the result filter bottom sheet as a SchemaModel event. The Builder
 * collects three optional values, and build() passes them with the builder's extra map to the
 * private constructor. When getMandatory() is called, it merges fixed event constants with those
 * values into one map. Every instance reports schema "17678", version "1".
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

class ResultFilterBottomSheetItemClick private constructor(
    private val filterType: String?,
    private val selectedFilterValue: String?,
    private val campaignId: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val schemaId: String = SCHEMA_ID

    companion object {
        internal const val SCHEMA_ID = "17678"
        internal const val SCHEMA_VERSION = "1"
        private const val DOMAIN = "plp"
        private const val PAGE = "plp"
        private const val EVENT_NAME = "result_filter_bottom_sheet_item_click"
        private const val LOG_CATEGORY = "event"
        private const val LOG_TYPE = "click"
    }

    override fun getId(): String = schemaId
    override fun getVersion(): String = SCHEMA_VERSION
    override fun getExtra(): MutableMap<String, Any?> = extra

    // Writes into the same map on every call, overwriting the same eight keys, and returns that
    // one instance. Unset values become present keys holding null, so an object built without a
    // campaignId yields "campaignId" -> null.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryFields.also {
            it["domain"] = DOMAIN
            it["logCategory"] = LOG_CATEGORY
            it["logType"] = LOG_TYPE
            it["pageName"] = PAGE
            it["eventName"] = EVENT_NAME
            it["filterType"] = filterType
            it["selectedFilterValue"] = selectedFilterValue
            it["campaignId"] = campaignId
        }

        return mandatoryFields
    }

    data class Builder(
        private var filterType: String? = null,
        private var selectedFilterValue: String? = null,
        private var campaignId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        fun setFilterType(filterType: String?) = this.apply { this.filterType = filterType }
        fun setSelectedFilterValue(selectedFilterValue: String?) = this.apply { this.selectedFilterValue = selectedFilterValue }
        fun setCampaignId(campaignId: String?) = this.apply { this.campaignId = campaignId }

        // The builder's extra map is passed by reference, so a later build() from the same builder
        // shares it with earlier objects.
        fun build() = ResultFilterBottomSheetItemClick(filterType, selectedFilterValue, campaignId,  extra)
    }
}
