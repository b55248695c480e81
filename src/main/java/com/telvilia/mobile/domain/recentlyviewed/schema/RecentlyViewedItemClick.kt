/*
 * Describes the click log event for an item in the recently viewed list, carrying source type,
 * product name, sales price and three product identifiers. Like the impression event, it keeps
 * every value in nullable mutable properties that start null. Its Builder holds its own copies
 * with no setter or build, so the two are not linked here. getMandatory writes five fixed keys and
 * the six fields into mandatory, which must already hold a map or the !! throws.
 */
package com.telvilia.mobile.domain.recentlyviewed.schema

import com.telvilia.mobile.logger.SchemaModel

class RecentlyViewedItemClick : SchemaModel {
    private var sourceType: String? = null
    private var productName: String? = null
    private var salesPrice: Long? = null
    private var productId: Long? = null
    private var itemId: Long? = null
    private var vendoritemId: Long? = null
    override var extra: Map<String, Any?>? = null
    private var mandatory: MutableMap<String, Any?>? = null
    override var id: String? = null
    override var version: String? = null

    /**
     * equals and hashCode go over the same seven fields in the same order, so builders that are
     * equal also hash equally.
     */
    class Builder() {
        private var sourceType: String? = null
        private var productName: String? = null
        private var salesPrice: Long? = null
        private var productId: Long? = null
        private var itemId: Long? = null
        private var vendoritemId: Long? = null
        private var extra: Map<String, Any?>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Builder) return false

            if (this.sourceType != other.sourceType) return false
            if (this.productName != other.productName) return false
            if (this.salesPrice != other.salesPrice) return false
            if (this.productId != other.productId) return false
            if (this.itemId != other.itemId) return false
            if (this.vendoritemId != other.vendoritemId) return false
            if (this.extra != other.extra) return false

            return true
        }

        override fun hashCode(): Int {
            var result: Int = sourceType?.hashCode() ?: 0
            result = 31 * result + (productName?.hashCode() ?: 0)
            result = 31 * result + (salesPrice?.hashCode() ?: 0)
            result = 31 * result + (productId?.hashCode() ?: 0)
            result = 31 * result + (itemId?.hashCode() ?: 0)
            result = 31 * result + (vendoritemId?.hashCode() ?: 0)
            result = 31 * result + extra!!.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(sourceType=$sourceType, productName=$productName, salesPrice=$salesPrice, productId=$productId, itemId=$itemId, vendoritemId=$vendoritemId, extra=$extra)"
        }
    }

    companion object {
    }

    /**
     * Keys are written as spelled, including vendoritemId with a lower-case i, which differs from
     * the vendorItemId key of the delete-click event; anything reading this map must use this
     * spelling. Null values are stored as keys that are present with a null value.
     */
    override fun getMandatory(): MutableMap<String, Any?>? = mandatory!!.apply {
        this?.put("domain", "MyCoupang")
        this?.put("logCategory", "impression")
        this?.put("logType", "impression")
        this?.put("pageName", "recently_viewed_item_list")
        this?.put("eventName", "recently_viewed_item_click")
        this?.put("sourceType", sourceType)
        this?.put("productName", productName)
        this?.put("salesPrice", salesPrice)
        this?.put("productId", productId)
        this?.put("itemId", itemId)
        this?.put("vendoritemId", vendoritemId)
    }
}
