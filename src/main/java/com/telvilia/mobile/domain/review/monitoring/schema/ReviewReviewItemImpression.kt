/*
 * Models one review-item impression event for the logger's SchemaModel contract. A Builder gathers
 * nine optional product and review values, and build() passes them with the extra map to the
 * private constructor. Reading mandatory writes five fixed event keys plus those nine values into
 * one map held by the instance and returns it. Instances are immutable apart from that map, which
 * is refilled with the same entries on every read.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewReviewItemImpression private constructor(
        private val productId: Long?,
        private val itemId: Long?,
        private val vendorItemId: Long?,
        private val reviewId: Long?,
        private val rating: String?,
        private val numOfAttachment: String?,
        private val hasSurvey: Boolean?,
        private val ifVine: String?,
        private val hasContent: String?,
        override val extra: Map<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {null}
) : SchemaModel {
    // Fixed schema identifier and version sent with every event of this class; no builder value
    // changes them.
    override val id: String = "18821"
    override val version: String = "1"
    override val mandatory: Map<String, Any?>
        get() {
            // Every key is written on each read, even when its value is null, so consumers always
            // see all fourteen keys. The withDefault wrapper only matters for getValue, which
            // yields null for an absent key instead of throwing.
            mandatoryFields["domain"] = "review"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = "review_list_renewal_page"
            mandatoryFields["eventName"] = "review_review_item_impression"
            mandatoryFields["productId"] = productId
            mandatoryFields["itemId"] = itemId
            mandatoryFields["vendorItemId"] = vendorItemId
            mandatoryFields["reviewId"] = reviewId
            mandatoryFields["rating"] = rating
            mandatoryFields["numOfAttachment"] = numOfAttachment
            mandatoryFields["hasSurvey"] = hasSurvey
            mandatoryFields["ifVine"] = ifVine
            mandatoryFields["hasContent"] = hasContent
            return mandatoryFields
        }

    // Starts with every value null, and build() reads the current fields. One Builder can
    // therefore yield several instances, each getting a fresh mandatoryFields map from the
    // constructor default but all sharing this Builder's extra map object.
    data class Builder(
            private var productId: Long? = null,
            private var itemId: Long? = null,
            private var vendorItemId: Long? = null,
            private var reviewId: Long? = null,
            private var rating: String? = null,
            private var numOfAttachment: String? = null,
            private var hasSurvey: Boolean? = null,
            private var ifVine: String? = null,
            private var hasContent: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {null}
    ) {
        fun build() : ReviewReviewItemImpression {
            return ReviewReviewItemImpression(
                    productId,
                    itemId,
                    vendorItemId,
                    reviewId,
                    rating,
                    numOfAttachment,
                    hasSurvey,
                    ifVine,
                    hasContent,
                    extra
            )
        }
    }

    companion object {
    }
}
