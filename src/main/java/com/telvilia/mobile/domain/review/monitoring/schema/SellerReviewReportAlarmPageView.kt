/*
 * Describes one page-view log record for the review alarm list as a SchemaModel. A Builder
 * collects three optional ids, build() turns them into an immutable-looking instance, and callers
 * read it back through getId, getVersion, getMandatory and getExtra. getMandatory writes fixed
 * domain, category, type and page keys plus the three ids into one map owned by the instance.
 * Repeated calls therefore overwrite the same keys and return the same map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class SellerReviewReportAlarmPageView private constructor (

    private val reviewId: String?,
    private val productId: String?,
    private val alarmType: String?,

    private val extraFields: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()

) : SchemaModel {
    /**
     * Constant identifier handed out by getId, so every instance of this class reports the same
     * value.
     */
    private val schemaId: String = "5531"
    private val schemaVersion:String = "1"

    override fun getExtra(): Map<String, Any?>  {
        return extraFields
    }

    override fun getId(): String {
        return schemaId
    }

    override fun getMandatory(): Map<String, Any?> {
        // Writes into the instance's own mandatoryFields rather than a fresh map. An id left unset
        // in the builder is stored as a null value under its key, not omitted.
        mandatoryFields.put("domain", "review")
        mandatoryFields.put("logCategory", "view")
        mandatoryFields.put("logType", "page")
        mandatoryFields.put("pageName", "review_alarm_list_page")
        mandatoryFields.put("reviewId", reviewId)
        mandatoryFields.put("productId", productId)
        mandatoryFields.put("alarmType", alarmType)
        return mandatoryFields
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    /**
     * Mutable collector whose ids start as null. Each setter returns the builder itself so calls
     * can be chained before build().
     */
    class Builder (
        private var reviewId: String? = null,
        private var productId: String? = null,
        private var alarmType: String? = null,

        private val extraFields: MutableMap<String, Any?> = mutableMapOf()

    ) {
        fun setReviewId(reviewId: String?) = apply { this.reviewId = reviewId }
        fun setProductId(productId: String?) = apply { this.productId = productId }
        fun setAlarmType(alarmType: String?) = apply { this.alarmType = alarmType }

        /**
         * The builder's extraFields map is handed over by reference, so the built instance and
         * this builder share the same map object.
         */
        fun build() = SellerReviewReportAlarmPageView(
            reviewId,
            productId,
            alarmType,
            extraFields
        )

        /**
         * Compares field by field, so two distinct builders holding equal ids and equal extra maps
         * are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (reviewId != other.reviewId) return false
            if (productId != other.productId) return false
            if (alarmType != other.alarmType) return false

            if (extraFields != other.extraFields) return false

            return true
        }

        /**
         * Folds fields in declaration order with multiplier 31, counting null as 0. For example, a
         * fresh builder with all ids null and an empty map gives 0, because an empty map hashes to
         * 0.
         */
        override fun hashCode(): Int {
            var result = reviewId?.hashCode() ?: 0
            result = 31 * result + (productId?.hashCode() ?: 0)
            result = 31 * result + (alarmType?.hashCode() ?: 0)

            result = 31 * result + extraFields.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(reviewId=$reviewId, productId=$productId, alarmType=$alarmType, extra=$extraFields)"
        }
    }

    companion object
}
