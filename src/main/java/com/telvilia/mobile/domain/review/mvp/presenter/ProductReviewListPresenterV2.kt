/*
 * Drives the product review list screen by turning view events into interactor requests and
 * turning their replies back into view updates, with ProductReviewListModelV2 holding the shared
 * state. That state includes the selected ratings, the keywords in selectedIds, the sort type,
 * page info and the write-button data. bindView fixes the start-up order: latency tracking, then
 * callback wiring, then the default sort, then the first list load. The legacy interactors report
 * to this presenter, and handleResponse routes their results by request code. The list and
 * smart-filter interactors report to their own callback objects instead. onDestroy cancels every
 * interactor request before the base class tears down.
 */
package com.telvilia.mobile.domain.review.mvp.presenter

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.domain.review.ReviewFilterType
import com.telvilia.mobile.domain.review.ReviewListParam
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.common.ReviewABTest
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.ReviewAction
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult
import com.telvilia.mobile.domain.review.common.model.ReviewCommon
import com.telvilia.mobile.domain.review.common.model.ReviewSnackBarIconType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCompletePostActionType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager
import com.telvilia.mobile.domain.review.model.dto.CoupangSrlVO
import com.telvilia.mobile.domain.review.model.dto.ReviewWritableVO
import com.telvilia.mobile.domain.review.mvp.ProductReviewViewListContract
import com.telvilia.mobile.domain.review.mvp.interactor.api.OneClickStarRatingInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.ResultFormBuilder
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewListInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewSmartFilterInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.callback.ProductReviewListInteractorCallbackImpl
import com.telvilia.mobile.domain.review.mvp.interactor.api.callback.ProductReviewRatingCallbackImpl
import com.telvilia.mobile.domain.review.mvp.interactor.api.callback.ProductReviewSmartFilterCallbackImpl
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewApiInteractorCallback
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDetailApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewHelpfulApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewSummaryApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewWritableFilterApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewInteractorCallback
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewDetailLogInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewFragmentLogInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewProductReviewListLogInteractor
import com.telvilia.mobile.domain.review.mvp.model.IntentReviewData
import com.telvilia.mobile.domain.review.mvp.model.PageInfo
import com.telvilia.mobile.domain.review.mvp.model.ProductReviewListModelV2
import com.telvilia.mobile.domain.review.network.url.ReviewSearchParam
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.BasicNameValuePair
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.tti.TtiLogger
import kotlin.math.abs

