/*
 * Describes the click event logged when a seller review report alarm is tapped on the alarm list
 * page, as a SchemaModel with id 5236. Callers fill the Builder's three optional ids and call
 * build; the logger then reads mandatory, which combines fixed routing keys with those ids, and
 * extra.
 */
package com.telvilia.mobile.domain.review.schema

import com.telvilia.mobile.logger.SchemaModel

class SellerReviewReportAlarmClick private constructor(
    private val reviewId: String?,
    private val productId: String?,
    private val alarmType: String?,
    private val _extra: Map<String, Any?>,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "5236"
    override val version: String = "1"
    /**
     * Each read writes the same eight keys into the single _mandatory map and returns it. Repeated
     * reads therefore return the same map instance, and a null id is stored as a null value rather
     * than left out.
     */
    override val mandatory: Map<String, Any?>
        get() =
            _mandatory.apply {
                this["domain"] = "review"
                this["logCategory"] = "event"
                this["logType"] = "click"
                this["pageName"] = "review_alarm_list_page"
                this["eventName"] = "click_seller_review_report_alarm"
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
         * The builder's own extra map is handed over, not a copy.
         */
        fun build(): SellerReviewReportAlarmClick {
            return SellerReviewReportAlarmClick(reviewId, productId, alarmType, extra)
        }
    }
}
