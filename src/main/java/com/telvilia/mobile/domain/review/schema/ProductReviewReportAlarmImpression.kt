/*
 * Builds the impression log event for a product review report alarm, using the same flow as the
 * click event. The Builder gathers review, product and alarm identifiers, and build() hands them
 * with the extra map to the private constructor. Reading mandatory fills the instance's own map
 * with the impression category and type, the alarm list page, the impression event name and the
 * identifiers.
 */
package com.telvilia.mobile.domain.review.schema

import com.telvilia.mobile.logger.SchemaModel

class ProductReviewReportAlarmImpression private constructor(
    private val reviewId: String?,
    private val productId: String?,
    private val alarmType: String?,
    override val extra: MutableMap<String, Any>,
    _mandatory: MutableMap<String, Any?> = mutableMapOf())
: SchemaModel {
    override val id = "5239"
    override val version = "1"
    // The fixed schema fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?> = _mandatory
        get() {
            field["domain"] = "review"
            field["logCategory"] = "impression"
            field["logType"] = "impression"
            field["pageName"] = "review_alarm_list_page"
            field["eventName"] = "impression_product_review_report_alarm"
            // The identifiers are written as given, so unset ones appear as null entries rather
            // than missing keys.
            field["reviewId"] = reviewId
            field["productId"] = productId
            field["alarmType"] = alarmType
            return field
        }
    data class Builder(
        private var reviewId: String? = null,
        private var productId: String? = null,
        private var alarmType: String? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf()) {
        fun setReviewId(value: String?) = apply { reviewId = value }
        fun setProductId(value: String?) = apply { productId = value }
        fun setAlarmType(value: String?) = apply { alarmType = value }
        /**
         * build() does not pass a mandatory map, so the default gives each instance a separate
         * empty map for the getter to fill.
         */
        fun build() = ProductReviewReportAlarmImpression(reviewId, productId, alarmType, extra)
    }

    companion object
}
