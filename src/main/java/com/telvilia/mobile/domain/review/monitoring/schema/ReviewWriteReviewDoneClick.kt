/*
 * Builds the log record for a tap on the review completion button. A Builder takes the seller and
 * product ratings, surveys, text lengths and media counts plus a write type. build() converts the
 * EventName enum to its string. The mandatory getter then lays the four fixed page fields and all
 * fourteen schema fields into one map for SchemaModel. Two event names share this record, so
 * eventName comes from the caller rather than being fixed like the page keys.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Event ID : 990
 * Description : 리뷰 작성완료 버튼 클릭 로그
 */
class ReviewWriteReviewDoneClick private constructor(
    private val eventName: String?,
    private val productId: String?,
    private val vendorItemId: String?,
    private val sellerRating: Long?,
    private val sellerSurvey: String?,
    private val sellerCommentLength: Long?,
    private val sellerNumOfImage: Long?,
    private val productRating: Long?,
    private val productSurvey: String?,
    private val productCommentLength: Long?,
    private val productNumOfImage: Long?,
    private val productNumOfVideo: Long?,
    private val writeType: String?,
    private val reviewId: Long?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "990"

    override val version: String = "2"

    // The fixed and schema fields are written into the map on every read.
    override val mandatory: MutableMap<String, Any?>
        get() {
            // The keys are written again into the same map instance on each read, so a caller's
            // changes to these keys do not survive the next read, but keys the caller adds do.
            mandatoryValues["domain"] = "review"
            mandatoryValues["logCategory"] = "event"
            mandatoryValues["logType"] = "click"
            mandatoryValues["pageName"] = "write_review_page"
            // Unlike the fixed keys above, the event name varies per record; a Builder given a
            // null EventName puts null here.
            mandatoryValues["eventName"] = eventName
            // productId and vendorItemId are strings in this record and the ratings and counts are
            // Long values, all passed through unchecked; a null in the Builder becomes a null
            // entry, not a missing key.
            mandatoryValues["productId"] = productId
            mandatoryValues["vendorItemId"] = vendorItemId
            mandatoryValues["sellerRating"] = sellerRating
            mandatoryValues["sellerSurvey"] = sellerSurvey
            mandatoryValues["sellerCommentLength"] = sellerCommentLength
            mandatoryValues["sellerNumOfImage"] = sellerNumOfImage
            mandatoryValues["productRating"] = productRating
            mandatoryValues["productSurvey"] = productSurvey
            mandatoryValues["productCommentLength"] = productCommentLength
            mandatoryValues["productNumOfImage"] = productNumOfImage
            mandatoryValues["productNumOfVideo"] = productNumOfVideo
            mandatoryValues["writeType"] = writeType
            mandatoryValues["reviewId"] = reviewId
            return mandatoryValues
        }

    // Selects which of the two completion events the record reports, and build() stores only
    // value; for example, CLICK_WRITE_REVIEW_DONE becomes "click_write_review_done".
    enum class EventName(val value: String) {
        CLICK_WRITE_REVIEW_DONE("click_write_review_done"),
        CLICK_WRITE_PRODUCT_REVIEW_DONE("click_write_product_review_done");
    }

    // Eleven parameters lack a default and must be supplied, either by name here or positionally
    // through the secondary constructor. sellerSurvey, productSurvey and reviewId default to null
    // and are set afterwards with the setters.
    data class Builder(
        private var eventName: EventName?,
        private var productId: String?,
        private var vendorItemId: String?,
        private var sellerRating: Long?,
        private var sellerSurvey: String? = null,
        private var sellerCommentLength: Long?,
        private var sellerNumOfImage: Long?,
        private var productRating: Long?,
        private var productSurvey: String? = null,
        private var productCommentLength: Long?,
        private var productNumOfImage: Long?,
        private var productNumOfVideo: Long?,
        private var writeType: String?,
        private var reviewId: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Takes the eleven required values in the primary constructor's order, leaving out the
        // three optional ones, which it fixes to null.
        constructor(
            eventName: EventName?,
            productId: String?,
            vendorItemId: String?,
            sellerRating: Long?,
            sellerCommentLength: Long?,
            sellerNumOfImage: Long?,
            productRating: Long?,
            productCommentLength: Long?,
            productNumOfImage: Long?,
            productNumOfVideo: Long?,
            writeType: String?
        ) : this(
            eventName = eventName,
            productId = productId,
            vendorItemId = vendorItemId,
            sellerRating = sellerRating,
            sellerSurvey = null,
            sellerCommentLength = sellerCommentLength,
            sellerNumOfImage = sellerNumOfImage,
            productRating = productRating,
            productSurvey = null,
            productCommentLength = productCommentLength,
            productNumOfImage = productNumOfImage,
            productNumOfVideo = productNumOfVideo,
            writeType = writeType
        )

        // The setters return the Builder through apply, so they chain before build(), and calling
        // one twice keeps the last value.
        fun setSellerSurvey(value: String?) = apply { sellerSurvey = value }
        fun setProductSurvey(value: String?) = apply { productSurvey = value }
        fun setReviewId(value: Long?) = apply { reviewId = value }
        // Only non-null values can be added; the map is handed to each record build() creates, so
        // later entries show up there too.
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }

        // Example: Builder(EventName.CLICK_WRITE_PRODUCT_REVIEW_DONE, "p", "v", 5, 0, 0, 4, 120,
        // 2, 1, "w").setReviewId(77).build() gives eventName "click_write_product_review_done",
        // productCommentLength 120, productNumOfImage 2, productNumOfVideo 1, reviewId 77 and both
        // surveys null.
        fun build(): ReviewWriteReviewDoneClick {
            return ReviewWriteReviewDoneClick(
                eventName = eventName?.value,
                productId = productId,
                vendorItemId = vendorItemId,
                sellerRating = sellerRating,
                sellerSurvey = sellerSurvey,
                sellerCommentLength = sellerCommentLength,
                sellerNumOfImage = sellerNumOfImage,
                productRating = productRating,
                productSurvey = productSurvey,
                productCommentLength = productCommentLength,
                productNumOfImage = productNumOfImage,
                productNumOfVideo = productNumOfVideo,
                writeType = writeType,
                reviewId = reviewId,
                extra = extra
            )
        }
    }

    companion object
}
