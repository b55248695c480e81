/*
 * Holds the state of a product review list screen: write eligibility, review summary, extra filter
 * summary, sort type, page index and selections. The derived properties read `summary`,
 * `writableInfo` and `extraSummary` on each access, so they show whatever was last assigned there.
 * Until those are set, the derived properties return null, false or an empty string. Filter reads
 * and `setFilterSelected` only look at the first filter option, and `updateOneClickReview` writes
 * into `summary` rather than keeping its own copy.
 */
package com.telvilia.mobile.domain.review.mvp.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.OneClickReviewVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCompletePostActionVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.model.dto.ReviewStayTimeVO
import com.telvilia.mobile.domain.review.model.dto.ReviewWritableVO
import com.telvilia.mobile.domain.review.mvp.model.common.ReviewListModel

class ProductReviewListModelV2(var intentReviewData: IntentReviewData) : ReviewListModel() {
    val oneClickReview: OneClickReviewVO?
        get() = summary?.oneClickReview

    val hasDynamicWriteButton: Boolean
        get() = writableInfo?.useDynamicReviewWriteButton ?: false

    /**
     * False when `summary` has no one-click review or when `writableInfo` is null or has the
     * dynamic write button turned off.
     */
    val isDynamicOneClickEnabled: Boolean
        get() = oneClickReview != null && hasDynamicWriteButton

    // true while the one-click review has no saved review id
    val isReviewIdMissing: Boolean
        get() = (oneClickReview?.reviewId ?: -1L) <= 0L

    var dividerUpdated: Boolean = false
    var filterItemId: String? = null
    val firstReviewProduct : ReviewProductVO?
        get() {
           // `isNullOrEmpty` being false means `writableInfo` is non-null and its product list has
           // at least one entry, so the `!!` and `[0]` below rely on this check. Only the first
           // writable product is copied, and each access builds a new `ReviewProductVO`.
           return if (!writableInfo?.reviewWriteProductVO.isNullOrEmpty()) {
               val product = writableInfo!!.reviewWriteProductVO[0]
               ReviewProductVO().apply {
                   productId = product.productId
                   vendorItemId = product.vendorItemId
                   completedOrderVendorItemId = product.completedOrderVendorItemId
                   itemImagePath = product.itemImagePath
                   itemName = product.itemName
                   // The order date is filled from the product's raw delivery date field.
                   orderDate = product.deliveryDateRaw
                   orderId = product.orderId
                   writeInfo = product.writeInfo
               }
           }
           else{
               null
           }
        }
    var writableInfo: ReviewWritableVO? = null
    var extraExpanded: Boolean = false
    var selectedIndices: MutableList<Int> = ArrayList()
    var selectedIds: MutableList<String> = ArrayList()
    var sortType: ReviewConstants.SortType? = null
    var pageIndex: Int = 0
    var stayTime: ReviewStayTimeVO? = null
    var logging: LoggingVO? = null
    var summary: ReviewSummaryVO? = null
    var extraSummary: ReviewSummaryVO? = null
    var visible: Boolean = false
    var loading2: Boolean = false
    var timestamp: Long = 0
    val filterSelected: Boolean?
        get() {
            val filterOptions = extraSummary?.reviewExtraFilter?.filterOptions
            // With no extra filter or no options, this gives false, not null.
            return if (filterOptions != null && filterOptions.isNotEmpty())
                filterOptions[0].isSelected
            else false
        }
    val firstFilterItemId: String?
        get() {
            val filterOptions = extraSummary?.reviewExtraFilter?.filterOptions
            return if (filterOptions != null && filterOptions.isNotEmpty())
                // Falls back to an empty string rather than null when there are no filter options.
                filterOptions[0].itemId
            else ""
        }

    val filterType: String?
        get() {
            val reviewExtraFilter = extraSummary?.reviewExtraFilter
            return if (reviewExtraFilter != null) {
                reviewExtraFilter.type
            } else
                ""
        }


    /**
     * The divider shows only after `dividerUpdated` is set, and only when the screen is not a
     * popup and `loading2` is false.
     */
    fun shouldShowDivider(): Boolean = dividerUpdated && !intentReviewData.isPopuped && !loading2

    val completePostAction: ReviewCompletePostActionVO?
        get() = writableInfo?.reviewCompletePostAction

    /**
     * Only the first filter option is toggled; this does nothing when the extra summary, its
     * filter or its options are null or empty.
     */
    fun setFilterSelected(checked: Boolean){
        extraSummary?.reviewExtraFilter?.filterOptions?.let {
            if(it.isNotEmpty()){
                it[0].isSelected = checked
            }
        }
    }

    /**
     * This does nothing while `summary` is null; otherwise it changes what `oneClickReview`,
     * `isDynamicOneClickEnabled` and `isReviewIdMissing` return.
     */
    fun updateOneClickReview(oneClickReview: OneClickReviewVO) {
        summary?.oneClickReview = oneClickReview
    }
}
