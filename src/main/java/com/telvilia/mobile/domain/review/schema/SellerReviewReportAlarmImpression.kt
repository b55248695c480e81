/*
 * Impression counterpart of the alarm click schema, with id 5237, for when a seller review report
 * alarm is shown on the alarm list page. The Builder collects reviewId, productId and alarmType,
 * and build passes them with its extra map to the private constructor. The mandatory getter then
 * adds them after the fixed keys.
 */
package com.telvilia.mobile.domain.review.schema

import com.telvilia.mobile.logger.SchemaModel

class SellerReviewReportAlarmImpression private constructor(
    private val reviewId: String?,
    private val productId: String?,
    private val alarmType: String?,
    private val _extra: Map<String, Any?>,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "5237"
    override val version: String = "1"
    override val mandatory: Map<String, Any?>
        get() =
            _mandatory.apply {
                this["domain"] = "review"
                // Both logCategory and logType are impression here, whereas the click schema uses
                // event and click.
                this["logCategory"] = "impression"
                this["logType"] = "impression"
                this["pageName"] = "review_alarm_list_page"
                this["eventName"] = "impression_seller_review_report_alarm"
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
        /**
         * Each setter returns the builder itself, so calls can be chained before build; an id that
         * is never set stays null.
         */
        fun setReviewId(reviewId: String?) =
            apply { this.reviewId = reviewId }

        fun setProductId(productId: String?) =
            apply { this.productId = productId }

        fun setAlarmType(alarmType: String?) =
            apply { this.alarmType = alarmType }

        fun build(): SellerReviewReportAlarmImpression {
            return SellerReviewReportAlarmImpression(reviewId, productId, alarmType, extra)
        }
    }
}
