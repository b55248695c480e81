/*
 * Records an impression of the seller review detail page, carrying the service type, the vendor id
 * and lastReviewPosition. Builder collects these values, build() hands them to the private
 * constructor, and getMandatory returns them together with the fixed labels in a map the instance
 * reuses.
 */
package com.telvilia.mobile.domain.review.schema

import com.telvilia.mobile.logger.SchemaModel

class SellerReviewDetailImpression private constructor(
        private val serviceType: String?,
        private val vendorId: String?,
        private val lastReviewPosition: Long?,
        private val extraMap: MutableMap<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    private val schemaId: String = "4847"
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
     * Both logCategory and logType are "impression" here. The same map is rewritten and returned
     * on every call, so its eight keys are always present, with null for any value the builder
     * never received.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryMap["domain"] = "review"
        mandatoryMap["logCategory"] = "impression"
        mandatoryMap["logType"] = "impression"
        mandatoryMap["pageName"] = "seller_review_detail_page"
        mandatoryMap["eventName"] = "impression_seller_review_detail"
        mandatoryMap["serviceType"] = serviceType
                mandatoryMap["vendorId"] = vendorId
                mandatoryMap["lastReviewPosition"] = lastReviewPosition
        return mandatoryMap
    }

    /**
     * All three setters take non-null arguments and return the builder for chaining.
     */
    data class Builder(
            private var serviceType: String? = null,
            private var vendorId: String? = null,
            private var lastReviewPosition: Long? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun serviceType(serviceType: String) = apply { this.serviceType = serviceType }
                fun vendorId(vendorId: String) = apply { this.vendorId = vendorId }
                fun lastReviewPosition(lastReviewPosition: Long) = apply { this.lastReviewPosition = lastReviewPosition }

        /**
         * extra is not copied, so one builder reused for several builds gives them a shared extra
         * map.
         */
        fun build() = SellerReviewDetailImpression(
                serviceType,
        vendorId,
        lastReviewPosition,
                extra)
    }

    companion object
}