class ProductReviewListPresenterV2(
    private val intentReviewData: IntentReviewData,
    private val reviewDealApiInteractor: ReviewDealApiInteractor,
    private val activityNavigator: ReviewNavigator,
    private val reviewSummaryApiInteractor: ReviewSummaryApiInteractor,
    private val reviewListInteractor: ReviewListInteractor,
    private val reviewSmartFilterInteractor: ReviewSmartFilterInteractor,
    private val reviewWritableFilterApiInteractor: ReviewWritableFilterApiInteractor,
    private val reviewHelpfulApiInteractor: ReviewHelpfulApiInteractor,
    private val reviewDetailApiInteractor: ReviewDetailApiInteractor,
    private val reviewListLogInteractor: ReviewListLogInteractor,
    private val latencyTrackerInteractor: LatencyTrackerInteractor,
    private val oneClickStarRatingInteractor: OneClickStarRatingInteractor,
    private val resultFormBuilder: ResultFormBuilder,
    private val deviceUser: DeviceUser
) : MvpBasePresenterModel<ProductReviewViewListContract.View, ProductReviewListModelV2>(),
    ReviewApiInteractorCallback, ReviewInteractorCallback, ProductReviewViewListContract.Presenter {

    /**
     * Created only in initCallbacks; while it is null, onRatingSelected submits no star rating.
     */
    private var ratingCallback: ProductReviewRatingCallbackImpl? = null

    /**
     * Legacy interactors deliver to this presenter through onResponseReceived, onResult and
     * related methods, while the smart-filter and list interactors get dedicated callback objects.
     * Those callback objects capture view() and model() when they are built, so this has to run
     * after super.bindView.
     */
    private fun initCallbacks() {
        val smartFilterCallback = ProductReviewSmartFilterCallbackImpl(this, view(), model())
        val listCallback = ProductReviewListInteractorCallbackImpl(this, view(), model(), this)
        ratingCallback = ProductReviewRatingCallbackImpl(view(), model())

        reviewSummaryApiInteractor.callback = this
        reviewWritableFilterApiInteractor.callback = this
        reviewHelpfulApiInteractor.callback = this
        reviewDetailApiInteractor.callback = this
        reviewDealApiInteractor.callback = this
        reviewWritableFilterApiInteractor.callback = this

        reviewSmartFilterInteractor.callback = smartFilterCallback
        reviewListInteractor.callback = listCallback
    }

    /**
     * isSingleWritable comes from model().isExtraExpanded, which handleWritableResponse copies
     * from the server's singleWritableProduct flag. The dialog is dismissed only when the caller
     * expects no activity result.
     */
    private fun openWritePage(isSingleWritable: Boolean, page: String, isNeedActivityResult: Boolean) {
        if (isSingleWritable) {
            // Falls back to the navigator's write page, using the intent's product and vendor item
            // IDs, when the model has no first writable product.
            model().firstReviewProduct?.let { product ->
                view().openProductReview(product, page, isNeedActivityResult)
            } ?: activityNavigator.openReviewWrite(
                model().intentReviewData.productId,
                "",
                model().intentReviewData.vendorItemId.toString()
            )
        } else {
            activityNavigator.openWritableReviewList(model().intentReviewData.productId, page)
        }
        if (!isNeedActivityResult) {
            view().dismissDialog()
        }
    }

    /**
     * Writes the chosen rating into the first click schema's mandatory map before sending it, so
     * the log carries the rating. Nothing is logged when loggingVO is null or has no click
     * schemas.
     */
    private fun logRating(loggingVO: LoggingVO?, rating: Int) {
        loggingVO?.clickSchemas?.takeIf { it.isNotEmpty() }?.let {
            loggingVO?.clickSchemas?.get(0)?.mandatory?.put("rating", rating)
            ComponentLogFacade.logClick(loggingVO)
        }
    }

    /**
     * A null or empty ID sends no request; otherwise the detail reply comes back through
     * onResponseReceived.
     */
    private fun refreshSingleReview(reviewId: String?) {
        if (reviewId != null && reviewId.isNotEmpty()) {
            reviewDetailApiInteractor.requestReview(reviewId)
        }
    }

    /**
     * Highlights the affected row and reloads the product's rating summary rather than reloading
     * the whole list.
     */
    private fun deleteSingleReview(reviewId: String?) {
        view().highlightReview(reviewId)
        reviewSummaryApiInteractor.loadRatingSummary(model().intentReviewData.productId)
    }

    /**
     * Called when page 0 is loaded and when the list is re-sorted or re-filtered, so a summary
     * from the previous query is not reused.
     */
    private fun clearSelectedReview() {
        model().summary = null
    }

    /**
     * Order of checks: a rating-only category always gets latest order, then a default tab of
     * "DATE_DESC" gets latest, and everything else gets recommended. The choice matters only in
     * the non-keyword path of loadListData, where it becomes the recommend flag of
     * ReviewListParam.
     */
    private fun applyDefaultSort() {
        if (model().intentReviewData.isOnlyRatingAvailableByCategory) {
            setSortType(ReviewConstants.SortType.SORT_BY_LATEST)
        } else if ("DATE_DESC" == model().intentReviewData.defaultTab) {
            setSortType(ReviewConstants.SortType.SORT_BY_LATEST)
        } else {
            setSortType(ReviewConstants.SortType.SORT_BY_RECOMMEND)
        }
    }

    /**
     * Responses of any other type are ignored. The three flags copied here are read later:
     * isVisible and isExtraExpanded drive the write button and openWritePage, and writableInfo
     * drives onSwipeRefreshChanged.
     */
    private fun handleWritableResponse(response: Any?) {
        if (response is ReviewWritableVO) {
            model().dividerUpdated = response.showReviewWritePopup
            model().isVisible = response.showReviewWriteButton
            model().isExtraExpanded = response.singleWritableProduct
            model().writableInfo = response

            // If the response has no popup image, filterItemId keeps whatever was stored before,
            // for example by openImage, and showImage below still receives that value.
            if (!response.writablePopupImage.isNullOrEmpty()) {
                model().filterItemId = response.writablePopupImage
            } else {
                view().showProgress()
            }

            view().showImage(model().filterItemId)

            // The nudge popup appears at most once per intent data, because isPopuped is set here
            // and also by onHeaderRefresh. The login page is considered only when no nudge popup
            // is shown.
            if (response.reviewNudgePopUp != null && !model().intentReviewData.isPopuped) {
                view().displayImageDialog(response.reviewNudgePopUp!!)
                model().intentReviewData.isPopuped = true
            } else if (model().shouldShowDivider()) {
                view().showLoginPage()
            }

            // This branch applies only when dynamic one-click is off; when it is on,
            // onSwipeRefreshChanged chooses the button. A server-supplied button wins, then a
            // visible and not-loading state shows a null title, and every other case shows the
            // retry state.
            if (!model().isDynamicOneClickEnabled) {
                when {
                    response.writeReviewButton != null -> view().showTitle(response.writeReviewButton)
                    model().isVisible && !model().isLoading2 -> view().showTitle(null)
                    else -> view().showRetry()
                }
            }
        }
    }

    /**
     * The result is handled by the smart-filter callback created in initCallbacks, not by this
     * presenter.
     */
    override fun showFilterDialog() {
        reviewSmartFilterInteractor.fetchSmartFilters(
            model().intentReviewData.productId,
            model().intentReviewData.vendorId,
            model().intentReviewData.roleCode
        )
    }

    /**
     * bindView calls this before loadListData, so the request tracking started in loadListData
     * belongs to the freshly initialized tracker.
     */
    fun startLatencyTracking() {
        latencyTrackerInteractor.initialize()
        latencyTrackerInteractor.setPageName("product_review")
        latencyTrackerInteractor.startTracking()
    }

    override fun openImage(imagePath: String) {
        model().filterItemId = imagePath
    }

    override fun refreshReviews() {
        activityNavigator.openWebPage(
            ReviewCommon.getAppString(R.string.check_adventurer),
            "/m/adventurer/howToAdventurer",
            11
        )
    }

    override fun openLandingUrl(landingUrl: String) {
        view().openUrl(landingUrl)
    }

    fun loadReviewSummary() {
        reviewSummaryApiInteractor.loadRatingSummary(model().intentReviewData.productId)
    }

    /**
     * Logged-in users go straight to the write page for this product; anyone else gets the login
     * page tagged "review_write".
     */
    override fun onSortClick() {
        if (deviceUser.isLoggedIn) {
            activityNavigator.openReviewWriteForProduct(
                java.lang.Long.valueOf(model().intentReviewData.productId)
            )
        } else {
            activityNavigator.openLogin("review_write")
        }
    }

    /**
     * The write page expects an activity result only when the model has a dynamic write button; in
     * that case openWritePage keeps the dialog open.
     */
    override fun onFilterClick() {
        val dynamicWriteBtn = model().hasDynamicWriteButton()
        ReviewProductReviewListLogInteractor.logWritePopupOkClick(model().intentReviewData.productId)
        openWritePage(model().isExtraExpanded, "rlp_popup", dynamicWriteBtn)
    }

    /**
     * Clears both rating and keyword selections, so the next loadListData takes the
     * ReviewListParam path unless the intent supplies initialSearch.
     */
    fun resetList() {
        model().selectedRatingList.clear()
        model().selectedIds.clear()
        setFilterVisible(false)
        view().hideLoading()
        view().setRefreshing(true)
        loadListData()
    }

    fun setSortType(sortType: ReviewConstants.SortType?) {
        model().selectedSortType = sortType
    }

    /**
     * Reloads through onHeaderRefresh, which also marks the nudge popup as already shown.
     */
    override fun onTopButtonClick() {
        onHeaderRefresh()
        ReviewListLogInteractor.logWritePopupCloseClick(model().intentReviewData.productId)
    }

    /**
     * Each interactor is cancelled before super.onDestroy so that late replies are not delivered
     * to a torn-down view.
     */
    override fun onDestroy() {
        reviewSummaryApiInteractor.cancelProcess()
        reviewWritableFilterApiInteractor.cancelProcess()
        reviewHelpfulApiInteractor.cancelProcess()
        reviewDetailApiInteractor.cancelProcess()
        reviewDealApiInteractor.cancelProcess()
        reviewListInteractor.cancelRequest()
        reviewSmartFilterInteractor.cancelRequest()
        super.onDestroy()
    }

    /**
     * Opens the modify page only when the one-click review has a modify submit URL; otherwise it
     * does nothing.
     */
    override fun onRefresh() {
        model().oneClickReview?.modifyButton?.submitUrl?.let { url ->
            activityNavigator.openReviewModify(
                ReviewConstants.CloseBehavior.CLOSE.name,
                model().oneClickReview?.reviewId.toString(),
                url
            )
        }
    }

    /**
     * A logged-out user is sent to login tagged "reportPage", and onReturnFromDetail handles that
     * tag by opening the report page with the same review ID.
     */
    override fun onReviewClick(reviewId: String?) {
        if (reviewId.isNullOrEmpty()) {
            return
        }
        if (!model().isLoggedIn) {
            activityNavigator.openLoginForReview("reportPage", reviewId)
        } else {
            val queryParams = ArrayList<BasicNameValuePair>()
            queryParams.add(BasicNameValuePair("reviewId", reviewId))
            view().moveToReportPage(queryParams, 61)
            ReviewProductReviewListLogInteractor.logReportClick(model().intentReviewData.target)
        }
    }

    /**
     * Stops latency tracking before the stay-time log is written.
     */
    override fun onViewStopped() {
        latencyTrackerInteractor.stopTracking()
        val stayTime = model().stayTime
        ReviewProductReviewListLogInteractor.logProductReviewTimeImpression(stayTime)
    }

    /**
     * After login, onReturnFromDetail receives "HELPFUL", casts the vote and reloads the list.
     */
    override fun onHelpfulClick(reviewId: String?, useful: Boolean, reviewIndex: Int) {
        if (model().isLoggedIn) {
            voteHelpful(reviewId, useful, reviewIndex)
        } else {
            activityNavigator.openLoginForHelpful(reviewId, useful)
        }
    }

    /**
     * For the user's own review while logged out, the early return skips both click logs below;
     * every other path logs them.
     */
    override fun onReviewerClick(reviewerName: String?, reviewerId: String?) {
        if (ReviewCommon.isOwnReview(reviewerId)) {
            if (!model().isLoggedIn) {
                activityNavigator.openLoginPage()
                return
            } else {
                activityNavigator.openMyReviews()
            }
        } else {
            activityNavigator.openReviewerProfile(reviewerName, reviewerId)
        }

        ReviewDetailLogInteractor.logDetailReviewerNameClick(reviewerId)
        ReviewProductReviewListLogInteractor.logReviewerClick(model().intentReviewData.productId)
    }

    override fun isViewAttached(): Boolean {
        return super.isViewAttached()
    }

    /**
     * Any network error, whatever its request code, shows the failure empty state.
     */
    override fun onNetworkError(requestCode: Int) {
        view().showEmptyState(true, EmptyView.LoadStatus.FAIL)
    }

    override fun onTabSelected() {
        reviewListLogInteractor.logWithReviewIds(model().logging)
    }

    /**
     * filterSelected is read by onTitleClick, which adds the attribute filter only under the
     * laptop A/B test.
     */
    override fun onPhotoOnlyToggle(checked: Boolean) {
        model().filterSelected = checked
        view().setFilterChecked(checked)
    }

    override fun onFinish() {
        view().showEmptyState(true, EmptyView.LoadStatus.FAIL)
    }

    override fun onWriteClick() {
        if (!model().isLoggedIn) {
            activityNavigator.openLogin("reviewableProduct")
        } else {
            activityNavigator.openMyReviews()
            ReviewFragmentLogInteractor.logReviewerProfileRankDialogConfirmClick()
        }
    }

    /**
     * Disables pull-to-refresh and shows the generic load-failure text; errorMessage and
     * requestCode are not used.
     */
    override fun onApiError(errorMessage: String?, requestCode: Int) {
        view().setRefreshEnabled(false)
        view().showMessage(ReviewCommon.getAppString(R.string.temporary_load_fail))
    }

    override fun onViewCreated() {
        ReviewProductReviewListLogInteractor.logPageView(
            model().intentReviewData.productId,
            model().intentReviewData.target
        )
        view().resetScroll()
    }

    /**
     * Page 0 clears the visible list before the request and clears model().summary after it is
     * issued; later pages append. Keywords take priority over ratings, and only the first selected
     * keyword is searched.
     */
    override fun loadListData(pageIndex: Int, showLoading: Boolean) {
        if (pageIndex == 0) {
            view().clearList()
        }
        // A keyword handed over with the intent replaces the selected keywords
        model().intentReviewData.initialSearch?.let {
            model().selectedIds.clear()
            model().selectedIds.add(it)
        }

        // The tracker's interceptors are attached to the list interactor before the request, so
        // the request is timed under the tracker's request key.
        latencyTrackerInteractor.startRequestTracking(latencyTrackerInteractor.requestKey, null)
        reviewListInteractor.interceptors = latencyTrackerInteractor.interceptors

        // For example, selectedIds ["battery"] with pageIndex 2 sends a search for "battery", page
        // 2, in ascending listOrder. Sort type and selected ratings are ignored on this path.
        if (model().selectedIds.isNotEmpty()) {
            val param = ReviewSearchParam().apply {
                productId = model().intentReviewData.productId
                query = model().selectedIds[0]
                page = pageIndex
                sort = "listOrder"
                direction = "asc"

                roleCode = model().intentReviewData.roleCode
                vendorId = model().intentReviewData.vendorId
            }
            reviewListInteractor.searchReviews(param)
        } else {
            // The recommend flag is true only for SORT_BY_RECOMMEND; a null or latest sort sends
            // false.
            val param = ReviewListParam.getInstance(
                model().intentReviewData.productId,
                model().intentReviewData.reviewCategoryId,
                model().selectedRatingList,
                ReviewConstants.SortType.SORT_BY_RECOMMEND == model().selectedSortType,
                pageIndex,
                model().intentReviewData.isSurveyAvailable,
                model().intentReviewData.roleCode,
                model().intentReviewData.vendorId
            )
            // getInstance can return null, so offset is set through a safe call. It is set only
            // under the laptop A/B test, from the vendor item ID captured in createModel.
            if (ReviewABTest.isReviewChoosabilityLaptop) {
                param?.offset = model().originalVendorItemId
            }
            reviewListInteractor.loadReviewList(param)
        }
        if (pageIndex == 0) {
            clearSelectedReview()
        }
    }

    /**
     * Dispatches on the tag that the login or detail screen returns. Any other or null backType
     * does nothing.
     */
    override fun onReturnFromDetail(backType: String?, reviewId: String?, isUseful: Boolean) {
        when (backType) {
            "HELPFUL" -> {
                // The review's position is taken from the view so that the helpful log records
                // where the review sits in the list.
                voteHelpful(reviewId, isUseful, view().findReviewPosition(reviewId))
                loadListData()
            }
            "reviewableProduct" -> {
                activityNavigator.openMyReviewTab(0)
            }
            "reportPage" -> {
                val param = ArrayList<BasicNameValuePair>()
                param.add(BasicNameValuePair("reviewId", reviewId))
                // Unlike onReviewClick, no request code is passed here.
                view().moveToReportPage(param)
            }
        }
    }

    override fun onScrolled(dy: Int) {
        // dy accumulates signed: 400, 400 and 300 total 1100, which shows the header and resets to
        // 0, while -600 followed by 500 leaves -100.
        model().scrollOffset = model().scrollOffset + dy
        // Shows the header again once the accumulated scroll reaches 1000 in either direction
        if (abs(model().scrollOffset) >= 1000) {
            view().setHeaderVisible(true)
            model().scrollOffset = 0
        }
    }

    /**
     * Order of checks: with reviews on screen, back only scrolls to the top; with no rating or
     * keyword filter, the dialog is dismissed; otherwise impressions are flushed and the filters
     * are reset before reloading.
     */
    override fun goBack() {
        model().loading2 = false
        ReviewProductReviewListLogInteractor.logBackKeyClick()
        if (view().hasReviews()) {
            view().resetScroll()
        } else if (model().selectedRatingList.isEmpty() && model().selectedIds.isEmpty()) {
            view().dismissDialog()
        } else {
            onSellerEvaluationClick()
            resetList()
        }
    }

    /**
     * Any exception thrown while mapping or handling the result is caught and passed to L.d, so
     * the screen is left unchanged.
     */
    override fun onActivityResult(activityResult: ReviewActivityResult?, modifiedReviewId: String?) {
        try {
            when (ReviewCommon.mapResultToAction(activityResult)) {
                ReviewAction.DELETE_SINGLE_REVIEW -> deleteSingleReview(modifiedReviewId)
                ReviewAction.REFRESH_SINGLE_REVIEW -> refreshSingleReview(modifiedReviewId)
                ReviewAction.REFRESH_ALL_REVIEW -> loadListData()
                else -> {
                }
            }
        } catch (e: Exception) {
            L.d(e.message)
        }
    }

    /**
     * The list must be non-empty and position below its size; with 3 attachments, position 3 is
     * ignored.
     */
    override fun onAttachmentsChanged(position: Int, reviewAttachmentInfoList: List<ReviewAttachmentInfoVO>?) {
        if (!CollectionUtil.isEmpty(reviewAttachmentInfoList) &&
            position < reviewAttachmentInfoList?.size ?: 0
        ) {
            activityNavigator.openAttachmentViewer(position, reviewAttachmentInfoList as List<ReviewAttachmentInfoVO>)
            ReviewDetailLogInteractor.logDetailAttachedImageClick()
        }
    }

    /**
     * Re-requests the writable filter; the interactor reports the reply to this presenter.
     */
    override fun onRetryClick() {
        reviewWritableFilterApiInteractor.loadWritableFilter(model().intentReviewData.productId)
    }

    /**
     * Stores the sort type and updates the view only; no reload is started here.
     */
    override fun changeSortType(sortType: ReviewConstants.SortType) {
        model().selectedSortType = sortType
        view().setSortType(sortType)
    }

    /**
     * The stored item is used later by handleSrlResponse to open the review detail and is cleared
     * there.
     */
    override fun onReviewContentClick(content: ReviewContentVO) {
        model().selectedReviewItem = content
        openReviewContent(content.productId.toString(), content.vendorItemId.toString())
        ReviewProductReviewListLogInteractor.logProductClick(
            content.productId.toString(), content.vendorItemId.toString(), content.reviewId.toString()
        )
    }

    /**
     * A null or empty map resets all filters. Ratings take priority over keywords when both are
     * present. A map whose arrays are all empty changes only loading2. Both filter branches reset
     * the sort to latest for rating-only categories and to recommended otherwise.
     */
    override fun applyFilter(filterTypeValues: Map<ReviewFilterType, Array<String>>?) {
        model().loading2 = true

        if (filterTypeValues.isNullOrEmpty()) {
            resetList()
            ReviewProductReviewListLogInteractor.logFilterResetClick(
                model().intentReviewData.productId,
                model().intentReviewData.target
            )
        } else if (!filterTypeValues[ReviewFilterType.RATING].isNullOrEmpty()) {
            // Each rating string goes through toInt. For example, ["5","4"] selects ratings [5,
            // 4], the view shows 5, and "5" is logged.
            val selectedRatings = filterTypeValues[ReviewFilterType.RATING]?.map { it.toInt() }
            selectedRatings?.also { it ->
                model().selectedIds.clear()
                model().selectedRatingList = it as MutableList<Int>

                model().selectedSortType = when (model().intentReviewData.isOnlyRatingAvailableByCategory) {
                    true -> ReviewConstants.SortType.SORT_BY_LATEST
                    else -> ReviewConstants.SortType.SORT_BY_RECOMMEND
                }
                view().setRating(it[0])
            }
            view().setRefreshing(false)
            loadListData()

            ReviewProductReviewListLogInteractor.logRatingFilterClick(
                model().intentReviewData.productId,
                selectedRatings?.get(0).toString(),
                model().intentReviewData.target
            )
        } else if (!filterTypeValues[ReviewFilterType.KEYWORD].isNullOrEmpty()) {
            // Keywords replace selectedIds wholesale and clear ratings; only the first keyword is
            // shown in the view and logged.
            val selectedKeywords = filterTypeValues[ReviewFilterType.KEYWORD]?.toList()
            selectedKeywords?.also { it ->
                model().selectedRatingList.clear()
                model().selectedIds = it

                model().selectedSortType = when (model().intentReviewData.isOnlyRatingAvailableByCategory) {
                    true -> ReviewConstants.SortType.SORT_BY_LATEST
                    else -> ReviewConstants.SortType.SORT_BY_RECOMMEND
                }
                view().setKeyword(it[0])
            }
            view().setRefreshing(false)
            loadListData()

            ReviewProductReviewListLogInteractor.logKeywordFilterClick(
                model().intentReviewData.productId, selectedKeywords?.get(0), model().intentReviewData.target
            )
        }
    }

    /**
     * Refresh is disabled first. A null result shows the failure state and stops. A result with
     * hasError shows errorMessage and is still passed on to handleResponse.
     */
    override fun onResponseReceived(
        result: Any?,
        requestVO: HttpRequestVO?,
        requestCode: Int,
        hasError: Boolean,
        errorMessage: String?
    ) {
        view().setRefreshEnabled(false)

        if (result == null) {
            view().showEmptyState(true, EmptyView.LoadStatus.FAIL)
        } else if (hasError) {
            view().showMessage(errorMessage)
        }
        if (result == null) {
            return
        }
        handleResponse(result, requestCode)
    }

    /**
     * Logs the image summary click and opens the image summary page for this product with the
     * intent's role code and title.
     */
    override fun onLoginRequired() {
        ReviewProductReviewListLogInteractor.logImageSummaryClick(
            model().intentReviewData.productId,
            model().intentReviewData.target
        )
        activityNavigator.openImageSummary(
            model().intentReviewData.productId,
            model().intentReviewData.roleCode,
            null,
            model().intentReviewData.title
        )
    }

    /**
     * With a dynamic write button, a missing review ID opens the write page and expects a result,
     * while an existing review opens its modify page through onRefresh. Without that button, the
     * write page opens and the dialog is dismissed.
     */
    override fun onEmptyButtonClick() {
        if (model().hasDynamicWriteButton()) {
            if (model().isReviewIdMissing) {
                ReviewProductReviewListLogInteractor.logBottomWriteClick(model().intentReviewData.productId)
                openWritePage(model().isExtraExpanded, "rlp_button", true)
            } else {
                onRefresh()
            }
        } else {
            ReviewProductReviewListLogInteractor.logBottomWriteClick(model().intentReviewData.productId)
            openWritePage(model().isExtraExpanded, "rlp_button", false)
        }
    }

    override fun onFail(errorMessage: String?) {
        view().setRefreshEnabled(false)
        view().showMessage(ReviewCommon.getAppString(R.string.temporary_load_fail))
    }

    /**
     * Copies the current login state from deviceUser into the model, where onReviewClick,
     * onHelpfulClick, onWriteClick and onWriteReviewClick read it.
     */
    override fun onLoadMore() {
        model().isLoggedIn = deviceUser.isLoggedIn
    }

    /**
     * Does nothing while the video A/B flag is off.
     */
    override fun playVideo(videoUrl: String?, isPortrait: Boolean, reviewId: String?) {
        if (ReviewABTest.isVideoEnabled) {
            activityNavigator.openVideoPlayer(videoUrl, isPortrait, reviewId)
        }
    }

    /**
     * Pages are zero-based. With currentPage 0, totalPages 3 and a target of 20 in a 20-item list,
     * page 1 is requested. On page 2 the same input scrolls to item 19, and a target of 12 scrolls
     * to 12.
     */
    override fun scrollToNextPage(nextPageMoveTargetPosition: Int, listItemCount: Int) {
        if (model().isPagingEnabled) {
            if (model().pageInfo.currentPage < model().pageInfo.totalPages - 1 &&
                nextPageMoveTargetPosition >= listItemCount
            ) {
                model().isNextPageRequested = true
                loadListData(model().pageInfo.currentPage + 1)
            } else {
                model().isNextPageRequested = false
                if (nextPageMoveTargetPosition >= listItemCount) {
                    view().scrollToPosition(listItemCount - 1)
                } else {
                    view().scrollToPosition(nextPageMoveTargetPosition)
                }
            }
        }
    }

    override fun getTtiLogger(): TtiLogger {
        return latencyTrackerInteractor.ttiLogger
    }

    /**
     * Both the first writable product and the one-click review are required. Their review ID and
     * the rating are copied into the writable product before the form is built. The submit goes
     * out only when the submit URL is non-empty and ratingCallback exists, and the rating is
     * logged only when it is submitted.
     */
    override fun onRatingSelected(rating: Int) {
        val writableReview = model().firstReviewProduct
        val oneClickReview = model().oneClickReview

        if (writableReview != null && oneClickReview != null) {
            writableReview.reviewId = oneClickReview.reviewId
            writableReview.setRating(rating)

            oneClickReview.reviewStarRating?.submitUrl?.takeIf {
                it.isNotEmpty() && ratingCallback != null
            }?.also {
                val orderId = writableReview.orderId
                val url = oneClickReview.reviewStarRating?.submitUrl
                val form = resultFormBuilder.buildReviewSubmitForm(
                    ReviewConstants.ReviewSubmitType.STAR_RATING,
                    writableReview
                )
                oneClickStarRatingInteractor.requestStarRating(orderId, url!!, form, ratingCallback!!)
                logRating(oneClickReview.reviewStarRating?.logging, rating)
            }
        }
    }

    override fun onListReloaded() {
        latencyTrackerInteractor.stopRenderTracking()
    }

    /**
     * Order matters: applyDefaultSort must run before loadListData, because the first request
     * reads selectedSortType. The "searchKeyword" invoker also sets loading2, which suppresses the
     * write button in handleWritableResponse and onSwipeRefreshChanged.
     */
    override fun bindView(view: ProductReviewViewListContract.View) {
        super.bindView(view)
        startLatencyTracking()
        initCallbacks()

        when (model().intentReviewData.invoker) {
            "pdpProductSurvey" -> {
                ReviewProductReviewListLogInteractor.logSdpWidgetProductSummaryClick(
                    model().intentReviewData.productId
                )
            }
            "pdpFooter" -> {
                ReviewProductReviewListLogInteractor.logSdpWidgetFooterClick(intentReviewData.productId)
            }
            "pdpHeader" -> {
                ReviewProductReviewListLogInteractor.logSdpWidgetHeaderClick(intentReviewData.productId)
            }
            "searchKeyword" -> {
                model().loading2 = true
                ReviewProductReviewListLogInteractor.logSdpWidgetSearchFilterClick(
                    intentReviewData.productId, intentReviewData.initialSearch
                )
            }
        }

        applyDefaultSort()
        loadListData()
    }

    /**
     * While video is full screen, finishRefresh runs only when the first visible index changes to
     * 1 or 2. A move from 0 to 1 triggers it, and staying at 1 does not. The index is stored in
     * model().pageIndex on every call.
     */
    override fun onFirstVisibleItemChanged(firstVisibleItemIndex: Int) {
        if (ReviewVideoPlayerManager.fullScreen &&
            model().pageIndex != firstVisibleItemIndex &&
            firstVisibleItemIndex in 1..2
        ) {
            view().finishRefresh()
        }
        model().pageIndex = firstVisibleItemIndex
    }

    /**
     * Marks the nudge popup as shown before reloading, so handleWritableResponse will not display
     * it again.
     */
    override fun onHeaderRefresh() {
        model().intentReviewData.isPopuped = true
        view().reloadList()
    }

    /**
     * Returns without navigating when hasValidRating rejects vendorItemId or when reviewId is null
     * or empty.
     */
    override fun onWriteReviewClick(productId: String?, reviewId: String?, vendorItemId: String?, fromMyCoupang: Boolean) {
        if (!ReviewCommon.hasValidRating(vendorItemId)) {
            return
        }
        if (reviewId.isNullOrEmpty()) {
            return
        }

        if (!model().isLoggedIn) {
            activityNavigator.openLoginPage()
        } else {
            activityNavigator.openReviewDetail(productId, reviewId, fromMyCoupang, vendorItemId)
        }
    }

    /**
     * The vendor item ID is captured once here and later used as the offset under the laptop A/B
     * test.
     */
    override fun createModel(): ProductReviewListModelV2 {
        val vendorItemId = intentReviewData.vendorItemId
        return ProductReviewListModelV2(intentReviewData).apply {
            pageSize = 100
            pageInfo = PageInfo()
            originalVendorItemId = vendorItemId
        }
    }

    /**
     * Same refresh and error handling as onResponseReceived, but the result is not dispatched
     * further.
     */
    override fun onResult(result: Any?, hasError: Boolean, errorMessage: String?) {
        view().setRefreshEnabled(false)

        if (result == null) {
            view().showEmptyState(true, EmptyView.LoadStatus.FAIL)
        } else if (hasError) {
            view().showMessage(errorMessage)
        }
    }

    /**
     * Only ratings are cleared, so any selected keyword still makes loadListData run a keyword
     * search.
     */
    override fun resetRatingFilter() {
        model().selectedRatingList.clear()
        loadListData()
        ReviewProductReviewListLogInteractor.logFilterResetClick(
            model().intentReviewData.productId,
            model().intentReviewData.target
        )
    }

    /**
     * The panel receives the live selection lists from the model, not copies made here.
     */
    override fun setFilterVisible(visible: Boolean) {
        view().setFilterPanel(
            visible,
            model().intentReviewData.title,
            model().selectedRatingList,
            model().selectedIds
        )
    }

    /**
     * Builds a page-0 request and sends it through sortReviews rather than loadReviewList. Under
     * the laptop A/B test it adds the vendor item offset, and it adds the attribute and source
     * keys only when the photo toggle is on.
     */
    override fun onTitleClick() {
        val param = ReviewListParam.getInstance(
            model().intentReviewData.productId,
            model().intentReviewData.reviewCategoryId,
            model().selectedRatingList,
            ReviewConstants.SortType.SORT_BY_RECOMMEND == model().selectedSortType,
            0,
            model().intentReviewData.isSurveyAvailable,
            model().intentReviewData.roleCode,
            model().intentReviewData.vendorId
        )

        if (ReviewABTest.isReviewChoosabilityLaptop) {
            param?.offset = model().originalVendorItemId
            if (model().filterSelected == true) {
                param?.attributeKey = model().firstFilterItemId
                param?.sourceKey = model().filterType
            }
        }
        clearSelectedReview()
        reviewListInteractor.sortReviews(param)
    }

    override fun showPopup(popupMessageContent: List<TextAttributeVO>?) {
        if (!popupMessageContent.isNullOrEmpty()) {
            view().showPopupMessage(popupMessageContent)
        }
    }

    /**
     * The incoming list becomes the rating selection as is; keywords stay untouched, and the list
     * is rebuilt through onTitleClick. The rating log carries null because several ratings may be
     * selected.
     */
    override fun onSmartFilterSelected(data: List<*>?) {
        model().apply {
            selectedRatingList = data as MutableList<Int>
        }
        view().clearList()
        onTitleClick()
        ReviewProductReviewListLogInteractor.logRatingFilterClick(
            model().intentReviewData.productId,
            null,
            model().intentReviewData.target
        )
    }

    /**
     * A non-empty vendor item ID opens product detail directly. Otherwise the deal interactor is
     * asked for listing data, and its reply reaches handleSrlResponse through handleResponse.
     */
    fun openReviewContent(productId: String?, vendorItemId: String?) {
        if (!vendorItemId.isNullOrEmpty()) {
            activityNavigator.openProductDetail(productId)
        } else {
            reviewDealApiInteractor.requestCoupangSrl(vendorItemId)
        }
    }

    override fun showImageDialog(imageDialogVO: ReviewImageDialogVO?, message: String?) {
        // With no completion action in the model, the action defaults to going to review home.
        val actionType = model().completePostAction?.actionType ?: ReviewCompletePostActionType.MOVE_TO_REVIEW_HOME
        when (actionType) {
            ReviewCompletePostActionType.REMAIN_WITH_RELOAD -> {
                view().showSnackBar(message, ReviewSnackBarIconType.YELLOW_STAR)
                loadListData()
            }
            // Unlike REMAIN_WITH_RELOAD, this case shows content without starting a new list load.
            ReviewCompletePostActionType.REMAIN_WITH_LATEST_RELOAD -> {
                view().showSnackBar(message, ReviewSnackBarIconType.YELLOW_STAR)
                view().showContent()
            }
            ReviewCompletePostActionType.MOVE_TO_REVIEW_HOME -> {
                activityNavigator.openReviewHome(1, imageDialogVO, message, null)
                view().dismissDialog()
            }
            else -> {
                activityNavigator.openReviewHome(1, imageDialogVO, message, null)
                view().dismissDialog()
            }
        }
    }

    /**
     * Ignored unless dynamic one-click is on. The button appears only when show is true, the
     * button is visible and nothing is loading; it is the write button when the review ID is
     * missing and the modify button otherwise.
     */
    override fun onSwipeRefreshChanged(show: Boolean) {
        if (!model().isDynamicOneClickEnabled) {
            return
        }
        val enableButton = model().isVisible && !model().isLoading2
        if (show && enableButton) {
            val writeInfo = model().writableInfo
            val reviewButton = writeInfo?.writeReviewButton
            val modifyButton = writeInfo?.modifyReviewButton
            view().showTitle(if (model().isReviewIdMissing) reviewButton else modifyButton)
        } else {
            view().showRetry()
        }
    }

    override fun onRetry() {
        activityNavigator.openReviewFilter(
            model().intentReviewData.productId,
            model().intentReviewData.vendorId,
            model().intentReviewData.roleCode
        )
    }

    /**
     * The log includes the review's index and the total element count from the current page info.
     */
    fun voteHelpful(reviewId: String?, useful: Boolean, reviewIndex: Int) {
        reviewHelpfulApiInteractor.requestRecommend(reviewId, useful)
        ReviewProductReviewListLogInteractor.logUsefulClick(
            useful,
            model().intentReviewData.productId,
            reviewId,
            reviewIndex.toString(),
            model().pageInfo.totalElements.toString(),
            model().intentReviewData.target
        )
    }

    /**
     * Replaces page info with a fresh PageInfo, so scrollToNextPage and impression logging start
     * from its defaults.
     */
    override fun onExpandClick() {
        model().pageInfo = PageInfo()
    }

    /**
     * Called after request code 16 is handled; does nothing for products without surveys.
     */
    fun loadSummaryByProduct(productId: String) {
        if (!model().intentReviewData.isSurveyAvailable) {
            return
        }
        reviewSummaryApiInteractor.loadSurveySummary(productId)
    }

    override fun onItemClick(itemId: String) {
        // Both params request page 0 with the vendor item offset. A non-empty itemId also adds the
        // item and the extra filter type from the latest summary, which is null when no summary
        // has arrived.
        val param = if (StringUtil.isEmpty(itemId)) {
            ReviewListParam.getInstance(
                model().intentReviewData.productId,
                model().intentReviewData.reviewCategoryId,
                model().selectedRatingList,
                ReviewConstants.SortType.SORT_BY_RECOMMEND == model().selectedSortType,
                0,
                model().intentReviewData.isSurveyAvailable,
                model().intentReviewData.roleCode,
                model().intentReviewData.vendorId,
                model().originalVendorItemId
            )
        } else {
            ReviewListParam.getInstance(
                model().intentReviewData.productId,
                model().intentReviewData.reviewCategoryId,
                model().selectedRatingList,
                ReviewConstants.SortType.SORT_BY_RECOMMEND == model().selectedSortType,
                0,
                model().intentReviewData.isSurveyAvailable,
                model().intentReviewData.roleCode,
                model().intentReviewData.vendorId,
                model().originalVendorItemId,
                itemId,
                model().latestReviewSummaryVO?.reviewExtraFilter?.type
            )
        }
        clearSelectedReview()
        reviewListInteractor.loadReviewOptions(param)
    }

    override fun onScrollTop() {
        latencyTrackerInteractor.cancelTracking()
    }

    /**
     * Impressions are updated only with a non-null adapter and at least one visible position.
     */
    override fun bindAdapter(reviewListAdapter: ReviewListAdapter?, visiblePositionList: List<Int>?) {
        if (reviewListAdapter != null && !visiblePositionList.isNullOrEmpty()) {
            reviewListLogInteractor.updateImpressions(reviewListAdapter, visiblePositionList, model().pageInfo)
        }
    }

    /**
     * A positive product ID opens the stored review item if one exists, otherwise the vendor item.
     * A zero or negative ID opens the listing page instead. The stored item is cleared in every
     * case so that it cannot affect a later reply.
     */
    fun handleSrlResponse(response: Any?) {
        if (response is CoupangSrlVO) {
            if (response.productId > 0) {
                val item = model().selectedReviewItem
                if (item != null) {
                    view().openReviewDetail(item)
                } else {
                    view().openVendorItem(response.productId.toString(), response.vendorItemPackageId)
                }
            } else {
                activityNavigator.openSrlPage(response.coupangSrl.toString())
            }
            model().selectedReviewItem = null
        }
    }

    /**
     * Routes by request code: 28 to the listing reply, 53 to writable data, 14 stores review
     * content by key and reloads the summary, 15 shows the helpful result and its score text, 16
     * updates the header and then loads the survey summary, 17 binds header data, and other codes
     * are ignored. Any exception thrown while handling shows the failure state.
     */
    fun handleResponse(response: Any?, requestCode: Int) {
        try {
            when (requestCode) {
                28 -> handleSrlResponse(response)
                53 -> handleWritableResponse(response)
                14 -> {
                    if (response is ReviewContentVO) {
                        view().putData(response.key, response)
                        loadReviewSummary()
                    }
                }
                15 -> {
                    if (response is ReviewHelpfulVO) {
                        view().showHelpful(response)
                        view().showMessage(response.gainedScoreText)
                    }
                }
                16 -> {
                    view().updateHeader(response)
                    loadSummaryByProduct(model().intentReviewData.productId)
                }
                17 -> view().bindHeaderData(response)
                else -> {}
            }
        } catch (e: Exception) {
            view().showEmptyState(true, EmptyView.LoadStatus.FAIL)
            L.d(
                ProductReviewListPresenterV2::class.java.simpleName,
                e.message
            )
        }
    }

    override fun onRequestStarted(onProgress: Boolean) {
    }

    /**
     * Also called from goBack before filters are reset, so impressions from the filtered list are
     * flushed first.
     */
    override fun onSellerEvaluationClick() {
        reviewListLogInteractor.flushImpressions(model().pageInfo)
    }

    override fun onHeaderClick() {
        // Passes the intent's default tab to the view.
        view().selectTab(model().intentReviewData.defaultTab)
    }
}
