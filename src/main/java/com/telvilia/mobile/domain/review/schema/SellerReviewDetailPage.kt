/*
 * Records a view of the seller review detail page with score information: scoreType, score and
 * reviewCount, along with the vendor and service type. Builder gathers the values, build() creates
 * the record, and getMandatory merges them with fixed labels. Unlike the event records, the
 * mandatory map here has no "eventName" key.
 */
package com.telvilia.mobile.domain.review.schema

import com.telvilia.mobile.logger.SchemaModel

class SellerReviewDetailPage private constructor(
        private val serviceType: String?,
        private val vendorId: String?,
        private val scoreType: String?,
        private val score: Long?,
        private val reviewCount: Long?,
        private val extraMap: MutableMap<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    private val schemaId: String = "4707"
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
     * logCategory "view" and logType "page" mark this as a page record. The map is reused across
     * calls and holds nine keys, with null for any value that was never set. For example, setting
     * only score(4) yields "score" -> 4 and null for scoreType and reviewCount.
     */
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryMap["domain"] = "review"
        mandatoryMap["logCategory"] = "view"
        mandatoryMap["logType"] = "page"
        mandatoryMap["pageName"] = "seller_review_detail_page"
        mandatoryMap["serviceType"] = serviceType
                mandatoryMap["vendorId"] = vendorId
                mandatoryMap["scoreType"] = scoreType
                mandatoryMap["score"] = score
                mandatoryMap["reviewCount"] = reviewCount
        return mandatoryMap
    }

    /**
     * Setters take non-null values and chain; there is no way to clear a value once it has been
     * set except by using a new builder or copy().
     */
    data class Builder(
            private var serviceType: String? = null,
            private var vendorId: String? = null,
            private var scoreType: String? = null,
            private var score: Long? = null,
            private var reviewCount: Long? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun serviceType(serviceType: String) = apply { this.serviceType = serviceType }
                fun vendorId(vendorId: String) = apply { this.vendorId = vendorId }
                fun scoreType(scoreType: String) = apply { this.scoreType = scoreType }
                fun score(score: Long) = apply { this.score = score }
                fun reviewCount(reviewCount: Long) = apply { this.reviewCount = reviewCount }

        /**
         * Arguments are passed by position, so their order must follow the constructor's; extra is
         * passed on without copying.
         */
        fun build() = SellerReviewDetailPage(
                serviceType,
        vendorId,
        scoreType,
        score,
        reviewCount,
                extra)
    }

    companion object
}
