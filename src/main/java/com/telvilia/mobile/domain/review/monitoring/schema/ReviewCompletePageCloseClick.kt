/*
 * Collects the fields of a click event on the review completion page and hands them out through
 * the SchemaModel contract. Only the nested Builder can create an instance, since the constructor
 * is private. A caller fills the Builder's constructor arguments and calls build, then reads
 * mandatory, id, version and extra from the result.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewCompletePageCloseClick private constructor(
        private val productId: Long?,
        private val itemId: Long?,
        private val vendorItemId: Long?,
        private val reviewId: Long?,
        private val reviewCount: Long?,
        private val numHelpfulUsers: Long?,
        private val reviewDueDate: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "18590"

    override val version: String = "2"

    // Each read writes the same keys into the one stored mandatoryFields map and returns that map
    // itself, so repeated reads give the same object. Every key written here is reset on each
    // read, while other keys a caller added to the map stay.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields.put("domain", "review")
            mandatoryFields.put("logCategory", "event")
            mandatoryFields.put("logType", "click")
            mandatoryFields.put("pageName", "review_complete_page")
            mandatoryFields.put("eventName", "review_complete_page_close_click")
            mandatoryFields.put("productId", productId)
            mandatoryFields.put("itemId", itemId)
            mandatoryFields.put("vendorItemId", vendorItemId)
            mandatoryFields.put("reviewId", reviewId)
            mandatoryFields.put("reviewCount", reviewCount)
            mandatoryFields.put("numHelpfulUsers", numHelpfulUsers)
            mandatoryFields.put("reviewDueDate", reviewDueDate)
            return mandatoryFields
        }

    // Has no setter methods, so values go in only as constructor arguments; reviewCount has no
    // default and must always be passed, even if as null.
    data class Builder(
            private var productId: Long? = null,
            private var itemId: Long? = null,
            private var vendorItemId: Long? = null,
            private var reviewId: Long? = null,
            private var reviewCount: Long?,
            private var numHelpfulUsers: Long? = null,
            private var reviewDueDate: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            private var ignoredField: Boolean? = null
    ) {

        fun build() =
                ReviewCompletePageCloseClick(
                        productId, itemId, vendorItemId, reviewId, reviewCount, numHelpfulUsers, reviewDueDate, extra)
    }

    companion object
}
