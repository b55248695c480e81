/*
 * Records the done click on the seller-review page. A Builder whose properties all default to null
 * collects identifiers, seller type, PQR flag, thumb data and counts. build() passes them with the
 * extra map to the private constructor. The model reports fixed id and version strings and, on
 * each read of mandatory, fills one map with the fixed page and event keys followed by all nine
 * fields. Product and option ids are kept as strings here.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * - pageName : write_seller_review_page
 * - eventName : click_write_seller_review_done
 *
 * - productId : 상품번호
 * - vendorItemId : 옵션
 * - sellerType
 * - vendorId
 * - havePQR
 * - thumbType
 * - thumbDownReason
 * - commentLength
 * - numOfImage
 *
 */
class ReviewWriteSellerReviewDoneClick private constructor(
    private val vendorItemId: String?,
    private val productId: String?,
    private val sellerType: String?,
    private val vendorId: String?,
    private val havePQR:Boolean?,
    private val thumbType:String?,
    private val thumbDownReason: String?,
    private val commentLength: Long?,
    private val numOfImage: Long?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) : SchemaModel {

    // Fixed per class and returned by id and version.
    private val schemaId: String =  "1743"
    private val schemaVersion: String =  "1"

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    // Fills the mandatory fields into the same map on every access
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
        put("domain", "review")
        put("logCategory", "event")
        put("logType", "click")
                put("pageName", "write_seller_review_page")
                put("eventName", "click_write_seller_review_done")
        put("vendorItemId", vendorItemId)
        put("productId", productId)
        put("sellerType", sellerType)
        put("vendorId", vendorId)
        // havePQR goes in as a Boolean and the counts as Long, so the map mixes value types under
        // Any?.
        put("havePQR", havePQR)
        put("thumbType", thumbType)
        put("thumbDownReason", thumbDownReason)
        put("commentLength", commentLength)
        put("numOfImage", numOfImage)
    }


    // Every property has a default, so Builder() with no arguments is valid, and unset values
    // reach the model as null.
    data class Builder(
            private var vendorItemId: String? = null,
            private var productId: String? = null,
            private var sellerType: String? = null,
            private var vendorId: String? = null,
            private var havePQR: Boolean? = null,
            private var thumbType: String? = null,
            private var thumbDownReason: String ? =null,
            private var commentLength: Long? = null,
            private var numOfImage: Long? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) {


        // These setters take only non-null values, so they can fill a property but cannot clear it
        // back to null.
        fun setVendorItemId(vendorItemId: String) = apply { this.vendorItemId = vendorItemId }
        fun setProductId(productId: String) = apply { this.productId = productId }
        fun setSellerType(sellerType: String) = apply { this.sellerType = sellerType }
        fun setVendorId(vendorId: String) = apply { this.vendorId = vendorId }
        fun setHavePQR(havePQR: Boolean) = apply { this.havePQR = havePQR }
        fun setThumbType(thumbType: String) = apply { this.thumbType = thumbType }



        // Arguments are positional, with vendorItemId before productId; swapping these two
        // same-typed values would still compile.
        fun build() = ReviewWriteSellerReviewDoneClick(vendorItemId,
            productId,
            sellerType,
            vendorId,
            havePQR,
            thumbType,
            thumbDownReason,
            commentLength,
            numOfImage,
            extra)

    }

    companion object
}
