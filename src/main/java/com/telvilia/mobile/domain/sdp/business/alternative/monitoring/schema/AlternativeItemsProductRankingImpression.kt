/*
 * Describes one ranking impression event for the alternative items page as a SchemaModel with a
 * fixed id and version. The Builder collects four optional metrics and calls the private
 * constructor, passing the extra map it holds, which is empty by default. Each read of mandatory
 * writes the fixed page and event fields and the current metric values into one shared map and
 * returns that same map.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class AlternativeItemsProductRankingImpression private constructor(
        private val vendorItemId: Long?,
        private val totalCount: Long?,
        private val numVisibleItems: Double?,
        private val numScrolledToItems: Double?,
        override val extra: Map<String, Any?>,
        // Filled with the fixed fields each time mandatory is read
        private val mandatoryMap: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }) : SchemaModel {

    override val id: String = "17637"

    override val version: String = "1"

    // Every read returns the same map object. put overwrites existing keys, so repeated reads do
    // not grow it, and afterwards it holds exactly these nine keys in insertion order.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "alternative_items_page")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "alternative_items_page")
            put("eventName", "alternative_items_product_ranking_impression")
            // Null metrics are stored as null values instead of being left out, so every key is
            // always present.
            put("vendorItemId", vendorItemId)
            put("totalCount", totalCount)
            put("numVisibleItems", numVisibleItems)
            put("numScrolledToItems", numScrolledToItems)
        }

    data class Builder(
            private var vendorItemId: Long? = null,
            private var totalCount: Long? = null,
            private var numVisibleItems: Double? = null,
            private var numScrolledToItems: Double? = null,
            private val extra: Map<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }) {
        // Each setter returns the builder through apply, so calls can be chained before build.
        fun vendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun totalCount(totalCount: Long?) = apply { this.totalCount = totalCount }
        fun numVisibleItems(numVisibleItems: Double?) = apply { this.numVisibleItems = numVisibleItems }
        fun numScrolledToItems(numScrolledToItems: Double?) = apply { this.numScrolledToItems = numScrolledToItems }
        fun build() = AlternativeItemsProductRankingImpression(
                vendorItemId = vendorItemId,
                totalCount = totalCount,
                numVisibleItems = numVisibleItems,
                numScrolledToItems = numScrolledToItems,
                extra = extra
        )
    }

    companion object
}
