/*
 * Builds a click log event for a review request push and exposes it through SchemaModel. A Builder
 * takes order, push type and review count at construction and product, vendor item and category id
 * through chained setters. build passes these positionally to a model whose getMandatory merges
 * them with fixed domain, page, event name and category values. getExtra returns the builder's
 * extra map as the same object, and getId and getVersion return the companion constants.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Private constructor: Builder.build is the only way to create an instance, and _mandatory starts
 * empty with null as its withDefault value.
 */
class ReviewProductReviewRequestPushClick private constructor(
    private val orderId: Long?, 
    private val productId: Long?, 
    private val vendorItemId: Long?, 
    private val title: String?, 
    private val content: String?, 
    private val pushType: String?, 
    private val reviewCount: Long?, 
    private val categoryId: String?, 
    private val _extra: kotlin.collections.Map<kotlin.String, kotlin.Any?>, 
    private val _mandatory: kotlin.collections.MutableMap<kotlin.String, kotlin.Any?> = mutableMapOf<kotlin.String, kotlin.Any?>().withDefault { null }
): SchemaModel {
    override fun getId(): kotlin.String {
        return schemaId
    }
    
    override fun getVersion(): kotlin.String {
        return schemaVersion
    }
    
    // Rewrites the same _mandatory entries on every call and returns that map, so its contents
    // stay stable across repeated calls.
    override fun getMandatory(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
        _mandatory.apply {
            put("domain", "review")
            put("logCategory", "event")
            put("logType", "click")
            // pageName and category are constants in this schema, unlike the impression schema
            // where pageName comes from the builder.
            put("pageName", "review_push")
            put("eventName", "click_product_review_request_push")
            // The key is spelled orderID while the field is orderId; anything reading the map must
            // use the key as written.
            put("orderID", orderId)
            put("productId", productId)
            put("vendorItemId", vendorItemId)
            put("title", title)
            put("content", content)
            put("pushType", pushType)
            put("category", "/detail")
            put("reviewCount", reviewCount)
            put("categoryId", categoryId)
        }
        return _mandatory
    }
    
    override fun getExtra(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
        return _extra
    }
    
    // orderId, pushType and reviewCount have no default and must be supplied. title, content,
    // pushType, orderId and reviewCount have no setter, so their constructor values are final for
    // the built event.
    class Builder(
        private var orderId: Long?, 
        private var productId: Long? = null, 
        private var vendorItemId: Long? = null, 
        private var title: String? = null, 
        private var content: String? = null, 
        private var pushType: String?, 
        private var reviewCount: Long?, 
        private var categoryId: String? = null, 
        private val extra: Map<String, Any?> = mutableMapOf<kotlin.String, kotlin.Any?>().withDefault { null }, 
        private var ignoredField: Boolean? = null
    ) {
        // Arguments must stay in the private constructor's parameter order, since several
        // neighbours share a type and a swap would still compile.
        fun build(): ReviewProductReviewRequestPushClick {
            return ReviewProductReviewRequestPushClick(orderId, productId, vendorItemId, title, content, pushType, reviewCount, categoryId, extra)
        }
        
        // Setters overwrite one field and return this builder for chaining, e.g.
        // setProductId(10L).setVendorItemId(20L).build().
        fun setCategoryId(value: String?): Builder {
            categoryId = value
            return this
        }
        
        fun setProductId(value: Long?): Builder {
            productId = value
            return this
        }
        
        fun setVendorItemId(value: Long?): Builder {
            vendorItemId = value
            return this
        }
        
        // Equality requires every field to match, extra by map contents and null fields equal only
        // to null.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Builder) {
                return false
            }
            if (orderId != other.orderId) {
                return false
            }
            if (productId != other.productId) {
                return false
            }
            if (vendorItemId != other.vendorItemId) {
                return false
            }
            if (title != other.title) {
                return false
            }
            if (content != other.content) {
                return false
            }
            if (pushType != other.pushType) {
                return false
            }
            if (reviewCount != other.reviewCount) {
                return false
            }
            if (categoryId != other.categoryId) {
                return false
            }
            if (extra != other.extra) {
                return false
            }
            if (ignoredField != other.ignoredField) {
                return false
            }
            return true
        }
        
        // Combines fields in declaration order with 31 * result + h, null counting as 0; the
        // multiplications may overflow Int, which only changes the hash value.
        override fun hashCode(): Int {
            var result: Int = orderId?.hashCode() ?: 0
            result = 31 * result + (productId?.hashCode() ?: 0)
            result = 31 * result + (vendorItemId?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (content?.hashCode() ?: 0)
            result = 31 * result + (pushType?.hashCode() ?: 0)
            result = 31 * result + (reviewCount?.hashCode() ?: 0)
            result = 31 * result + (categoryId?.hashCode() ?: 0)
            result = 31 * result + (extra.hashCode())
            result = 31 * result + (ignoredField?.hashCode() ?: 0)
            return result
        }
        
        // The text labels the order as orderID, matching the log key rather than the field name.
        override fun toString(): String {
            return "Builder(orderID=$orderId, productId=$productId, vendorItemId=$vendorItemId, title=$title, content=$content, pushType=$pushType, reviewCount=$reviewCount, categoryId=$categoryId, extra=$extra, ignoredField=$ignoredField)"
        }
    }
    
    // Constant identifiers handed out by getId and getVersion for every instance.
    companion object {
        private val schemaId: kotlin.String = "20272"
        private val schemaVersion: kotlin.String = "1"
    }
}
