/*
 * Builds an impression log event for a question-and-answer item in the review quality flow and
 * exposes it through the SchemaModel accessors. Callers create a Builder with page, product, item
 * and vendor item values, refine optional fields through chained setters, then call build. A
 * logger reads getId and getVersion from the companion constants, getMandatory for fixed and
 * per-event key/value pairs, and getExtra for free-form data. The extra map given to the Builder
 * reaches the model as the same object.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build; _mandatory starts as a
 * fresh empty map whose withDefault lookup yields null for absent keys.
 */
class ReviewProductReviewQualityQnaImpression private constructor(
    private val pageName: String?, 
    private val serviceType: String?, 
    private val vendorId: String?, 
    private val productId: Long?, 
    private val itemId: Long?, 
    private val vendorItemId: Long?, 
    private val questionId: String?, 
    private val question: String?, 
    private val reviewId: Long?, 
    private val questionType: String?, 
    private val _extra: kotlin.collections.Map<kotlin.String, kotlin.Any?>, 
    private val _mandatory: kotlin.collections.MutableMap<kotlin.String, kotlin.Any?> = mutableMapOf<kotlin.String, kotlin.Any?>().withDefault { null }
): SchemaModel {
    override fun getId(): kotlin.String {
        return schemaId
    }
    
    override fun getVersion(): kotlin.String {
        return schemaVersion
    }
    
    // Refills this instance's own _mandatory map on every call and returns that same map, so
    // repeated calls overwrite keys with identical values instead of adding entries. domain,
    // logCategory, logType and eventName are fixed strings; the rest come from constructor values
    // and may be null.
    override fun getMandatory(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
        _mandatory.apply {
            put("domain", "review")
            put("logCategory", "impression")
            put("logType", "impression")
            // pageName already holds the enum's string here: REVIEW_ADVANCED_WRITE arrives as
            // "review_advanced_write", and a null PageName arrives as null.
            put("pageName", pageName)
            put("eventName", "reiview_product_review_quality_qna_impression")
            put("serviceType", serviceType)
            put("vendorId", vendorId)
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
            put("questionId", questionId)
            put("question", question)
            put("reviewId", reviewId)
            put("questionType", questionType)
        }
        // The caller receives the mutable backing map, typed as a read-only Map.
        return _mandatory
    }
    
    override fun getExtra(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
        return _extra
    }
    
    // pageName, productId, itemId and vendorItemId have no defaults, so they must be passed at
    // construction, even if null. Only vendorId, questionId, question, reviewId and questionType
    // have setters; pageName, serviceType, productId, itemId and vendorItemId keep their
    // constructor values.
    class Builder(
        private var pageName: PageName?, 
        private var serviceType: String? = null, 
        private var vendorId: String? = null, 
        private var productId: Long?, 
        private var itemId: Long?, 
        private var vendorItemId: Long?, 
        private var questionId: String? = null, 
        private var question: String? = null, 
        private var reviewId: Long? = null, 
        private var questionType: String? = null, 
        private val extra: Map<String, Any?> = mutableMapOf<kotlin.String, kotlin.Any?>().withDefault { null }, 
        private var ignoredField: Boolean? = null
    ) {
        // Turns the PageName enum into its string with a null-safe call and hands extra over as
        // the same map object rather than a new one.
        fun build(): ReviewProductReviewQualityQnaImpression {
            return ReviewProductReviewQualityQnaImpression(pageName?.value, serviceType, vendorId, productId, itemId, vendorItemId, questionId, question, reviewId, questionType, extra)
        }
        
        // Each setter overwrites one field and returns this builder, so calls chain, e.g.
        // setQuestionId("q1").setReviewId(7L).build().
        fun setQuestion(value: String?): Builder {
            question = value
            return this
        }
        
        fun setQuestionId(value: String?): Builder {
            questionId = value
            return this
        }
        
        fun setQuestionType(value: String?): Builder {
            questionType = value
            return this
        }
        
        fun setReviewId(value: Long?): Builder {
            reviewId = value
            return this
        }
        
        fun setVendorId(value: String?): Builder {
            vendorId = value
            return this
        }
        
        // Two builders are equal only when every field matches; == on nullable fields counts two
        // nulls as equal, and extra is compared by map contents.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Builder) {
                return false
            }
            if (pageName != other.pageName) {
                return false
            }
            if (serviceType != other.serviceType) {
                return false
            }
            if (vendorId != other.vendorId) {
                return false
            }
            if (productId != other.productId) {
                return false
            }
            if (itemId != other.itemId) {
                return false
            }
            if (vendorItemId != other.vendorItemId) {
                return false
            }
            if (questionId != other.questionId) {
                return false
            }
            if (question != other.question) {
                return false
            }
            if (reviewId != other.reviewId) {
                return false
            }
            if (questionType != other.questionType) {
                return false
            }
            if (extra != other.extra) {
                return false
            }
            if (ignoredField != other.ignoredField) {
                return false
            }
            return true
        }
        
        // Folds fields in declaration order with 31 * result + h, a null field contributing 0, so
        // builders that are equal hash alike; with every nullable field null and an empty extra
        // the result is 0.
        override fun hashCode(): Int {
            var result: Int = pageName?.hashCode() ?: 0
            result = 31 * result + (serviceType?.hashCode() ?: 0)
            result = 31 * result + (vendorId?.hashCode() ?: 0)
            result = 31 * result + (productId?.hashCode() ?: 0)
            result = 31 * result + (itemId?.hashCode() ?: 0)
            result = 31 * result + (vendorItemId?.hashCode() ?: 0)
            result = 31 * result + (questionId?.hashCode() ?: 0)
            result = 31 * result + (question?.hashCode() ?: 0)
            result = 31 * result + (reviewId?.hashCode() ?: 0)
            result = 31 * result + (questionType?.hashCode() ?: 0)
            result = 31 * result + (extra.hashCode())
            result = 31 * result + (ignoredField?.hashCode() ?: 0)
            return result
        }
        
        override fun toString(): String {
            return "Builder(pageName=$pageName, serviceType=$serviceType, vendorId=$vendorId, productId=$productId, itemId=$itemId, vendorItemId=$vendorItemId, questionId=$questionId, question=$question, reviewId=$reviewId, questionType=$questionType, extra=$extra, ignoredField=$ignoredField)"
        }
    }
    
    // Allowed page values; build keeps only value, so the constant's name never reaches the log.
    enum class PageName(
        val value: String
    ) {
        REVIEW_WRITE_RENEWAL_PAGE("review_write_renewal_page"), 
        REVIEW_ADVANCED_WRITE("review_advanced_write")
    }
    
    // Fixed identifiers returned by getId and getVersion, shared by every instance of this schema.
    companion object {
        private val schemaId: kotlin.String = "18892"
        private val schemaVersion: kotlin.String = "1"
    }
}
