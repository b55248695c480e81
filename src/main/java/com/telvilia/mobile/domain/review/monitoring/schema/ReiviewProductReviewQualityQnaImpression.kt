/*
 * Builds the review-domain impression record for a question shown in the review quality Q&A, as a
 * SchemaModel whose mandatory map carries fixed domain, category, type and event-name keys plus
 * the instance's own values. The constructor is private, so callers go through Builder: they set
 * fields with chainable setters, then call build, which checks the required ones and passes along
 * the extra map. Each read of mandatory refreshes those keys in one map owned by the instance,
 * while id and version stay constant.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only Builder.build creates instances and it never passes mandatory, so each instance gets its
 * own new map whose getValue returns null for absent keys.
 */
class ReiviewProductReviewQualityQnaImpression private constructor(
    private var pageName: String,
    private var serviceType: String?,
    private var vendorId: String?,
    private var productId: Long?,
    private var itemId: Long?,
    private var vendorItemId: Long?,
    private var questionId: String,
    private var question: String,
    private var reviewId: Long?,
    private var questionType: String?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    companion object

    // The fixed fields are written again on every read.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            // Keys are written even when the value is null, so a null serviceType still shows up
            // as "serviceType" mapped to null; these fourteen keys are overwritten on every read,
            // while other keys a caller puts into this map stay.
            field["domain"] = "review"
            field["logCategory"] = "impression"
            field["logType"] = "impression"
            field["pageName"] = pageName
            field["eventName"] = "reiview_product_review_quality_qna_impression"
            field["serviceType"] = serviceType
            field["vendorId"] = vendorId
            field["productId"] = productId
            field["itemId"] = itemId
            field["vendorItemId"] = vendorItemId
            field["questionId"] = questionId
            field["question"] = question
            field["reviewId"] = reviewId
            field["questionType"] = questionType
            return field
        }

    override val id: String = "4487"
    override val version: String = "1"

    data class Builder(
        private var pageName: PageName? = null,
        private var serviceType: String? = null,
        private var vendorId: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var questionId: String? = null,
        private var question: String? = null,
        private var reviewId: Long? = null,
        private var questionType: String? = null,
        private var extra: MutableMap<String, Any?> = mutableMapOf(),
        private var ignoredField: Boolean? = null,
    ) {
        /**
         * build throws IllegalArgumentException when pageName, questionId or question is still
         * null; for example, setting only questionId("q1") and question("text") fails on pageName.
         * The extra map is passed by reference, so putExtra calls made after build also change the
         * built record's extra.
         */
        fun build() = ReiviewProductReviewQualityQnaImpression(
            pageName = requireNotNull(pageName?.value),
            serviceType = serviceType,
            vendorId = vendorId,
            productId = productId,
            itemId = itemId,
            vendorItemId = vendorItemId,
            questionId = requireNotNull(questionId),
            question = requireNotNull(question),
            reviewId = reviewId,
            questionType = questionType,
            extra = extra
        )

        /**
         * Keeps the enum itself; its string value is read only in build.
         */
        fun pageName(target: PageName?) = apply {
            pageName = target
        }

        fun serviceType(value: String?) = apply {
            serviceType = value
        }

        fun vendorId(value: String?) = apply {
            vendorId = value
        }

        fun productId(value: Long?) = apply {
            productId = value
        }

        fun itemId(value: Long?) = apply {
            itemId = value
        }

        fun vendorItemId(value: Long?) = apply {
            vendorItemId = value
        }

        /**
         * questionId and question take non-null values, matching the requireNotNull checks in
         * build.
         */
        fun questionId(value: String) = apply {
            questionId = value
        }

        fun question(value: String) = apply {
            question = value
        }

        fun reviewId(value: Long?) = apply {
            reviewId = value
        }

        fun questionType(value: String) = apply {
            questionType = value
        }

        /**
         * Adds or replaces the entry for key, so a repeated key keeps the last value.
         */
        fun putExtra(key: String, value: Any) = apply {
            extra[key] = value
        }
    }

    // pageName is limited to these two values, whose strings go into the "pageName" key.
    enum class PageName(val value: String) {
        REVIEW_WRITE_RENEWAL_PAGE("review_write_renewal_page"),
        REVIEW_ADVANCED_WRITE("review_advanced_write"),
    }
}
