/*
 * Describes a delete click on the renewed review-writing page as a review-domain log record built
 * through Builder. Besides the product, item and vendor ids, it carries a removeType value.
 * build() passes the builder fields to the private constructor in declaration order, and
 * getMandatory later adds them after the five fixed labels.
 */
package com.telvilia.mobile.domain.review.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Field order here must match the argument order in Builder.build(), because the call passes the
 * arguments by position. Several of them share the types Long? or String?, so swapping two would
 * still compile.
 */
class ReviewWriteRenewalPageDeleteClick private constructor(
        private val serviceType: String?,
        private val vendorId: String?,
        private val productId: Long?,
        private val itemId: Long?,
        private val vendorItemId: Long?,
        private val removeType: String?,
        private val extraMap: MutableMap<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    private val schemaId: String = "4850"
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
     * Fixed labels and builder values go into one map that is reused across calls; the returned
     * reference is the same object each time, so changes a caller makes to it persist. Unset
     * values appear as keys mapped to null.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryMap["domain"] = "review"
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "click"
        mandatoryMap["pageName"] = "review_write_renewal_page"
        mandatoryMap["eventName"] = "click_review_write_renewal_page_delete"
        mandatoryMap["serviceType"] = serviceType
                mandatoryMap["vendorId"] = vendorId
                mandatoryMap["productId"] = productId
                mandatoryMap["itemId"] = itemId
                mandatoryMap["vendorItemId"] = vendorItemId
                mandatoryMap["removeType"] = removeType
        return mandatoryMap
    }

    /**
     * Setters for the ids and service type accept only non-null values, so once set they cannot be
     * cleared except by building a fresh builder. removeType accepts null.
     */
    data class Builder(
            private var serviceType: String? = null,
            private var vendorId: String? = null,
            private var productId: Long? = null,
            private var itemId: Long? = null,
            private var vendorItemId: Long? = null,
            private var removeType: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun serviceType(serviceType: String) = apply { this.serviceType = serviceType }
                fun vendorId(vendorId: String) = apply { this.vendorId = vendorId }
                fun productId(productId: Long) = apply { this.productId = productId }
                fun itemId(itemId: Long) = apply { this.itemId = itemId }
                fun vendorItemId(vendorItemId: Long) = apply { this.vendorItemId = vendorItemId }
                fun removeType(removeType: String?) = apply { this.removeType = removeType }

        /**
         * The extra map goes to the built object by reference, so objects built from one builder
         * share it.
         */
        fun build() = ReviewWriteRenewalPageDeleteClick(
                serviceType,
        vendorId,
        productId,
        itemId,
        vendorItemId,
        removeType,
                extra)
    }

    companion object
}
