/*
 * Builds the payload for a click on the smart filter of the review list. Unlike the media item
 * event, domain, pageName and the event labels are fixed strings inside getMandatory, so only five
 * fields vary. A Builder must be created with productId and reviewType. widgetName and extra have
 * setters, while sdpVisitKey and vendorItemId can only be set through the Builder's constructor.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewReviewListSmartFilterClick private constructor (
    private val productId: String?,
    private val reviewType: String?,
    private val sdpVisitKey: String?,
    private val vendorItemId: Long?,
    private val widgetName: String?,
    private val extra: Map<String, Any?>,
    private val mandatory : MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ): SchemaModel {
    private val schemaId = "956"
    private val schemaVersion = "4"
    override fun getId(): String = schemaId
    override fun getVersion(): String = schemaVersion
    // Each call overwrites the ten keys in the same map and returns it. For Builder("123",
    // ReviewType.SR).build() the map holds productId "123", reviewType "SR", and null for
    // sdpVisitKey, vendorItemId and widgetName.
    override fun getMandatory(): Map<String, Any?> {
        mandatory["domain"] = "review"
        mandatory["logCategory"] = "event"
        mandatory["logType"] = "click"
        mandatory["pageName"] = "review_list_renewal_page"
        mandatory["eventName"] = "click_review_list_smart_filter"
        mandatory["productId"] = productId
        mandatory["reviewType"] = reviewType
        mandatory["sdpVisitKey"] = sdpVisitKey
        mandatory["vendorItemId"] = vendorItemId
        mandatory["widgetName"] = widgetName
        return mandatory
    }
    override fun getExtra(): Map<String, Any?> = extra

    data class Builder(
        private var productId: String?,
        private var reviewType: ReviewType?,
        private var sdpVisitKey: String? = null,
        private var vendorItemId: Long? = null,
        private var widgetName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        fun extra(key: String, value: Any): Builder = apply { this.extra[key] = value }
        fun widgetName(widgetName: String?): Builder  = apply { this.widgetName = widgetName }

        // Converts reviewType to its value string, or null if unset, and hands over the builder's
        // extra map itself rather than a new map.
        fun build(): ReviewReviewListSmartFilterClick {
            return ReviewReviewListSmartFilterClick(
                productId = productId,
                reviewType = reviewType?.value,
                sdpVisitKey = sdpVisitKey,
                vendorItemId = vendorItemId,
                widgetName = widgetName,
                extra = extra,
            )
        }
    }

    enum class ReviewType (val value: String) {
        SR("SR"),
        PQR("PQR"),
    }

    companion object

}
