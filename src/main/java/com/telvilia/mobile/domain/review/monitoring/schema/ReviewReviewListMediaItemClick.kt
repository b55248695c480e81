/*
 * Builds the payload for one click event on a media item in the review list, for a logger that
 * reads it through SchemaModel. Callers create a Builder, which needs its five leading parameters
 * at construction, chain the optional setters and call build. The built object returns a fixed
 * schema id and version, a mandatory map that merges fixed event labels with the builder's values,
 * and the extra entries unchanged. Enum choices become their string values at build time, so the
 * event object itself holds only strings and numbers.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The private constructor means instances come only from Builder.build. mandatory defaults to a
 * fresh map for each instance, and every getMandatory call reuses that map.
 */
class ReviewReviewListMediaItemClick private constructor (
    private val domain: String?,
    private val pageName: String?,
    private val itemIndex: Long?,
    private val mediaType: String?,
    private val reviewType: String?,
    private val productId: Long?,
    private val reviewId: Long?,
    private val vendorItemId: Long?,
    private val sdpVisitKey: String?,
    private val entryPoint: String?,
    private val imageId: String?,
    private val sizeInfo: String?,
    private val catecode2: Long?,
    private val extra: Map<String, Any?>,
    private val mandatory : MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ): SchemaModel {
    private val schemaId = "935"
    private val schemaVersion = "4"
    override fun getId(): String = schemaId
    override fun getVersion(): String = schemaVersion
    // Each call rewrites the same keys into the one map, so repeated calls return the same
    // instance with the same content. Null fields are stored as null entries rather than left out.
    // For example, Builder(Domain.SDP, PageName.SDP, 3, "video", ReviewType.PQR).build() yields
    // domain "sdp", pageName "sdp", itemIndex 3, reviewType "PQR", logType "click", and null for
    // each unset optional field.
    override fun getMandatory(): Map<String, Any?> {
        mandatory["domain"] = domain
        mandatory["logCategory"] = "event"
        mandatory["logType"] = "click"
        mandatory["pageName"] = pageName
        mandatory["eventName"] = "click_review_list_summary_media_item"
        mandatory["itemIndex"] = itemIndex
        mandatory["mediaType"] = mediaType
        mandatory["reviewType"] = reviewType
        mandatory["productId"] = productId
        mandatory["reviewId"] = reviewId
        mandatory["vendorItemId"] = vendorItemId
        mandatory["sdpVisitKey"] = sdpVisitKey
        mandatory["entryPoint"] = entryPoint
        mandatory["imageId"] = imageId
        mandatory["sizeInfo"] = sizeInfo
        mandatory["catecode2"] = catecode2
        return mandatory
    }
    override fun getExtra(): Map<String, Any?> = extra

    // domain, pageName, itemIndex, mediaType and reviewType have no defaults, so they must be
    // passed when the Builder is created. entryPoint and sizeInfo have no setter and can only be
    // given here.
    data class Builder(
        private var domain: Domain?,
        private var pageName: PageName?,
        private var itemIndex: Long?,
        private var mediaType: String?,
        private var reviewType: ReviewType?,
        private var productId: Long? = null,
        private var reviewId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sdpVisitKey: String? = null,
        private var entryPoint: String? = null,
        private var imageId: String? = null,
        private var sizeInfo: String? = null,
        private var catecode2: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        fun catecode2(catecode2: Long?): Builder  = apply { this.catecode2 = catecode2 }
        // value must be non-null, although the map's type allows null. A repeated key replaces the
        // earlier value.
        fun extra(key: String, value: Any): Builder = apply { this.extra[key] = value }
        fun imageId(imageId: String?): Builder  = apply { this.imageId = imageId }
        fun productId(productId: Long?): Builder  = apply { this.productId = productId }
        fun reviewId(reviewId: Long?): Builder  = apply { this.reviewId = reviewId }
        fun sdpVisitKey(sdpVisitKey: String?): Builder  = apply { this.sdpVisitKey = sdpVisitKey }
        fun vendorItemId(vendorItemId: Long?): Builder  = apply { this.vendorItemId = vendorItemId }

        // Passes the builder's own extra map to the event, so later extra calls on the same
        // builder also show up in that event's getExtra. A null enum field becomes a null string.
        fun build(): ReviewReviewListMediaItemClick {
            return ReviewReviewListMediaItemClick(
                domain = domain?.value,
                pageName = pageName?.value,
                itemIndex = itemIndex,
                mediaType = mediaType,
                reviewType = reviewType?.value,
                productId = productId,
                reviewId = reviewId,
                vendorItemId = vendorItemId,
                sdpVisitKey = sdpVisitKey,
                entryPoint = entryPoint,
                imageId = imageId,
                sizeInfo = sizeInfo,
                catecode2 = catecode2,
                extra = extra,
            )
        }
    }

    // value is the string written into the mandatory map, not the enum constant's name.
    enum class Domain (val value: String) {
        REVIEW("review"),
        SDP("sdp"),
    }

    enum class PageName (val value: String) {
        REVIEW_LIST_RENEWAL_PAGE("review_list_renewal_page"),
        SDP("sdp"),
    }

    enum class ReviewType (val value: String) {
        SR("SR"),
        PQR("PQR"),
    }

    companion object

}
