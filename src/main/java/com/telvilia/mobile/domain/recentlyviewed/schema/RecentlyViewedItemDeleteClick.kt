/*
 * Models the click log event for deleting an item from the recently viewed list, schema id 14580
 * version 3. The constructor is private, so events come only from Builder. All Builder values are
 * constructor parameters with null defaults, set through named arguments, and build copies them
 * into a new event with its own mandatory map. getMandatory then writes three fixed keys and all
 * twelve fields into that map; unlike the other schemas here, the page name comes from the caller
 * rather than a literal.
 */
package com.telvilia.mobile.domain.recentlyviewed.schema

import com.telvilia.mobile.logger.SchemaModel

/** [ id="14580", version="3" ]*/
class RecentlyViewedItemDeleteClick private constructor (
    private val domain: String?,
    private val pageName: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val isProductOOS: Boolean?,
    private val isPastPurchased: Boolean?,
    private val sourceType: String?,
    private var sourceProductId: String? = null,
    private var sourceItemId: String? = null,
    private var sourceVendorItemId: String? = null,
    private var sdpVisitKey: String? = null,
    override val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {null},
) : SchemaModel {

    override val id: String = "14580"
    override val version: String = "3"

    // For example, Builder(domain = "srp", productId = 5L).build() gives an event with those two
    // values and every other field null.
    class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var isProductOOS: Boolean? = null,
        private var isPastPurchased: Boolean? = null,
        private var sourceType: String? = null,
        private var sourceProductId: String? = null,
        private var sourceItemId: String? = null,
        private var sourceVendorItemId: String? = null,
        private var sdpVisitKey: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault {null},
    ) {
        fun build(): RecentlyViewedItemDeleteClick {
            // Arguments are positional and must follow the constructor order. Five String? values
            // sit side by side from sourceType to sdpVisitKey, so swapping two still compiles but
            // logs them under the wrong keys. mandatory is left to its default, so each event gets
            // a fresh map.
            return RecentlyViewedItemDeleteClick(domain, pageName, productId, itemId, vendorItemId, isProductOOS, isPastPurchased, sourceType, sourceProductId, sourceItemId, sourceVendorItemId, sdpVisitKey, extra)
        }

        // extra is compared by map content, not identity, so two builders with separate but equal
        // maps are equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Builder) return false

            if (this.domain != other.domain) return false
            if (this.pageName != other.pageName) return false
            if (this.productId != other.productId) return false
            if (this.itemId != other.itemId) return false
            if (this.vendorItemId != other.vendorItemId) return false
            if (this.isProductOOS != other.isProductOOS) return false
            if (this.isPastPurchased != other.isPastPurchased) return false
            if (this.sourceType != other.sourceType) return false
            if (this.sourceProductId != other.sourceProductId) return false
            if (this.sourceItemId != other.sourceItemId) return false
            if (this.sourceVendorItemId != other.sourceVendorItemId) return false
            if (this.sdpVisitKey != other.sdpVisitKey) return false
            if (this.extra != other.extra) return false

            return true
        }

        // Null fields add 0 before the next multiply by 31. With only sdpVisitKey = "a" set and an
        // empty extra, result is 97 after the sdpVisitKey step and 31 * 97 + 0 = 3007 at the end.
        override fun hashCode(): Int {
            var result: Int = domain?.hashCode() ?: 0
            result = 31 * result + (pageName?.hashCode() ?: 0)
            result = 31 * result + (productId?.hashCode() ?: 0)
            result = 31 * result + (itemId?.hashCode() ?: 0)
            result = 31 * result + (vendorItemId?.hashCode() ?: 0)
            result = 31 * result + (isProductOOS?.hashCode() ?: 0)
            result = 31 * result + (isPastPurchased?.hashCode() ?: 0)
            result = 31 * result + (sourceType?.hashCode() ?: 0)
            result = 31 * result + (sourceProductId?.hashCode() ?: 0)
            result = 31 * result + (sourceItemId?.hashCode() ?: 0)
            result = 31 * result + (sourceVendorItemId?.hashCode() ?: 0)
            result = 31 * result + (sdpVisitKey?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(domain=$domain, pageName=$pageName, productId=$productId, itemId=$itemId, vendorItemId=$vendorItemId, isProductOOS=$isProductOOS, isPastPurchased=$isPastPurchased, sourceType=$sourceType, sourceProductId=$sourceProductId, sourceItemId=$sourceItemId, sourceVendorItemId=$sourceVendorItemId, sdpVisitKey=$sdpVisitKey, extra=$extra)"
        }
    }

    companion object {
    }

    // Returns the event's own map and writes fifteen keys on each call, so repeat calls overwrite
    // the same keys. Null fields, such as an unknown isProductOOS, are stored as keys with null
    // values rather than left out.
    override fun getMandatory(): Map<String, Any?> = mandatory.apply {
        put("domain", domain)
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", pageName)
        put("eventName", "recently_viewed_item_delete_click")
        put("productId", productId)
        put("itemId", itemId)
        put("vendorItemId", vendorItemId)
        put("isProductOOS", isProductOOS)
        put("isPastPurchased", isPastPurchased)
        put("sourceType", sourceType)
        put("sourceProductId", sourceProductId)
        put("sourceItemId", sourceItemId)
        put("sourceVendorItemId", sourceVendorItemId)
        put("sdpVisitKey", sdpVisitKey)
    }

}
