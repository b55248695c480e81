/*
 * Builds the click log record for closing the review write popup, reported under the review list
 * page name with a fixed event name. The Builder requires productId and takes vendorItemId and
 * sdpVisitKey through setters. build() passes these values with extra to the private constructor,
 * and the mandatory getter merges them with the fixed fields.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("UNCHECKED_CAST")
class ReviewReviewListWritePopupCloseClick private constructor(
        private val productId: String?,
        private val vendorItemId: Long?,
        private val sdpVisitKey: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
): SchemaModel {
    override val id = "1112"
    override val version = "2"

    override val mandatory: MutableMap<String, Any?>
        get() {
            // Each read refills and returns the same mandatoryFields map, so every reference
            // returned earlier reflects the latest values.
            mandatoryFields.let {
                it["domain"] = "review"
                it["logCategory"] = "event"
                it["logType"] = "click"
                it["pageName"] = "review_list_renewal_page"
                it["eventName"] = "click_popup_review_close_sdp"
                it["productId"] = productId
                it["vendorItemId"] = vendorItemId
                it["sdpVisitKey"] = sdpVisitKey
                return it
            }
        }
    data class Builder(
            private var productId: String?,
            private var vendorItemId: Long? = null,
            private var sdpVisitKey: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            @Suppress("UNUSED_PARAMETER") private var ignoredField: Boolean? = null
    ) {
        // Constructor taking only the required fields
        constructor(productId: String?) : this(productId, ignoredField = null)

        // Adds a non-null entry to extra and replaces any earlier value under the same key. It is
        // the only builder method that touches extra.
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }
        fun build() = ReviewReviewListWritePopupCloseClick(productId, vendorItemId, sdpVisitKey, extra)
    }

    companion object
}
