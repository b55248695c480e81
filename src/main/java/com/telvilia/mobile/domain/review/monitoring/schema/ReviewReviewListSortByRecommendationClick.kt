/*
 * Builds the click log record for sorting the review list by recommendation. Required productId
 * and reviewType come through the Builder constructor, and widget name and translation status come
 * through optional setters. build() turns the ReviewType enum into its string value before calling
 * the private constructor. The mandatory getter adds fixed domain, category, type, page and event
 * names to these values.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("UNCHECKED_CAST")
class ReviewReviewListSortByRecommendationClick private constructor(
        private val productId: String?,
        private val reviewType: String?,
        private val sdpVisitKey: String?,
        private val vendorItemId: Long?,
        private val reviewAutoTranslationStatus: String?,
        private val widgetName: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
): SchemaModel {
    override val id = "943"
    override val version = "4"

    override val mandatory: MutableMap<String, Any?>
        get() {
            // Every read overwrites the entries of the single mandatoryFields map and returns it,
            // so all references handed out earlier share the same contents.
            mandatoryFields.let {
                it["domain"] = "review"
                it["logCategory"] = "event"
                it["logType"] = "click"
                it["pageName"] = "review_list_renewal_page"
                it["eventName"] = "click_review_list_sort_by_recommendation"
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

        // Puts a non-null value into extra under key, and a repeated key keeps only the last
        // value.
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }
        fun setReviewAutoTranslationStatus(reviewAutoTranslationStatus: String?) = apply { this.reviewAutoTranslationStatus = reviewAutoTranslationStatus }
        fun setWidgetName(widgetName: String?) = apply { this.widgetName = widgetName }
        // reviewType?.value keeps null as null. For example, Builder("55",
        // ReviewType.SR).setWidgetName("w").build() yields reviewType "SR" and widgetName "w",
        // while sdpVisitKey and vendorItemId stay null because no setter covers them.
        fun build() = ReviewReviewListSortByRecommendationClick(productId, reviewType?.value, sdpVisitKey, vendorItemId, reviewAutoTranslationStatus, widgetName, extra)
    }

    companion object
}
