/*
 * Records an impression of the sort and filter controls on the "srp" page, schema "4936", version
 * "2". The Builder has no setters, so values are given as named constructor arguments, for example
 * Builder(query = "shoes", numVisibleItems = 12).build(). build() passes them to the private
 * constructor, and getMandatory() later adds them to the fixed constants.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpSortFilter private constructor(
    private val query: String?,
    private val sortFilters: String?,
    private val numScrolledToItems: Long?,
    private val numVisibleItems: Long?,
    private val searchId: String?,
    private val filterViewType: String?,
    private val extra: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    private val schemaId: String = SCHEMA_ID

    companion object {
        internal const val SCHEMA_ID = "4936"
        internal const val SCHEMA_VERSION = "2"
        private const val DOMAIN = "srp"
        private const val PAGE = "srp"
        private const val EVENT_NAME = "srp_sort_filters"
        private const val LOG_CATEGORY = "impression"
        private const val LOG_TYPE = "impression"
        /**
         * This constant holds the same text as EVENT_NAME and is always written as "sourceType",
         * whatever the caller wants.
         */
        private const val SOURCE_TYPE = "srp_sort_filters"
    }

    override fun getId(): String = schemaId
    override fun getVersion(): String = SCHEMA_VERSION
    override fun getExtra(): MutableMap<String, Any?> = extra

    /**
     * Writes twelve keys. The map keeps insertion order, so the key order set on the first call
     * stays the same while later calls only replace values.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryFields.also {
            it["domain"] = DOMAIN
            it["logCategory"] = LOG_CATEGORY
            it["logType"] = LOG_TYPE
            it["pageName"] = PAGE
            it["eventName"] = EVENT_NAME
            it["query"] = query
            it["sortFilters"] = sortFilters
            it["sourceType"] = SOURCE_TYPE
            it["numScrolledToItems"] = numScrolledToItems
            it["numVisibleItems"] = numVisibleItems
            it["searchId"] = searchId
            it["filterViewType"] = filterViewType
        }

        return mandatoryFields
    }

    data class Builder(
        private var query: String? = null,
        private var sortFilters: String? = null,
        private var numScrolledToItems: Long? = null,
        private var numVisibleItems: Long? = null,
        private var searchId: String? = null,
        private var filterViewType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        /**
         * The extra map is shared with the builder, not copied.
         */
        fun build() = SrpSortFilter(query, sortFilters, numScrolledToItems, numVisibleItems, searchId, filterViewType, extra)
    }
}
