/*
 * Gathers the many parameters of the review media viewer and writes them as extras for the
 * review-media deep link. The companion factory supplies that link. Setters store one value each
 * through apply and return the builder, and configureIntent copies every field. A few fields start
 * with preset values, and one flag is fixed with no setter, so some extras are non-null even on a
 * bare builder.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink

import android.content.Intent

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.platform.rds.theme.Theme

class ReviewMediaRemoteIntentBuilder {

    class IntentBuilder(
            link: String
    ) : BaseRemoteIntentBuilder<IntentBuilder>(link) {

        private var reviewItemId: Int? = null
        private var productId: String? = null
        private var vendorItemId: String? = null
        private var sdpVisitKey: String? = null
        private var reviewId: String? = null
        private var pageSize: Int? = null
        private var position: Int? = null
        private var market: String? = null
        private var attachmentOffset: Long? = null
        private var lastAttachmentOffset: Long? = null
        /**
         * Has no setter, so "isViewer" is always sent as true.
         */
        private var isViewer = true
        private var viewerFrom: String? = null
        private var page: Int? = null
        private var totalPage: Int? = null
        /**
         * pageFrom, sortBy and sourceType start with preset strings. Their setters overwrite
         * unconditionally, so passing null clears the preset and sends null.
         */
        private var pageFrom: String? = "BTF"
        private var contentUrl: String? = null
        private var sortBy: String? = "ORDER_SCORE_ASC"
        private var viewerExtraParam: String? = null
        private var nextPageParam: String? = null
        private var sourceType: String? = "REVIEW_VIEWER"
        private var reviewExtraParams: String? = null
        private var filterOptionsImageViewerSDUI: UDynamicLayoutVO? = null
        private var vendorItemIds: String? = null
        private var theme: Theme? = null
        private var isFromAiImages = false
        private var cateCode2: Long? = null

        fun setReviewItemId(reviewItemId: Int?) = apply { this.reviewItemId = reviewItemId }
        fun setProductId(productId: String?) = apply { this.productId = productId }
        fun setVendorItemId(vendorItemId: String?) = apply { this.vendorItemId = vendorItemId }
        fun setSdpVisitKey(sdpVisitKey: String?) = apply { this.sdpVisitKey = sdpVisitKey }
        fun setReviewId(reviewId: String?) = apply { this.reviewId = reviewId }
        /**
         * The text is parsed with toInt, so "20" becomes 20 and null stays null. Non-numeric or
         * out-of-range text throws NumberFormatException here, during the setter call, not later
         * in configureIntent.
         */
        fun setPageSize(pageSize: String?) = apply { this.pageSize = pageSize?.toInt() }
        fun setPosition(position: Int?) = apply { this.position = position }
        fun setMarket(market: String?) = apply { this.market = market }
        fun setAttachmentOffset(attachmentOffset: Long?) = apply { this.attachmentOffset = attachmentOffset }
        /**
         * The argument is named attachmentOffset but is stored in lastAttachmentOffset, separate
         * from the field setAttachmentOffset writes.
         */
        fun setLastAttachmentOffset(attachmentOffset: Long?) = apply { this.lastAttachmentOffset = attachmentOffset }
        fun setViewerFrom(viewerFrom: String?) = apply { this.viewerFrom = viewerFrom }
        fun setPage(page: Int?) = apply { this.page = page }
        fun setTotalPage(totalPage: Int?) = apply { this.totalPage = totalPage }
        fun setPageFrom(pageFrom: String?) = apply { this.pageFrom = pageFrom }
        fun setContentUrl(contentUrl: String?) = apply { this.contentUrl = contentUrl }
        fun setSortBy(sortBy: String?) = apply { this.sortBy = sortBy }
        /**
         * The field and key are the singular "viewerExtraParam", while the unrelated
         * reviewExtraParams field uses the plural.
         */
        fun setViewerExtraParam(viewerExtraParams: String?) = apply { this.viewerExtraParam = viewerExtraParams }
        fun setNextPageParam(nextPageParam: String?) = apply { this.nextPageParam = nextPageParam }
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun setReviewExtraParams(reviewExtraParams: String?) = apply { this.reviewExtraParams = reviewExtraParams }
        fun setFilterOptionsImageViewerSDUI(filterOptionsImageViewerSDUI: UDynamicLayoutVO?) = apply { this.filterOptionsImageViewerSDUI = filterOptionsImageViewerSDUI }
        fun setVendorItemIds(vendorItemIds: String?) = apply { this.vendorItemIds = vendorItemIds }
        fun setTheme(theme: Theme?) = apply { this.theme = theme }
        fun setFromAiImages(isFromAiImages: Boolean) = apply { this.isFromAiImages = isFromAiImages}
        fun setCateCode2(cateCode: Long?) = apply {this.cateCode2 = cateCode}

        /**
         * Writes all twenty-six fields under keys spelled like their fields. Nullable Int and Long
         * values go in boxed through the Serializable overload, and any unset nullable field
         * leaves its key holding null.
         */
        override fun configureIntent(intent: Intent) {
            intent.putExtra("reviewItemId", reviewItemId)
            intent.putExtra("productId", productId)
            intent.putExtra("vendorItemId", vendorItemId)
            intent.putExtra("sdpVisitKey", sdpVisitKey)
            intent.putExtra("reviewId", reviewId)
            intent.putExtra("pageSize", pageSize)
            intent.putExtra("position", position)
            intent.putExtra("market", market)
            intent.putExtra("attachmentOffset", attachmentOffset)
            intent.putExtra("lastAttachmentOffset", lastAttachmentOffset)
            intent.putExtra("isViewer", isViewer)
            intent.putExtra("viewerFrom", viewerFrom)
            intent.putExtra("page", page)
            intent.putExtra("totalPage", totalPage)
            intent.putExtra("pageFrom", pageFrom)
            intent.putExtra("contentUrl", contentUrl)
            intent.putExtra("sortBy", sortBy)
            intent.putExtra("viewerExtraParam", viewerExtraParam)
            intent.putExtra("nextPageParam", nextPageParam)
            intent.putExtra("sourceType", sourceType)
            intent.putExtra("reviewExtraParams", reviewExtraParams)
            intent.putExtra("filterOptionsImageViewerSDUI", filterOptionsImageViewerSDUI)
            intent.putExtra("vendorItemIds", vendorItemIds)
            intent.putExtra("theme", theme)
            intent.putExtra("isFromAiImages", isFromAiImages)
            intent.putExtra("cateCode2", cateCode2)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): IntentBuilder {
            return IntentBuilder(ReviewIntentLinkInfo.REVIEW_MEDIA.deepLink)
        }
    }
}
