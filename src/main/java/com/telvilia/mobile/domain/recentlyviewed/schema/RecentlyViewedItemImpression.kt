/*
 * Describes the impression log event for one item of the recently viewed list, carrying the list's
 * total product count, the source type, a vendor item id and the item's rank. It follows the same
 * pattern as the other mutable schemas here. Its properties are nullable and start null, and its
 * Builder keeps separate copies with no setters or build. getMandatory fills mandatory, which must
 * already hold a map or the !! throws.
 */
package com.telvilia.mobile.domain.recentlyviewed.schema

import com.telvilia.mobile.logger.SchemaModel

class RecentlyViewedItemImpression : SchemaModel {
    private var totalProductCount: Long? = null
    private var sourceType: String? = null
    private var vendoritemId: Long? = null
    private var rank: Long? = null
    override var extra: Map<String, Any?>? = null
    private var mandatory: MutableMap<String, Any?>? = null
    override var id: String? = null
    override var version: String? = null

    class Builder() {
        private var totalProductCount: Long? = null
        private var sourceType: String? = null
        private var vendoritemId: Long? = null
        private var rank: Long? = null
        private var extra: Map<String, Any?>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Builder) return false

            if (this.totalProductCount != other.totalProductCount) return false
            if (this.sourceType != other.sourceType) return false
            if (this.vendoritemId != other.vendoritemId) return false
            if (this.rank != other.rank) return false
            if (this.extra != other.extra) return false

            return true
        }

        /**
         * Mixes fields in declaration order with 31 as the multiplier; reordering these lines
         * changes every hash value, though not equality.
         */
        override fun hashCode(): Int {
            var result: Int = totalProductCount?.hashCode() ?: 0
            result = 31 * result + (sourceType?.hashCode() ?: 0)
            result = 31 * result + (vendoritemId?.hashCode() ?: 0)
            result = 31 * result + (rank?.hashCode() ?: 0)
            result = 31 * result + extra!!.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(totalProductCount=$totalProductCount, sourceType=$sourceType, vendoritemId=$vendoritemId, rank=$rank, extra=$extra)"
        }
    }

    companion object {
    }

    /**
     * pageName matches the item-click event, while eventName uses "items" in the plural. The
     * vendor id is logged under vendoritemId with a lower-case i, and rank and totalProductCount
     * go in as Long values or null.
     */
    override fun getMandatory(): MutableMap<String, Any?>? = mandatory!!.apply {
        this?.put("domain", "MyCoupang")
        this?.put("logCategory", "impression")
        this?.put("logType", "impression")
        this?.put("pageName", "recently_viewed_item_list")
        this?.put("eventName", "recently_viewed_items_list_impression")
        this?.put("totalProductCount", totalProductCount)
        this?.put("sourceType", sourceType)
        this?.put("vendoritemId", vendoritemId)
        this?.put("rank", rank)
    }
}
