/*
 * Models the review-list impression event for the SchemaModel logger. A chainable Builder collects
 * seventeen optional values such as duration, rank, total count and vine flags, and build() hands
 * them with the extra map to the private constructor. The mandatory getter fills one instance-held
 * map with five fixed keys naming the domain, category, type, page and event, followed by those
 * values. The same map object is returned and rewritten on each read.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewReviewListImpression private constructor(
    private val duration: Long?,
    private val reviewId: String?,
    private val productId: String?,
    private val startAt: Long?,
    private val rank: Long?,
    private val totalCount: Long?,
    private val vendorItemId: String?,
    private val rating: String?,
    private val commentLength: String?,
    private val numOfAttachment: String?,
    private val reviewType: String?,
    private val isSeeMore: Boolean?,
    private val sdpVisitKey: String?,
    private val isContainPriceInfo: Boolean?,
    private val ifVine: String?,
    private val vineType: String?,
    private val hasStoreEntrance: Boolean?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {null}
) : SchemaModel {

    // Constant schema id and version for this event class, independent of any builder input.
    override val id: String = "1152"
    override val version: String = "8"
    override val mandatory: Map<String, Any?>
        get() {
            // All twenty-two keys are set on every read, so a value never set through the Builder
            // appears as a key mapped to null. Example: Builder().setRank(3).build().mandatory
            // gives rank = 3L, pageName = "review_list" and reviewId = null.
            mandatoryFields["domain"] = "review"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = "review_list"
            mandatoryFields["eventName"] = "review_list_impression"
            mandatoryFields["duration"] = duration
            mandatoryFields["reviewId"] = reviewId
            mandatoryFields["productId"] = productId
            mandatoryFields["startAt"] = startAt
            mandatoryFields["rank"] = rank
            mandatoryFields["totalCount"] = totalCount
            mandatoryFields["vendorItemId"] = vendorItemId
            mandatoryFields["rating"] = rating
            mandatoryFields["commentLength"] = commentLength
            mandatoryFields["numOfAttachment"] = numOfAttachment
            mandatoryFields["reviewType"] = reviewType
            mandatoryFields["isSeeMore"] = isSeeMore
            mandatoryFields["sdpVisitKey"] = sdpVisitKey
            mandatoryFields["isContainPriceInfo"] = isContainPriceInfo
            mandatoryFields["ifVine"] = ifVine
            mandatoryFields["vineType"] = vineType
            mandatoryFields["hasStoreEntrance"] = hasStoreEntrance
            return mandatoryFields
        }

    // Because the Builder is a data class, it gets equals, hashCode and copy over its constructor
    // values. Copy reuses the same extra map reference, so builders copied from one another share
    // one extra map.
    data class Builder(
        private var duration: Long? = null,
        private var reviewId: String? = null,
        private var productId: String? = null,
        private var startAt: Long? = null,
        private var rank: Long? = null,
        private var totalCount: Long? = null,
        private var vendorItemId: String? = null,
        private var rating: String? = null,
        private var commentLength: String? = null,
        private var numOfAttachment: String? = null,
        private var reviewType: String? = null,
        private var isSeeMore: Boolean? = null,
        private var sdpVisitKey: String? = null,
        private var isContainPriceInfo: Boolean? = null,
        private var ifVine: String? = null,
        private var vineType: String? = null,
        private var hasStoreEntrance: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {null}
    ) {
        // Each setter assigns one field and returns this Builder through apply, allowing chained
        // calls. The first six take non-null arguments, so once duration, reviewId, productId,
        // startAt, rank or totalCount is set, these setters cannot clear it back to null.
        fun setDuration(duration: Long) = apply {
            this.duration = duration
        }
        fun setReviewId(reviewId: String) = apply {
            this.reviewId = reviewId
        }
        fun setProductId(productId: String) = apply {
            this.productId = productId
        }
        fun setStartAt(startAt: Long) = apply {
            this.startAt = startAt
        }
        fun setRank(rank: Long) = apply {
            this.rank = rank
        }
        fun setTotalCount(totalCount: Long) = apply {
            this.totalCount = totalCount
        }
        // From here on the setters accept null, so passing null resets a previously set value,
        // which then shows up as a null entry in mandatory.
        fun setVendorItemId(vendorItemId: String?) = apply {
            this.vendorItemId = vendorItemId
        }
        fun setRating(rating: String?) = apply {
            this.rating = rating
        }
        fun setCommentLength(commentLength: String?) = apply {
            this.commentLength = commentLength
        }
        fun setNumOfAttachment(numOfAttachment: String?) = apply {
            this.numOfAttachment = numOfAttachment
        }
        fun setReviewType(reviewType: String?) = apply {
            this.reviewType = reviewType
        }
        fun setIsContainPriceInfo(isContainPriceInfo: Boolean?) = apply {
            this.isContainPriceInfo = isContainPriceInfo
        }
        fun setIfVine(ifVine: String?) = apply {
            this.ifVine = ifVine
        }
        fun setVineType(vineType: String?) = apply {
            this.vineType = vineType
        }
        fun setHasStoreEntrance(hasStoreEntrance: Boolean?) = apply {
            this.hasStoreEntrance = hasStoreEntrance
        }
        // Reads the fields as they are at call time. Later setter calls on the same Builder do not
        // affect an instance already built, since the constructor stores its own vals.
        fun build() = ReviewReviewListImpression(
            duration,
            reviewId,
            productId,
            startAt,
            rank,
            totalCount,
            vendorItemId,
            rating,
            commentLength,
            numOfAttachment,
            reviewType,
            isSeeMore,
            sdpVisitKey,
            isContainPriceInfo,
            ifVine,
            vineType,
            hasStoreEntrance,
            extra
        )
    }

    companion object

}
