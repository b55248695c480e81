/*
 * Holds the mutable state of a product review list (paging, cursor, sort, filters, summary and
 * writable-review data) and turns it into request parameter objects for the list, search and
 * subscribe use cases. buildLoadParams wraps buildListParams, and buildSearchLoadParams wraps
 * buildSearchParams. The builders read the fields at call time, so callers must set fields such as
 * cursorToken, extraParams and initialLoad before asking for the next page. One-click review data
 * lives inside summary, and language codes are cached per cacheKey, so both depend on those fields
 * being set first.
 */
package com.telvilia.mobile.domain.review.presentation.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ExtraParams
import com.telvilia.mobile.domain.review.common.model.dto.OneClickNudgeReviewVO
import com.telvilia.mobile.domain.review.common.model.dto.OneClickReviewVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCompletePostActionVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadSearchReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeSearchReviewListUseCase
import com.telvilia.mobile.domain.review.dto.ReviewListParamV2
import com.telvilia.mobile.domain.review.dto.ReviewSearchParamV2
import com.telvilia.mobile.domain.review.dto.ReviewWritableVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo

/**
 * Combines fixed intent data with fields that are rewritten between requests.
 */
class ProductReviewListModel(val intentData: IntentReviewData) : ReviewListModel() {
    var pageNumber = 0
    var pageOffset: Int? = null
    var totalCount: Int? = null

    var sortType: ReviewConstants.SortType? = null

    // useCustomSort 가 true 이면 intentData.searchQuery 대신 searchQuery 로 전달되는 값
    var nonDefaultSortValue: String? = null
    var useCustomSort = false
    var hasPhotoFilter: Boolean? = null
    var hasTextFilter: Boolean? = null
    var selectedFilterKey: String? = null
    var summary: ReviewSummaryVO? = null
    var writableReview: ReviewWritableVO? = null
    var reviewList: List<Any> = ArrayList()
    var filterList: List<Any>? = null
    var hasNextPage = false
    var loadMoreEnabled = false
    var keywordList: List<String> = ArrayList()
    var reviewSubmitted = false
    /**
     * Sent as nextPageKey only when the requested page is not 0, so the first page always starts
     * without a cursor.
     */
    var cursorToken: String? = null
    /**
     * Sent as the market and also used as the key into valueCache, so changing it changes which
     * language code cachedValue returns.
     */
    var cacheKey: String? = null
    /**
     * Sent as isFirst on every list request, and stays true until a caller sets it false.
     */
    var initialLoad = true
    var hasMediaOnly = false
    var photoOnly = false
    var needsRefresh = false
    /**
     * Null whenever summary is null, even if a one-click review was assigned earlier.
     */
    val oneClickReview: OneClickReviewVO?
        get() = summary?.oneClickReview

    /**
     * Does nothing while summary is null, so the value is lost rather than stored for later.
     */
    fun updateOneClickReview(oneClickReview: OneClickReviewVO) {
        summary?.oneClickReview = oneClickReview
    }

    val oneClickNudgeReview: OneClickNudgeReviewVO?
        get() = summary?.oneClickNudgeReview

    fun updateOneClickNudgeReview(oneClickNudgeReview: OneClickNudgeReviewVO) {
        summary?.oneClickNudgeReview = oneClickNudgeReview
    }

    val reviewCompletePostAction: ReviewCompletePostActionVO?
        get() = writableReview?.reviewCompletePostAction

    var llmKeywordId: String? = null
    var clickLogging: LoggingVO? = null
    var extraParams: ExtraParams? = null
    var pageLogging: LoggingVO? = null
    var eventInfo: EventInfo? = null

    var excludeMyReviews = false

    private val valueCache = mutableMapOf<String?, String?>() // Key - 마켓명, Value - LanguageCode값

    /**
     * Depends only on the intent, not on the current sortType. For example, sortBy "DATE_DESC"
     * gives SORT_BY_LATEST, and any other value, including null, gives SORT_BY_RECOMMEND.
     */
    val defaultSortType: ReviewConstants.SortType
        get() =
            if (intentData.sortBy == VALUE_SORT_BY_LATEST_DESC) ReviewConstants.SortType.SORT_BY_LATEST else ReviewConstants.SortType.SORT_BY_RECOMMEND

    /**
     * Only the first keyword is sent, and it is null when keywordList is empty. Sort order is
     * always listOrder ascending, whatever sortType holds.
     */
    private fun buildSearchParams(pageNumber: Int): ReviewSearchParamV2 = ReviewSearchParamV2(
            productId = intentData.productId,
            roleCode = intentData.roleCode,
            vendorId = intentData.vendorId,
            keyword = keywordList.getOrNull(0),
            sort = "listOrder",
            direction = "asc",
            page = pageNumber,
            filterImageOrVideo = hasPhotoFilter,
            sdpVisitKey = intentData.sdpVisitKey,
            lastAttachmentOffset = extraParams?.lastAttachmentOffset,
            theme = intentData.theme?.name
    )

