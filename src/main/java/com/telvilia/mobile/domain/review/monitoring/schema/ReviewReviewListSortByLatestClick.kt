/*
 * Builds the click log record for sorting the review list by latest. The Builder takes productId
 * and reviewType up front and fills the rest through optional setters. build() hands the values to
 * the private constructor, converting the enum to its string. The mandatory getter then combines
 * those values with fixed domain, category, type, page and event names.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("UNCHECKED_CAST")
class ReviewReviewListSortByLatestClick private constructor(
        private val productId: String?,
        private val reviewType: String?,
        private val sdpVisitKey: String?,
        private val vendorItemId: Long?,
        private val reviewAutoTranslationStatus: String?,
        private val widgetName: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
): SchemaModel {
    override val id = "941"
    override val version = "4"

    override val mandatory: MutableMap<String, Any?>
        get() {
            // Writes into and returns the one mandatoryFields instance on every read, so a caller
            // that keeps the map sees it overwritten by the next read.
            mandatoryFields.let {
                it["domain"] = "review"
                it["logCategory"] = "event"
                it["logType"] = "click"
                it["pageName"] = "review_list_renewal_page"
                it["eventName"] = "click_review_list_sort_by_latest"
                it["productId"] = productId
                it["reviewType"] = reviewType
                it["sdpVisitKey"] = sdpVisitKey
                it["vendorItemId"] = vendorItemId
                it["reviewAutoTranslationStatus"] = reviewAutoTranslationStatus
                it["widgetName"] = widgetName
                return it
            }
        }
    enum class ReviewType(val value: String) {
        SR("SR"),
        PQR("PQR"),
        ;
    }
    data class Builder(
            private var productId: String?,
            private var reviewType: ReviewType?,
            private var sdpVisitKey: String? = null,
            private var vendorItemId: Long? = null,
            private var reviewAutoTranslationStatus: String? = null,
            private var widgetName: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            @Suppress("UNUSED_PARAMETER") private var ignoredField: Boolean? = null
    ) {
        // Constructor taking only the required fields
        constructor(productId: String?, reviewType: ReviewType?) : this(productId, reviewType, ignoredField = null)

        // Stores a non-null value under key in extra, and putting the same key again replaces the
        // earlier value.
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }
        fun setReviewAutoTranslationStatus(reviewAutoTranslationStatus: String?) = apply { this.reviewAutoTranslationStatus = reviewAutoTranslationStatus }
        fun setWidgetName(widgetName: String?) = apply { this.widgetName = widgetName }
        // A null reviewType stays null. For example, Builder("123", ReviewType.PQR).build() gives
        // a mandatory map with reviewType "PQR" and with sdpVisitKey and vendorItemId null, since
        // this builder has no setter for those two.
        fun build() = ReviewReviewListSortByLatestClick(productId, reviewType?.value, sdpVisitKey, vendorItemId, reviewAutoTranslationStatus, widgetName, extra)
    }

    companion object
}
