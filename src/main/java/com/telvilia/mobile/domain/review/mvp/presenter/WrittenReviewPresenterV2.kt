/*
 * Runs the screen that lists one member's written reviews: it loads pages, turns API answers into
 * view updates, handles taps on reviews and tracks load latency. Data flows from loadListData
 * through the written-review interactor back into onResponseReceived, which hands non-null results
 * to handleResponse; that method picks a branch by request code and updates the view. The four API
 * interactors only report back after attachView makes this presenter their callback. The model
 * holds the shared state: isActive decides between login and the real action, selectedReviewItem
 * carries a tapped review across the SRL request, productId feeds helpful logging, and
 * scrollOffset builds up scroll distance.
 */
package com.telvilia.mobile.domain.review.mvp.presenter

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.EmptyView.LoadStatus
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.common.ReviewABTest
import com.telvilia.mobile.domain.review.common.model.ReviewCommon
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.model.dto.CoupangSrlVO
import com.telvilia.mobile.domain.review.model.dto.ReviewListInfoVO
import com.telvilia.mobile.domain.review.model.dto.ReviewerReviewListVO
import com.telvilia.mobile.domain.review.mvp.WrittenReviewContract
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewApiInteractorCallback
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDetailApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewHelpfulApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewWrittenApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewProductReviewListLogInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWrittenLogInteractor
import com.telvilia.mobile.domain.review.mvp.model.PageInfo
import com.telvilia.mobile.domain.review.mvp.model.WrittenReviewModel
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.BasicNameValuePair
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.tti.TtiLogger
import kotlin.math.abs

