/*
 * Builds the payload for an impression of the smart filter on the review list page. Every Builder
 * parameter has a default, so Builder() alone works, and the three setters fill vendorItemId,
 * productId and sdpVisitKey in any order before build. getMandatory pairs these with fixed labels,
 * using "impression" for both logCategory and logType. getExtra returns the builder's map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewReviewListSmartFilterImpression private constructor (
    private val vendorItemId: Long?,
    private val productId: Long?,
    private val sdpVisitKey: String?,
    private val extra: Map<String, Any?>,
    private val mandatory : MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ): SchemaModel {
    private val schemaId = "14526"
    private val schemaVersion = "1"
    override fun getId(): String = schemaId
    override fun getVersion(): String = schemaVersion
    // Reuses one map per instance. With nothing set, the three variable keys hold null, while the
    // five fixed keys always carry their constant strings.
    override fun getMandatory(): Map<String, Any?> {
        mandatory["domain"] = "review"
        mandatory["logCategory"] = "impression"
        mandatory["logType"] = "impression"
        mandatory["pageName"] = "review_list_renewal_page"
        mandatory["eventName"] = "review_review_list_smart_filter_impression"
        mandatory["vendorItemId"] = vendorItemId
        mandatory["productId"] = productId
        mandatory["sdpVisitKey"] = sdpVisitKey
        return mandatory
    }
    override fun getExtra(): Map<String, Any?> = extra

    // There is no extra setter, so extra entries only come from a map passed to this constructor.
    data class Builder(
        private var vendorItemId: Long? = null,
        private var productId: Long? = null,
        private var sdpVisitKey: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun productId(productId: Long?): Builder  = apply { this.productId = productId }
        fun sdpVisitKey(sdpVisitKey: String?): Builder  = apply { this.sdpVisitKey = sdpVisitKey }
        fun vendorItemId(vendorItemId: Long?): Builder  = apply { this.vendorItemId = vendorItemId }

        fun build(): ReviewReviewListSmartFilterImpression {
            return ReviewReviewListSmartFilterImpression(
                vendorItemId = vendorItemId,
                productId = productId,
                sdpVisitKey = sdpVisitKey,
                extra = extra,
            )
        }
    }

    companion object

}
