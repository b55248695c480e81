/*
 * Describes the click log record sent when a seller review is reported from the seller review
 * detail page. A Builder gathers the seller review id, vendor id and vendor item id, and build()
 * creates the SchemaModel that a logger reads. getMandatory adds the fixed domain, category, type,
 * page and event keys to the three ids. Everything lands in a single map kept by the instance, so
 * every call refills and returns that same map. getExtra returns whatever map the builder
 * supplied.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class SellerReviewReportClick private constructor (
    private val sellerReviewId: String?,
    private val vendorId: String?,
    private val vendorItemId: String?,

    private val extraFields: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()

) : SchemaModel {
    /**
     * Schema identity and version are constants; getId and getVersion simply return them.
     */
    private val schemaId: String = "5210"
    private val schemaVersion: String = "1"

    override fun getExtra(): Map<String, Any?>  {
        return extraFields
    }

    override fun getId(): String {
        return schemaId
    }

    override fun getMandatory(): Map<String, Any?> {
        // Keys are put in a fixed order into the one stored map. Calling again replaces values
        // rather than adding entries, and null ids remain present with null values.
        mandatoryFields.put("domain", "review")
        mandatoryFields.put("logCategory", "event")
        mandatoryFields.put("logType", "click")
        mandatoryFields.put("pageName", "seller_review_detail_page")
        mandatoryFields.put("eventName", "click_seller_review_report")
        mandatoryFields.put("sellerReviewId", sellerReviewId)
        mandatoryFields.put("vendorId", vendorId)
        mandatoryFields.put("vendorItemId", vendorItemId)
        return mandatoryFields
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    /**
     * All three ids default to null, so build() works even if no setter was called.
     */
    class Builder(
        private var sellerReviewId: String? = null,
        private var vendorId: String? = null,
        private var vendorItemId: String? = null,

        private val extraFields: MutableMap<String, Any?> = mutableMapOf()
    ) {
        /**
         * Each setter uses apply and returns this builder, which lets calls chain in any order; a
         * later call to the same setter overwrites the earlier value.
         */
        fun setSellerReviewId(sellerReviewId: String?) = apply { this.sellerReviewId = sellerReviewId }
        fun setVendorId(vendorId: String?) = apply { this.vendorId = vendorId }
        fun setVendorItemId(vendorItemId: String?) = apply { this.vendorItemId = vendorItemId }

        /**
         * Hands the builder's extraFields map itself, not a copy, to the new instance.
         */
        fun build() = SellerReviewReportClick(
            sellerReviewId,
            vendorId,
            vendorItemId,
            extraFields
        )

        /**
         * Equality is by content of the three ids and the extra map, not by identity, which keeps
         * it consistent with hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (sellerReviewId != other.sellerReviewId) return false
            if (vendorId != other.vendorId) return false
            if (vendorItemId != other.vendorItemId) return false

            if (extraFields != other.extraFields) return false

            return true
        }

        /**
         * Starts from the first id's hash, or 0 for null, then repeats result = 31 * result + next
         * for each remaining field. With all nulls and an empty map the result is 0.
         */
        override fun hashCode(): Int {
            var result = sellerReviewId?.hashCode() ?: 0
            result = 31 * result + (vendorId?.hashCode() ?: 0)
            result = 31 * result + (vendorItemId?.hashCode() ?: 0)

            result = 31 * result + extraFields.hashCode()
            return result
        }

        /**
         * Prints the raw field values, including null, for debugging.
         */
        override fun toString(): String {
            return "Builder(sellerReviewId=$sellerReviewId, vendorId=$vendorId, vendorItemId=$vendorItemId, extra=$extraFields)"
        }
    }

    companion object
}