class WrittenReviewPresenterV2(
    private val memberId: String,
    private val deviceUser: DeviceUser,
    activityNavigator: ReviewNavigator,
    reviewWrittenApiInteractor: ReviewWrittenApiInteractor,
    reviewListLogInteractor: ReviewListLogInteractor,
    reviewDetailApiInteractor: ReviewDetailApiInteractor,
    reviewDealApiInteractor: ReviewDealApiInteractor,
    reviewHelpfulApiInteractor: ReviewHelpfulApiInteractor,
    latencyTrackerInteractor: LatencyTrackerInteractor,
) : MvpBasePresenterModel<WrittenReviewContract.View, WrittenReviewModel>(), WrittenReviewContract.Presenter, ReviewApiInteractorCallback {

    private val reviewNavigator: ReviewNavigator = activityNavigator
    private val writtenApiInteractor: ReviewWrittenApiInteractor = reviewWrittenApiInteractor
    private val listLogInteractor: ReviewListLogInteractor = reviewListLogInteractor
    private val detailApiInteractor: ReviewDetailApiInteractor = reviewDetailApiInteractor
    private val dealApiInteractor: ReviewDealApiInteractor = reviewDealApiInteractor
    private val helpfulApiInteractor: ReviewHelpfulApiInteractor = reviewHelpfulApiInteractor
    private val latencyTrackerInteractor: LatencyTrackerInteractor = latencyTrackerInteractor

    /**
     * Properties initialize in declaration order before this block runs, so startTracking sees the
     * assigned latency tracker; this block must stay below those declarations.
     */
    init {
        setModel(createModel())
        startTracking()
    }

    /**
     * Every interactor reports through this presenter's ReviewApiInteractorCallback methods, so
     * responses reach the view only after the view is attached here.
     */
    override fun attachView(view: WrittenReviewContract.View) {
        super.attachView(view)
        this.writtenApiInteractor.callback = this
        this.detailApiInteractor.callback = this
        this.dealApiInteractor.callback = this
        this.helpfulApiInteractor.callback = this
    }

    override fun onNetworkError(requestCode: Int) {
        view().showEmptyState(true, LoadStatus.FAIL)
    }

    /**
     * Only the refresh spinner is cleared and a generic load-failure message shown; the list and
     * empty state are left as they are.
     */
    override fun onApiError(errorMessage: String?, requestCode: Int) {
        view().setRefreshing(false)
        view().showMessage(ReviewCommon.getAppString(R.string.temporary_load_fail))
    }

    override fun onRequestStarted(onProgress: Boolean) {
        // no-op
    }

    override fun isReady(): Boolean = super.isReady()

    /**
     * A null result shows the failure empty state and stops here. A non-null result flagged with
     * an error shows errorMessage and then still goes through handleResponse.
     */
    override fun onResponseReceived(
        result: Any?,
        requestVO: HttpRequestVO?,
        requestCode: Int,
        hasError: Boolean,
        errorMessage: String?,
    ) {
        view().setRefreshing(false)
        if (result == null) {
            view().showEmptyState(true, LoadStatus.FAIL)
        } else if (hasError) {
            view().showMessage(errorMessage)
        }
        if (result == null) {
            return
        }
        handleResponse(result, requestCode)
    }

    override fun onViewStopped() {
        latencyTrackerInteractor.stopTracking()
    }

    override fun onDestroy() {
        writtenApiInteractor.cancelProcess()
        super.onDestroy()
    }

    /**
     * Impression logging is skipped when no positions are visible, so an empty or null list never
     * reaches the log interactor.
     */
    override fun bindAdapter(reviewListAdapter: ReviewListAdapter?, visiblePositionList: List<Int>?) {
        if (visiblePositionList.isNullOrEmpty()) {
            return
        }
        listLogInteractor.updateImpressions(reviewListAdapter, visiblePositionList, model().pageInfo)
    }

    override fun getTtiLogger(): TtiLogger {
        return latencyTrackerInteractor.ttiLogger
    }

    override fun onListReloaded() {
        latencyTrackerInteractor.markReloaded()
    }

    override fun onScrollTop() {
        latencyTrackerInteractor.markScrolledTop()
    }

    /**
     * Refreshes the login flag that the report, helpful and write-review handlers check before
     * acting.
     */
    override fun onLoadMore() {
        model().isActive = deviceUser.isLoggedIn()
    }

    /**
     * With showLoading false, the pull-to-refresh spinner is stopped at once and the content is
     * hidden. A request tag is created and its tracking started, and the tracker's interceptors
     * are set before loadWrittenReviews so the request goes out with them attached.
     */
    override fun loadListData(pageIndex: Int, showLoading: Boolean) {
        if (!showLoading) {
            view().setRefreshing(false)
        }
        view().setContentVisible(showLoading)
        val partialResult = latencyTrackerInteractor.createRequestTag()
        latencyTrackerInteractor.startRequestTracking(partialResult, null)
        writtenApiInteractor.setInterceptors(latencyTrackerInteractor.getInterceptors())
        writtenApiInteractor.loadWrittenReviews(model().memberId, pageIndex)
    }

    /**
     * Scroll deltas add up in either direction until their absolute sum reaches 1000; for example
     * 400 + 700 = 1100 shows the header and resets the offset to 0, and so does -600 + -500.
     */
    override fun onScrolled(dy: Int) {
        model().scrollOffset = model().scrollOffset + dy
        if (abs(model().scrollOffset) >= 1000) {
            view().setHeaderVisible(true)
            model().scrollOffset = 0
        }
    }

    override fun onAttachmentsChanged(position: Int, reviewAttachmentInfoList: List<ReviewAttachmentInfoVO>) {
        reviewNavigator.openAttachmentViewer(position, reviewAttachmentInfoList)
    }

    /**
     * The review is stored before navigation so that handleSrlResponse can open its detail if an
     * SRL lookup is needed. Navigation always happens, but click logging is skipped for negative
     * product ids.
     */
    override fun onReviewContentClick(reviewContent: ReviewContentVO?) {
        model().selectedReviewItem = reviewContent
        if (reviewContent != null) {
            openReviewDetail(reviewContent.productId.toString(), reviewContent.vendorItemId.toString())
            if (reviewContent.productId < 0L) {
                return
            }
            ReviewWrittenLogInteractor.logMyReviewProductClick(
                reviewContent.productId.toString(),
                reviewContent.vendorItemId.toString(),
                reviewContent.reviewId.toString(),
            )
            ReviewProductReviewListLogInteractor.logProductClick(
                reviewContent.productId.toString(),
                reviewContent.vendorItemId.toString(),
                reviewContent.reviewId.toString(),
            )
        }
    }

    /**
     * Null or empty ids are ignored. A user who is not active is sent to login with the
     * "reportPage" target and the review id, and an active user gets the report page with a single
     * reviewId parameter.
     */
    override fun onReviewClick(reviewId: String?) {
        if (reviewId.isNullOrEmpty()) {
            return
        }
        if (!model().isActive) {
            reviewNavigator.openLoginForReport("reportPage", reviewId)
        } else {
            val params = arrayListOf<BasicNameValuePair>()
            params.add(BasicNameValuePair("reviewId", reviewId))
            view().openReportPage(params)
            ReviewProductReviewListLogInteractor.logDefaultReportClick()
        }
    }

    /**
     * productId is stored in the model because onReviewHelpful reads it from there for logging,
     * including when it is called later from the login flow.
     */
    override fun onHelpfulClick(productId: String, reviewId: String, useful: Boolean) {
        model().productId = productId
        if (model().isActive) {
            onReviewHelpful(reviewId, useful)
        } else {
            reviewNavigator.openLoginForHelpful(reviewId, useful)
        }
    }

    override fun onReviewHelpful(reviewId: String, useful: Boolean) {
        helpfulApiInteractor.requestRecommend(reviewId, useful)
        ReviewWrittenLogInteractor.logUsefulReviewClick(model().productId, reviewId, useful)
    }

    /**
     * Fetches the review's current content. The ReviewContentVO answer (code 14) is passed to the
     * view keyed by its reviewId.
     */
    override fun onReviewDelete(reviewId: String) {
        if (reviewId.isEmpty()) {
            return
        }
        detailApiInteractor.requestReview(reviewId)
    }

    /**
     * A null or empty reviewId stops the action, even before the login check.
     */
    override fun onWriteReviewClick(productId: String?, vendorItemId: String?, reviewId: String?, fromMyCoupang: Boolean) {
        if (reviewId.isNullOrEmpty()) {
            return
        }
        if (!model().isActive) {
            reviewNavigator.openLogin()
        } else {
            reviewNavigator.openReviewWrite(productId, reviewId, fromMyCoupang, vendorItemId)
        }
    }

    override fun playVideo(videoUrl: String?, isPortrait: Boolean, reviewId: String?) {
        if (ReviewABTest.isVideoEnabled()) {
            reviewNavigator.openVideoPlayer(videoUrl, isPortrait, reviewId)
        }
    }

    /**
     * Each presenter starts with a fresh model for this member, a page size of 100 and an empty
     * PageInfo.
     */
    override fun createModel(): WrittenReviewModel {
        return WrittenReviewModel().apply {
            memberId = this@WrittenReviewPresenterV2.memberId
            pageSize = 100
            pageInfo = PageInfo()
        }
    }

    /**
     * Appends the page's content items to the caller's list and returns the reviews object, so the
     * caller can still read its metadata.
     */
    private fun extractReviewList(response: ReviewerReviewListVO, reviewList: MutableList<Any>): ReviewListInfoVO {
        val reviewsVO = response.reviews
        reviewList.addAll(reviewsVO.content)
        return reviewsVO
    }

    /**
     * Request codes are 26 for a review page, 15 for a helpful vote, 14 for one review's content
     * and 28 for an SRL lookup. Other codes and responses of an unexpected type are ignored
     * without any effect. Any exception inside a branch shows the failure empty state and is
     * logged.
     */
    fun handleResponse(response: Any?, requestCode: Int) {
        when (requestCode) {
            26 -> {
                try {
                    if (response is ReviewerReviewListVO) {
                        val reviewList = mutableListOf<Any>()

                        // Step 1: Extract review list
                        val reviewsVO = extractReviewList(response, reviewList)

                        // Step 2: Update page info from the list metadata
                        model().pageInfo.updateFromMetaData(reviewsVO.metadata)

                        // Step 3: Bind data
                        view().bindPage(model().pageInfo, reviewsVO.metadata.currentPage, reviewList)
                    }
                } catch (e: Exception) {
                    view().showEmptyState(true, LoadStatus.FAIL)
                    L.d(WrittenReviewPresenterV2::class.java.simpleName, e.message)
                }
            }
            // The helpful result always goes to the view, and a toast follows only when
            // gainedScoreText is not empty.
            15 -> {
                try {
                    if (response is ReviewHelpfulVO) {
                        view().showHelpful(response)
                        if (response.gainedScoreText.length > 0) {
                            view().showMessage(response.gainedScoreText)
                        }
                    }
                } catch (e: Exception) {
                    view().showEmptyState(true, LoadStatus.FAIL)
                    L.d(WrittenReviewPresenterV2::class.java.simpleName, e.message)
                }
            }
            14 -> {
                try {
                    if (response is ReviewContentVO) {
                        val reviewContent = response
                        view().putData(reviewContent.reviewId.toString(), reviewContent)
                    }
                } catch (e: Exception) {
                    view().showEmptyState(true, LoadStatus.FAIL)
                    L.d(WrittenReviewPresenterV2::class.java.simpleName, e.message)
                }
            }
            28 -> {
                try {
                    handleSrlResponse(response)
                } catch (e: Exception) {
                    view().showEmptyState(true, LoadStatus.FAIL)
                    L.d(WrittenReviewPresenterV2::class.java.simpleName, e.message)
                }
            }
        }
    }

    /**
     * With a non-empty vendorItemId the product page opens directly. Otherwise an SRL lookup is
     * requested, and its CoupangSrlVO answer is resolved in handleSrlResponse.
     */
    fun openReviewDetail(productId: String?, vendorItemId: String?) {
        if (!vendorItemId.isNullOrEmpty()) {
            this.reviewNavigator.openProductDetail(productId)
        } else {
            this.dealApiInteractor.requestCoupangSrl(vendorItemId)
        }
    }

    /**
     * A positive productId opens the stored review's detail if one was tapped, and otherwise opens
     * the vendor item. A productId of zero or less falls back to deal detail by coupangSrl. The
     * stored review is cleared after any CoupangSrlVO, so it cannot leak into a later lookup.
     */
    fun handleSrlResponse(response: Any?) {
        if (response is CoupangSrlVO) {
            if (response.productId > 0L) {
                if (model().selectedReviewItem != null) {
                    view().openReviewDetail(model().selectedReviewItem!!)
                } else {
                    view().openVendorItem(response.productId.toString(), response.getVendorItemPackageId())
                }
            } else {
                reviewNavigator.openDealDetail(response.coupangSrl.toString())
            }
            model().selectedReviewItem = null
        }
    }

    /**
     * The tracker is initialized, given the screen name and then started, in that order, once per
     * presenter from init. onViewStopped stops it.
     */
    fun startTracking() {
        latencyTrackerInteractor.initialize()
        latencyTrackerInteractor.setScreenName("user_reviews")
        latencyTrackerInteractor.start()
    }
}
