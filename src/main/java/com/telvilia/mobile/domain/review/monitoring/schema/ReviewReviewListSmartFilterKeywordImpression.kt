/*
 * Builds an impression log record for the smart filter keyword on the review list page. The
 * Builder collects three optional identifiers, and build() passes them to the private constructor.
 * The mandatory getter then merges them with fixed domain, category, type, page and event names
 * into one map. All three identifiers default to null, so an unconfigured builder still yields a
 * record whose identifier entries are null.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("UNCHECKED_CAST")
class ReviewReviewListSmartFilterKeywordImpression private constructor(
        private val sdpVisitKey: String?,
        private val vendorItemId: Long?,
        private val productId: Long?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
): SchemaModel {
    override val id = "14527"
    override val version = "1"

    override val mandatory: MutableMap<String, Any?>
        get() {
            // Each read writes into the same mandatoryFields map and returns that instance, so
            // repeated reads give one shared map refilled with the current values.
            mandatoryFields.let {
                it["domain"] = "review"
                it["logCategory"] = "impression"
                it["logType"] = "impression"
                it["pageName"] = "review_list_renewal_page"
                it["eventName"] = "review_review_list_smart_filter_keyword_impression"
                it["sdpVisitKey"] = sdpVisitKey
                it["vendorItemId"] = vendorItemId
                it["productId"] = productId
                return it
            }
        }
    data class Builder(
            private var sdpVisitKey: String? = null,
            private var vendorItemId: Long? = null,
            private var productId: Long? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun setProductId(productId: Long?) = apply { this.productId = productId }
        fun build() = ReviewReviewListSmartFilterKeywordImpression(sdpVisitKey, vendorItemId, productId, extra)
    }

    companion object
}