    /**
     * isSortByHelpful is true when sortType is SORT_BY_RECOMMEND or isWrapped is set; for example,
     * SORT_BY_LATEST with isWrapped true still asks for helpful order. With pageNumber 0, both
     * nextPageKey and llmKeywordExtraParam are null. With page 2, both come from cursorToken and
     * extraParams. With page -1, the cursor is sent but the keyword extra parameter is not.
     */
    fun buildListParams(pageNumber: Int = 0, isWrapped: Boolean = false): ReviewListParamV2 = ReviewListParamV2(
            productId = intentData.productId,
            reviewCategoryId = intentData.reviewCategoryId,
            selectedRatingList = reviewList,
            pageIndex = pageNumber,
            isSortByHelpful = ReviewConstants.SortType.SORT_BY_RECOMMEND == sortType || isWrapped,
            isSurveyAvailable = intentData.surveyAvailable,
            roleCode = intentData.roleCode,
            vendorId = intentData.vendorId,
            vendorItemId = intentData.sdpVendorItemId,
            nextPageKey = if (pageNumber != 0) cursorToken else null,
            market = cacheKey,
            languageCode = cachedValue,
            recentSurveySummaryTabIndex = totalCount,
            hasImageOrVideo = hasPhotoFilter,
            hasOptionFilter = hasTextFilter,
            optionAmount = intentData.optionAmount,
            sdpVisitKey = intentData.sdpVisitKey,
            searchQuery = if (!useCustomSort) intentData.searchQuery else nonDefaultSortValue,
            isFirst = initialLoad,
            lastAttachmentOffset = extraParams?.lastAttachmentOffset,
            reviewExtraParams = intentData.reviewExtraParams,
            theme = intentData.theme?.name,
            llmKeywordId = llmKeywordId,
            itemId = intentData.itemId,
            llmKeywordExtraParam = if (pageNumber > 0) extraParams?.llmKeywordExtraParam else null
    )

    /**
     * Calling with the default values builds a first-page request with no previous items; oldVos
     * is passed through unchanged.
     */
    fun buildLoadParams(pageNumber: Int = 0, oldVos: List<Any>? = null, isWrapped: Boolean = false): LoadReviewListUseCase.Params =
            LoadReviewListUseCase.Params(
                    guiInfoMap = guiInfoMap,
                    excludeMyReviews = excludeMyReviews,
                    ddp = intentData.ddp,
                    oldVos = oldVos,
                    listParams = buildListParams(pageNumber, isWrapped),
                    reviewWritableStyle = intentData.reviewWritableStyle,
                    theme = intentData.theme?.name
            )

    /**
     * Passes its arguments by position, so their order must match the declaration of
     * LoadSearchReviewListUseCase.Params.
     */
    fun buildSearchLoadParams(pageNumber: Int, oldVos: List<Any>?): LoadSearchReviewListUseCase.Params =
            LoadSearchReviewListUseCase.Params(guiInfoMap, excludeMyReviews, intentData.ddp, oldVos, buildSearchParams(pageNumber))

    /**
     * Uses defaultSortType from the intent, not the sortType currently chosen on this model.
     */
    fun buildSubscribeParams(): SubscribeReviewListUseCase.Params = SubscribeReviewListUseCase.Params(
            hasMediaOnly = intentData.surveyAvailable,
            photoFilterSelected = intentData.onlyRatingAvailable,
            sortType = defaultSortType
    )

    /**
     * Passed by position in the same order as buildSubscribeParams, but without a sort type.
     */
    fun buildSearchSubscribeParams(): SubscribeSearchReviewListUseCase.Params = SubscribeSearchReviewListUseCase.Params(
            intentData.surveyAvailable,
            intentData.onlyRatingAvailable
    )

    /**
     * Copies fields from the first writable product only, mapping deliveryDateRaw to orderDate.
     * Returns null when writableReview is null or its product list is empty, so the non-null
     * assertion below runs only for a non-empty list.
     */
    fun buildReviewProduct(): ReviewProductVO? = if (!writableReview?.reviewWriteProductVO.isNullOrEmpty()) {
        writableReview!!.reviewWriteProductVO[0].let {
            ReviewProductVO().apply {
                productId = it.productId
                vendorItemId = it.vendorItemId
                completedOrderVendorItemId = it.completedOrderVendorItemId
                itemImagePath = it.itemImagePath
                itemName = it.itemName
                orderDate = it.deliveryDateRaw
                orderId = it.orderId
                writeInfo = it.writeInfo
                itemId = it.itemId
            }
        }
    } else {
        null
    }

    /**
     * False when writableReview is null or the flag is null.
     */
    fun hasDynamicReviewWriteButton(): Boolean = writableReview?.useDynamicReviewWriteButton ?: false

    /**
     * A missing one-click review or a null reviewId becomes -1, giving true. An id of 0 also gives
     * true, while 42 gives false.
     */
    fun hasNoReviewId(): Boolean = (oneClickReview?.reviewId ?: -1) <= 0

    /**
     * All three conditions must hold: load-more enabled, not a popup, and not excluding the user's
     * own reviews.
     */
    fun canLoadMore(): Boolean = loadMoreEnabled && !intentData.popuped && !excludeMyReviews

    /**
     * Reads and writes the valueCache entry for the current cacheKey. A null cacheKey is itself a
     * valid map key.
     */
    var cachedValue: String?
        get() = valueCache[cacheKey]
        set(value) {
            valueCache[cacheKey] = value
        }

    /**
     * Stricter than hasDynamicReviewWriteButton, because it also needs a one-click review to be
     * present.
     */
    val isDynamicWriteButtonVisible: Boolean get() = oneClickReview != null && writableReview?.useDynamicReviewWriteButton ?: false

    companion object {
        /**
         * Compared with intentData.sortBy in defaultSortType.
         */
        private const val VALUE_SORT_BY_LATEST_DESC = "DATE_DESC"
    }
}
