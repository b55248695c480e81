/*
 * Builds a page view log event for the review gallery video player and exposes it through
 * SchemaModel. vendorItemId and productId are both optional, so Builder() with no arguments
 * already builds a model whose mandatory map carries the fixed domain, category, type, page and
 * event name plus two nulls. getMandatory refills the instance's own map on each call, and
 * getExtra returns the builder's extra map as the same object.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewReviewGalleryVideoPlayerView private constructor(
    private val vendorItemId: Long?, 
    private val productId: Long?, 
    private val _extra: kotlin.collections.Map<kotlin.String, kotlin.Any?>, 
    private val _mandatory: kotlin.collections.MutableMap<kotlin.String, kotlin.Any?> = mutableMapOf<kotlin.String, kotlin.Any?>().withDefault { null }
): SchemaModel {
    override fun getId(): kotlin.String {
        return schemaId
    }
    
    override fun getVersion(): kotlin.String {
        return schemaVersion
    }
    
    // Overwrites the same seven keys on each call and returns the backing map, typed as read-only.
    override fun getMandatory(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
        _mandatory.apply {
            put("domain", "review")
            put("logCategory", "view")
            put("logType", "page")
            put("pageName", "view_review_gallery_video_player")
            put("eventName", "review_review_gallery_video_player_view")
            put("vendorItemId", vendorItemId)
            put("productId", productId)
        }
        return _mandatory
    }
    
    override fun getExtra(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
        return _extra
    }
    
    // Every parameter has a default, so constructor arguments and the two setters are
    // interchangeable ways to fill the ids.
    class Builder(
        private var vendorItemId: Long? = null, 
        private var productId: Long? = null, 
        private val extra: Map<String, Any?> = mutableMapOf<kotlin.String, kotlin.Any?>().withDefault { null }
    ) {
        // extra goes to the model as the same map object the builder holds.
        fun build(): ReviewReviewGalleryVideoPlayerView {
            return ReviewReviewGalleryVideoPlayerView(vendorItemId, productId, extra)
        }
        
        fun setProductId(value: Long?): Builder {
            productId = value
            return this
        }
        
        fun setVendorItemId(value: Long?): Builder {
            vendorItemId = value
            return this
        }
        
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Builder) {
                return false
            }
            if (vendorItemId != other.vendorItemId) {
                return false
            }
            if (productId != other.productId) {
                return false
            }
            if (extra != other.extra) {
                return false
            }
            return true
        }
        
        // Example: vendorItemId = 5L, productId null, extra empty: 5L hashes to 5, then 31 * 5 + 0
        // = 155, then 31 * 155 + 0 = 4805.
        override fun hashCode(): Int {
            var result: Int = vendorItemId?.hashCode() ?: 0
            result = 31 * result + (productId?.hashCode() ?: 0)
            result = 31 * result + (extra.hashCode())
            return result
        }
        
        override fun toString(): String {
            return "Builder(vendorItemId=$vendorItemId, productId=$productId, extra=$extra)"
        }
    }
    
    // getVersion returns "2" here, while the other two schemas return "1".
    companion object {
        private val schemaId: kotlin.String = "1055"
        private val schemaVersion: kotlin.String = "2"
    }
}
