/*
 * Drives a paged list of video reviews. setApiAndLoad stores the first page URI and starts a load,
 * onPageSnapped asks for the next page when the user reaches the last item, and the load
 * interactor reports back through the Callback methods. Two flags track first-page and next-page
 * loads; onPageLoadEmpty sets them and finishPageLoad clears them. Loaded pages go into the model,
 * which holds the items, the next page URI and the login state, and then to the view, while
 * impressions and scroll depth are logged through the log interactor.
 */
package com.telvilia.mobile.domain.review.mvp.presenter

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.domain.review.common.model.ReviewCommon
import com.telvilia.mobile.domain.review.common.model.dto.ProductVideoReviewItemVO
import com.telvilia.mobile.domain.review.common.model.dto.ProductVideoReviewListVO
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.mvp.interactor.api.common.VideoReviewPageLoadInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.logging.VideoReviewPageLogInteractor
import com.telvilia.mobile.domain.review.mvp.model.VideoReviewPagerModel
import com.telvilia.mobile.domain.review.mvp.view.VideoReviewPagerView
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class VideoReviewPagerPresenter(
    private val navigator: ReviewNavigator,
    private val deviceUserLazy: ModuleLazy<DeviceUser>,
    private val pageLoadInteractor: VideoReviewPageLoadInteractor,
    private val pageLogInteractor: VideoReviewPageLogInteractor
) : MvpBasePresenterModel<VideoReviewPagerView, VideoReviewPagerModel>(), VideoReviewPageLoadInteractor.Callback {

    /**
     * firstPageLoading is checked in loadPageIfIdle and nextPageLoading in onPageSnapped, so a
     * load already running is not started again.
     */
    private var firstPageLoading = false
    private var nextPageLoading = false

    override fun createModel(): VideoReviewPagerModel = VideoReviewPagerModel()

    fun setApiAndLoad(api: String) {
        model.nextPageUri = api
        model.nextPageUri?.loadPageIfIdle()
    }

    fun stopLogging() {
        resetPageLog()
    }

    fun logSdpClick(sdpLogging: LoggingVO?) {
        pageLogInteractor.logClick(sdpLogging)
        mvpView.pauseVideo()
    }

    fun onReviewerClick(reviewerId: Long, reviewerNickName: String) {
        mvpView.pauseVideo()
        if (ReviewCommon.isOwnReview(reviewerId.toString())) {
            // For the user's own reviews, the model's isLoaded flag decides between the login
            // screen and my reviews.
            if (!model.isLoaded) {
                navigator.openLogin()
            } else {
                navigator.openMyReview()
            }
        } else {
            navigator.openReviewerProfile(reviewerNickName, reviewerId.toString())
        }
    }

    fun onPageSnapped(snapPagePosition: Int) {
        // Example: with reviewCount 10, snapping to position 9 requests the next page. While a
        // next page is loading, the snap is ignored; with 0 reviews, position 0 already passes the
        // check.
        if (!nextPageLoading && snapPagePosition >= model.reviewCount - 1) {
            pageLoadInteractor.reloadVideoReviews(model.nextPageUri, this)
        }
    }

    fun logPageSelected(currentPage: Int) {
        pageLogInteractor.logScrollDepth(currentPage)
    }

    fun logExpand(isExpanded: Boolean, logging: LoggingVO?) {
        if (isExpanded) {
            pageLogInteractor.logClick(logging)
        }
    }

    fun resetVideoPosition(pageIndex: Int) {
        // getOrNull ignores an index outside the list.
        model.reviewItems.getOrNull(pageIndex)?.let {
            it.currentVideoPosition = 0
        }
    }

    fun onResume() {
        model.setLoggedIn(deviceUserLazy.get().isLoggedIn)
    }

    fun reloadPage() {
        model.nextPageUri?.loadPageIfIdle()
    }

    /**
     * The receiver is the page URI, and the qualified this passes the presenter as the callback.
     */
    private fun String.loadPageIfIdle() {
        if (!firstPageLoading) {
            pageLoadInteractor.loadVideoReviews(this, this@VideoReviewPagerPresenter)
        }
    }

    override fun onPageLoadStarted(isFirstPage: Boolean) {
        finishPageLoad(isFirstPage, true)
    }

    /**
     * Sets the flag matching the page kind and shows the matching loading indicator.
     */
    override fun onPageLoadEmpty(isFirstPage: Boolean) {
        if (isFirstPage) {
            firstPageLoading = true
            mvpView.showLoading()
        } else {
            nextPageLoading = true
            mvpView.showNextPageLoading()
        }
    }

    override fun onPageLoaded(data: ProductVideoReviewListVO?, isFirstPage: Boolean) {
        // The first page replaces the list. A later page first flushes pending impressions, then
        // appends the new items and logs them. In both cases a null next page URI tells the view
        // there are no more pages.
        if (isFirstPage) {
            bindFirstPage(data)
        } else {
            resetPageLog()
            val appendReviews: List<ProductVideoReviewItemVO> = model.appendReviews(data)
            pageLogInteractor.setNextPageLogging(data)
            mvpView.addReviewItems(appendReviews)
        }
        mvpView.setHasNextPage(model.nextPageUri != null)
        finishPageLoad(isFirstPage)
    }

    override fun onPageLoadFailed(isFirstPage: Boolean) {
        finishPageLoad(isFirstPage)
    }

    /**
     * hasError reaches the view only for the first page.
     */
    private fun finishPageLoad(isFirstPage: Boolean, hasError: Boolean = false) {
        if (isFirstPage) {
            firstPageLoading = false
            mvpView.hideLoading(hasError)
        } else {
            nextPageLoading = false
            mvpView.hideNextPageLoading()
        }
    }

    private fun bindFirstPage(data: ProductVideoReviewListVO?) {
        // applyFocusedPage must run first, because the auto-play count, title and items are read
        // from the model after it. The view scrolls to the focused item only when data is present.
        model.applyFocusedPage(data)
        model.setLoggedIn(deviceUserLazy.get().isLoggedIn)
        mvpView.setMaxAutoPlayCount(model.maxAutoPlayCount)
        mvpView.setTitle(model.titleAttributes)
        mvpView.setReviewItems(model.reviewItems)
        data?.let {
            mvpView.scrollToPosition(it.focusedItemIndex)
        }
        pageLogInteractor.onPageLoaded(data)
    }

    private fun resetPageLog() {
        pageLogInteractor.logPendingImpression()
    }
}
