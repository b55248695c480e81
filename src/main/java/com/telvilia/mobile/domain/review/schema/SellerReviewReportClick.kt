/*
 * Click event schema 5210 for the report action on the seller review detail page, identified by
 * sellerReviewId, vendorId and vendorItemId rather than review and product ids. Values flow from
 * the chained Builder setters through build into the private constructor. The logger reads the
 * fixed keys plus these ids from mandatory, and the extra map as passed in.
 */
package com.telvilia.mobile.domain.review.schema

import com.telvilia.mobile.logger.SchemaModel

class SellerReviewReportClick private constructor(
    private val sellerReviewId: String?,
    private val vendorId: String?,
    private val vendorItemId: String?,
    private val _extra: Map<String, Any?>,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "5210"
    override val version: String = "1"
    override val mandatory: Map<String, Any?>
        get() =
            _mandatory.apply {
                this["domain"] = "review"
                this["logCategory"] = "event"
                this["logType"] = "click"
                this["pageName"] = "seller_review_detail_page"
                this["eventName"] = "click_seller_review_report"
                // The key strings match the builder property names, and renaming a key changes the
                // field name that gets logged.
                this["sellerReviewId"] = sellerReviewId
                this["vendorId"] = vendorId
                this["vendorItemId"] = vendorItemId
            }
    override val extra: Map<String, Any?>
        get() = _extra

    companion object

    /**
     * Because this is a data class, two builders with equal ids and equal extra contents compare
     * equal, and copy gives a new builder that shares the same extra map reference.
     */
    data class Builder(
        private var sellerReviewId: String? = null,
        private var vendorId: String? = null,
        private var vendorItemId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun setSellerReviewId(sellerReviewId: String?) =
            apply { this.sellerReviewId = sellerReviewId }

        fun setVendorId(vendorId: String?) =
            apply { this.vendorId = vendorId }

        fun setVendorItemId(vendorItemId: String?) =
            apply { this.vendorItemId = vendorItemId }

        fun build(): SellerReviewReportClick {
            return SellerReviewReportClick(sellerReviewId, vendorId, vendorItemId, extra)
        }
    }
}
