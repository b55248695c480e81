/*
 * Builds one analytics log record for swiping through several images of a search result item,
 * behind the SchemaModel interface. Callers set values on a Builder, call build, then read
 * getMandatory and getExtra; getMandatory merges fixed event labels with the item fields into one
 * map that the record keeps and reuses.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only Builder.build can create an instance because the constructor is private. The default
 * mandatory map returns null from getValue for a missing key instead of throwing.
 */
class SrpMultiImageSwipe private constructor(
    private val searchId: String?,
    private val query: String?,
    private val vendorItemId: Long?,
    private val itemId: Long?,
    private val productId: Long?,
    private val numSwipedImages: Long?,
    private val extra: MutableMap<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val schemaId: String = "10275"
    private val schemaVersion: String = "1"

    override fun getId(): String = schemaId

    override fun getVersion(): String = schemaVersion

    // Each call writes the five fixed labels and the six field values into the same map and
    // returns that map. Repeated calls overwrite the same keys, and keys a caller added to the
    // returned map stay in it.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatory.apply {
            put("domain", "srp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "srp")
            put("eventName", "srp_multi_image_swipe")
            put("searchId", searchId)
            // The query goes out under the key q, not query.
            put("q", query)
            put("vendorItemId", vendorItemId)
            put("itemId", itemId)
            put("productId", productId)
            put("numSwipedImages", numSwipedImages)
        }
        return mandatory
    }

    // Returns the map the builder handed over, not a copy.
    override fun getExtra(): MutableMap<String, Any?> = extra

    data class Builder(
        private var searchId: String? = null,
        private var query: String? = null,
        private var vendorItemId: Long? = null,
        private var itemId: Long? = null,
        private var productId: Long? = null,
        private var numSwipedImages: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Passes the builder's current values and its own extra map. Records built from one
        // builder therefore share that extra map.
        fun build(): SrpMultiImageSwipe {
            return SrpMultiImageSwipe(
                searchId,
                query,
                vendorItemId,
                itemId,
                productId,
                numSwipedImages,
                extra
            )
        }
        fun setItemId(itemId: Long?) = apply { this.itemId = itemId }
        fun setProductId(productId: Long?) = apply { this.productId = productId }
        fun setQuery(query: String?) = apply { this.query = query }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }
    }

    companion object {
    }
}
