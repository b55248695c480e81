/*
 * Describes one click on the one-click-rating "write review" control as a review-domain log
 * record. A caller sets ids and service type on Builder, calls build(), and then reads the record
 * through the SchemaModel methods getId, getVersion, getMandatory and getExtra. getMandatory
 * merges five fixed labels with the five builder values into a map the instance keeps between
 * calls.
 */
package com.telvilia.mobile.domain.review.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build(); any field left unset on
 * the builder arrives here as null.
 */
class ReviewWriteOneClickRatingWriteReviewClick private constructor(
        private val productId: Long?,
        private val vendorItemId: Long?,
        private val serviceType: String?,
        private val vendorId: String?,
        private val itemId: Long?,
        private val extraMap: MutableMap<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    /**
     * getId and getVersion return these fixed strings unchanged, whatever the builder was given.
     */
    private val schemaId: String = "5767"
    private val schemaVersion: String = "1"
    override fun getExtra(): MutableMap<String, Any?> {
        return extraMap
    }

    override fun getId(): String {
        return schemaId
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    /**
     * This fills the same map object on every call, so repeated calls overwrite the same ten keys
     * and return the same instance. Extra keys a caller put into the returned map stay there. A
     * value that was never set is stored as a key with a null value, not left out: if productId
     * was never set, the map holds "productId" -> null.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryMap["domain"] = "review"
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "click"
        mandatoryMap["pageName"] = "add_review_list_page"
        mandatoryMap["eventName"] = "click_review_write_one_click_rating_write_review"
        mandatoryMap["productId"] = productId
                mandatoryMap["vendorItemId"] = vendorItemId
                mandatoryMap["serviceType"] = serviceType
                mandatoryMap["vendorId"] = vendorId
                mandatoryMap["itemId"] = itemId
        return mandatoryMap
    }

    /**
     * Every setter returns this builder so calls can be chained; only itemId takes a nullable
     * argument, so it alone can be reset to null after being set.
     */
    data class Builder(
            private var productId: Long? = null,
            private var vendorItemId: Long? = null,
            private var serviceType: String? = null,
            private var vendorId: String? = null,
            private var itemId: Long? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun productId(productId: Long) = apply { this.productId = productId }
                fun vendorItemId(vendorItemId: Long) = apply { this.vendorItemId = vendorItemId }
                fun serviceType(serviceType: String) = apply { this.serviceType = serviceType }
                fun vendorId(vendorId: String) = apply { this.vendorId = vendorId }
                fun itemId(itemId: Long?) = apply { this.itemId = itemId }

        /**
         * extra can be supplied only through the Builder constructor or copy(), and it is passed
         * on without copying, so two objects built from one builder share one extra map.
         */
        fun build() = ReviewWriteOneClickRatingWriteReviewClick(
                productId,
        vendorItemId,
        serviceType,
        vendorId,
        itemId,
                extra)
    }

    companion object
}
