/*
 * Records a click on an AI product comparison on the search results page, carrying the clicked
 * area and the compared vendor item ids as one string. As in the other schemas, a Builder feeds
 * the private constructor, and getMandatory fills fixed srp/event/click labels plus these values
 * into a reused map on each read.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpAiComparisonProductClick private constructor(
    private val searchId: String?,
    private val q: String?,
    private val clickArea: String?,
    private val comparedVendorItemIds: String?,
    private val extra: MutableMap<String, Any?>,

    private val mandatory: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }

) : SchemaModel {
    private val id: String = "19010"
    private val version: String = "1"

    override fun getExtra(): Map<String, Any?> = extra

    override fun getId(): String = id

    // Null values are kept as entries. Repeated calls replace values in place and return the same
    // map.
    override fun getMandatory(): Map<String, Any?> = mandatory.apply {
        put("domain", "srp")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "srp")
        put("eventName", "srp_ai_comparison_product_click")
        put("searchId", searchId)
        put("q", q)
        put("clickArea", clickArea)
        put("comparedVendorItemIds", comparedVendorItemIds)
    }

    override fun getVersion(): String = version

    // The builder has no setters, so values are given as constructor arguments or through copy().
    data class Builder(
        private var searchId: String? = null,
        private var q: String? = null,
        private var clickArea: String? = null,
        private var comparedVendorItemIds: String? = null,
        private val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null },
    ) {
        // The built object receives the builder's own extra map instance.
        fun build() = SrpAiComparisonProductClick(
            searchId, q, clickArea, comparedVendorItemIds, extra
        )
    }

    companion object
}
