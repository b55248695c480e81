/*
 * Builds the review-domain click record for a tap on product information in a review list, as a
 * SchemaModel with a mandatory map and an extra map. Builder takes every value up front, and build
 * passes them to the private constructor, turning the PageName enum into its string.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewAddReviewListProductClick private constructor(
        private val pageName: String?,
        private val productId: String?,
        private val hasSocialSignal: Boolean?,
        private val vendorItemId: Long?,
        private val clickArea: String?,
        override val extra: MutableMap<String, Any>,
        mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    companion object

    // The fixed fields are written again on every read.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            // Each read rewrites these nine keys in the instance's map; null fields stay as keys
            // mapped to null.
            field["domain"] = "review"
            field["logCategory"] = "event"
            field["logType"] = "click"
            field["pageName"] = pageName
            field["eventName"] = "click_review_by_product_info"
            field["productId"] = productId
            field["hasSocialSignal"] = hasSocialSignal
            field["vendorItemId"] = vendorItemId
            field["clickArea"] = clickArea
            return field
        }

    override val id: String = "940"
    override val version: String = "3"

    // No parameter has a default, so callers supply all seven, including extra and ignoredField;
    // changing a value afterwards needs the data-class copy, which shares the same extra map.
    data class Builder(
        private var pageName: PageName?,
        private var productId: String?,
        private var hasSocialSignal: Boolean?,
        private var vendorItemId: Long?,
        private var clickArea: String?,
        private val extra: MutableMap<String, Any>,
        private var ignoredField: Boolean?,
    ) {
        fun build() =
            ReviewAddReviewListProductClick(
                pageName = pageName?.value,
                productId = productId,
                hasSocialSignal = hasSocialSignal,
                vendorItemId = vendorItemId,
                clickArea = clickArea,
                extra = extra,
            )

        /**
         * Values here must be non-null, because this record's extra is typed MutableMap<String,
         * Any>.
         */
        fun putExtra(key: String, value: Any): Builder = apply { extra[key] = value }
    }

    enum class PageName(val value: String) {
        ADD_REVIEW_LIST_PAGE("add_review_list_page"),
        MY_REVIEWER_PAGE("my_reviewer_page"),
    }
}
