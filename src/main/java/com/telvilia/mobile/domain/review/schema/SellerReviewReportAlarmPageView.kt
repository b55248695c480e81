/*
 * Page-view schema 5531 for opening the alarm list page. It is built through the same
 * Builder-then-build steps as the alarm click and impression schemas and carries the same three
 * ids.
 */
package com.telvilia.mobile.domain.review.schema

import com.telvilia.mobile.logger.SchemaModel

class SellerReviewReportAlarmPageView private constructor(
    private val reviewId: String?,
    private val productId: String?,
    private val alarmType: String?,
    private val _extra: Map<String, Any?>,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "5531"
    override val version: String = "1"
    /**
     * Unlike the event schemas, no eventName key is written, so a page view is told apart by
     * logCategory view, logType page and pageName alone. As in the others, the map is refilled in
     * place on each read.
     */
    override val mandatory: Map<String, Any?>
        get() =
            _mandatory.apply {
                this["domain"] = "review"
                this["logCategory"] = "view"
                this["logType"] = "page"
                this["pageName"] = "review_alarm_list_page"
                this["reviewId"] = reviewId
                this["productId"] = productId
                this["alarmType"] = alarmType
            }
    override val extra: Map<String, Any?>
        get() = _extra

    companion object

    data class Builder(
        private var reviewId: String? = null,
        private var productId: String? = null,
        private var alarmType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun setReviewId(reviewId: String?) =
            apply { this.reviewId = reviewId }

        fun setProductId(productId: String?) =
            apply { this.productId = productId }

        fun setAlarmType(alarmType: String?) =
            apply { this.alarmType = alarmType }

        /**
         * No id is checked, so a page view can be built with every id null.
         */
        fun build(): SellerReviewReportAlarmPageView {
            return SellerReviewReportAlarmPageView(reviewId, productId, alarmType, extra)
        }
    }
}
