/*
 * Builds the click log event for a product review report alarm. A Builder collects the review,
 * product and alarm identifiers. build() passes them and the extra map to the private constructor.
 * Each instance then gets its own empty mandatory map, and every read of mandatory fills it with
 * fixed domain, category, type, page and event names plus the three identifiers.
 */
package com.telvilia.mobile.domain.review.schema

import com.telvilia.mobile.logger.SchemaModel

class ProductReviewReportAlarmClick private constructor(
    private val reviewId: String?,
    private val productId: String?,
    private val alarmType: String?,
    override val extra: MutableMap<String, Any>,
    _mandatory: MutableMap<String, Any?> = mutableMapOf())
: SchemaModel {
    override val id = "5238"
    override val version = "1"
    // The fixed schema fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?> = _mandatory
        get() {
            field["domain"] = "review"
            field["logCategory"] = "event"
            field["logType"] = "click"
            field["pageName"] = "review_alarm_list_page"
            field["eventName"] = "click_product_review_report_alarm"
            // Null identifiers are stored as null entries. A caller's edits to any key set here
            // are overwritten on the next read, but keys the caller adds itself remain.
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
        /**
         * Setters accept null and return the builder so calls can be chained; values never set
         * stay null.
         */
        fun setReviewId(value: String?) = apply { reviewId = value }
        fun setProductId(value: String?) = apply { productId = value }
        fun setAlarmType(value: String?) = apply { alarmType = value }
        fun build() = ProductReviewReportAlarmClick(reviewId, productId, alarmType, extra)
    }

    companion object
}
