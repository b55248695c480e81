/*
 * Holds one list-impression log entry and exposes it through SchemaModel. The category, type, page
 * and event names are fixed, while the product count and source type vary per instance. The id and
 * version come from the constructor.
 */
package com.telvilia.mobile.domain.recentlyviewed.schema

import com.telvilia.mobile.logger.SchemaModel

class RecentlyViewedListImpression private constructor(
    private var totalProductCount: Long?,
    private var sourceType: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?>,
    override val id: String,
    override val version: String
) : SchemaModel {

    /**
     * Each read writes these seven keys into the same mutable map and returns it. Earlier values
     * are overwritten, other keys already present stay, and a map returned earlier changes on the
     * next read.
     */
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryMap["domain"] = "MyCoupang"
            mandatoryMap["logCategory"] = "impression"
            mandatoryMap["logType"] = "impression"
            mandatoryMap["pageName"] = "recently_viewed_item_list"
            mandatoryMap["eventName"] = "recently_viewed_items_list_impression"
            mandatoryMap["totalProductCount"] = this.totalProductCount
            mandatoryMap["sourceType"] = this.sourceType
            return mandatoryMap
        }

    companion object

    /**
     * The builder's fields start as null, and extra starts as an empty map whose getValue returns
     * null for a missing key instead of throwing.
     */
    data class Builder(
        private var totalProductCount: Long? = null,
        private var sourceType: String? = null,
        private var extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    )
}
