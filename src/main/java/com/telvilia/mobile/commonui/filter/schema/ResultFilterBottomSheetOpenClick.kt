/*
 * Models opening the result filter bottom sheet on the "plp" page, schema "17676", version "2". It
 * adds brandId and sourceType to the values the Builder collects. The chained setters fill the
 * Builder, build() hands the values to the private constructor, and getMandatory() combines them
 * with the fixed event constants. Fields left unset stay null.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

class ResultFilterBottomSheetOpenClick private constructor(
    private val filterType: String?,
    private val currentFilterValue: String?,
    private val campaignId: String?,
    private val brandId: Long?,
    private val sourceType: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val schemaId: String = SCHEMA_ID

    companion object {
        internal const val SCHEMA_ID = "17676"
        internal const val SCHEMA_VERSION = "2"
        private const val DOMAIN = "plp"
        private const val PAGE = "plp"
        private const val EVENT_NAME = "result_filter_bottom_sheet_open_click"
        private const val LOG_CATEGORY = "event"
        private const val LOG_TYPE = "click"
    }

    override fun getId(): String = schemaId
    override fun getVersion(): String = SCHEMA_VERSION
    override fun getExtra(): MutableMap<String, Any?> = extra

    // Fills ten keys on each call, overwriting the values from the previous call in the same map.
    // brandId is stored as a Long or null, not as text.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryFields.also {
            it["domain"] = DOMAIN
            it["logCategory"] = LOG_CATEGORY
            it["logType"] = LOG_TYPE
            it["pageName"] = PAGE
            it["eventName"] = EVENT_NAME
            it["filterType"] = filterType
            it["currentFilterValue"] = currentFilterValue
            it["campaignId"] = campaignId
            it["brandId"] = brandId
            it["sourceType"] = sourceType
        }

        return mandatoryFields
    }

    // Being a data class, equals and copy() cover all six properties. copy() keeps the same extra
    // map reference.
    data class Builder(
        private var filterType: String? = null,
        private var currentFilterValue: String? = null,
        private var campaignId: String? = null,
        private var brandId: Long? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        // Each setter returns this same builder through apply, so calls can be chained before
        // build().
        fun setFilterType(filterType: String?) = this.apply { this.filterType = filterType }
        fun setCurrentFilterValue(currentFilterValue: String?) = this.apply { this.currentFilterValue = currentFilterValue }
        fun setCampaignId(campaignId: String?) = this.apply { this.campaignId = campaignId }
        fun setBrandId(brandId: Long?) = this.apply { this.brandId = brandId }
        fun setSourceType(sourceType: String?) = this.apply { this.sourceType = sourceType }

        // The extra map is handed over by reference, not copied.
        fun build() = ResultFilterBottomSheetOpenClick(filterType, currentFilterValue, campaignId, brandId, sourceType, extra)
    }
}
