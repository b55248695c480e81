/*
 * Records a click on a sort or filter option on the "srp" page, schema "4937", version "3". Values
 * come through the Builder's named constructor arguments. build() passes them to the private
 * constructor, and getMandatory() merges them with fixed constants, including a sourceType that
 * equals the event name.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpSortFilterClick private constructor(
    private val query: String?,
    private val selectedFilter: String?,
    private val isSelecting: Boolean?,
    private val searchId: String?,
    private val filterViewType: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    private val schemaId: String = SCHEMA_ID

    companion object {
        internal const val SCHEMA_ID = "4937"
        internal const val SCHEMA_VERSION = "3"
        private const val DOMAIN = "srp"
        private const val PAGE = "srp"
        private const val EVENT_NAME = "srp_sort_filter_click"
        private const val LOG_CATEGORY = "event"
        private const val LOG_TYPE = "click"
        private const val SOURCE_TYPE = "srp_sort_filter_click"
    }

    override fun getId(): String = schemaId
    override fun getVersion(): String = SCHEMA_VERSION
    override fun getExtra(): MutableMap<String, Any?> = extra

    /**
     * Fills eleven keys on each call, overwriting earlier values in place. isSelecting is stored
     * as true, false or null.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryFields.also {
            it["domain"] = DOMAIN
            it["logCategory"] = LOG_CATEGORY
            it["logType"] = LOG_TYPE
            it["pageName"] = PAGE
            it["eventName"] = EVENT_NAME
            it["query"] = query
            it["sourceType"] = SOURCE_TYPE
            it["selectedFilter"] = selectedFilter
            it["isSelecting"] = isSelecting
            it["searchId"] = searchId
            it["filterViewType"] = filterViewType
        }

        return mandatoryFields
    }

    data class Builder(
        private var query: String? = null,
        private var selectedFilter: String? = null,
        private var isSelecting: Boolean? = null,
        private var searchId: String? = null,
        private var filterViewType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        /**
         * The extra map is passed on by reference, so later edits through the builder appear in
         * the built object.
         */
        fun build() = SrpSortFilterClick(query, selectedFilter, isSelecting, searchId, filterViewType, extra)
    }
}
