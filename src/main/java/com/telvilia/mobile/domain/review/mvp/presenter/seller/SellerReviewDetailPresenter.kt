/*
 * Drives a seller review detail screen. Attaching a view builds a filtered URL and asks the
 * interactor for the first page, whose callback replaces the model's header and items and renders
 * them. Scrolling near the end requests later pages with the model's next-page key, and those
 * results are appended. The presenter also opens attachments, pending report links and popups, and
 * forwards impression and scroll events to the logger.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.seller

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.model.dto.SellerReviewDetailVO
import com.telvilia.mobile.domain.review.model.dto.SellerReviewEntity
import com.telvilia.mobile.domain.review.mvp.interactor.api.seller.SellerReviewInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.seller.SellerReviewUrlProvider
import com.telvilia.mobile.domain.review.mvp.interactor.logging.seller.SellerReviewLogger
import com.telvilia.mobile.domain.review.mvp.model.seller.SellerReviewDataStore
import com.telvilia.mobile.domain.review.mvp.model.seller.SellerReviewDetailModel
import com.telvilia.mobile.domain.review.mvp.view.seller.SellerReviewDetailView
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil

class SellerReviewDetailPresenter(
    private val dataStore: SellerReviewDataStore,
    private val urlProvider: SellerReviewUrlProvider,
    private val reviewInteractor: SellerReviewInteractor,
    private val logger: SellerReviewLogger
) : MvpBasePresenterModel<SellerReviewDetailView, SellerReviewDetailModel>(),
    SellerReviewInteractor.ContentCallback, SellerReviewInteractor.NextContentCallback {

    override fun createModel(): SellerReviewDetailModel = SellerReviewDetailModel()

    fun logImpression() {
        logger.logImpression()
    }

    fun loadFirstPage() {
        val url = urlProvider.provide(filterGroups = getModel().filterGroups)
        reviewInteractor.loadContent(url, this)
    }

    fun refresh() {
        // Resets the logger's maximum scroll position and sets hasMore again, so clearLoadingMore
        // acts once more after the reload.
        logger.resetMaxPosition()
        getModel().hasMore = true
        loadFirstPage()
    }

    fun onScrolledToPosition(lastPosition: Int) {
        // The position is logged before any early return, so it is tracked even after the last
        // page.
        logger.updateMaxPosition(lastPosition)
        val nextPageKey = getModel().nextPageKey
        // A null or empty key means no further page exists, so no request is made.
        if (nextPageKey.isNullOrEmpty()) {
            return
        }
        // Request the next page once the last visible item is within 10 items of the end
        if (lastPosition >= getModel().items.size - 10) {
            val url = urlProvider.provide(nextPageKey, getModel().filterGroups)
            reviewInteractor.loadNextContent(url, this)
        }
    }

    fun showAttachmentsAt(entity: SellerReviewEntity, index: Int) {
        val attachments = entity.attachments
        // Negative indexes are rejected here, and the upper bound is checked by isValidIndex
        // against the mapped list.
        if (attachments.isNullOrEmpty() || index < 0) {
            return
        }
        val infos = attachments.map { toAttachmentInfo(it) }
        if (CollectionUtil.isValidIndex(infos, index)) {
            getView().showAttachments(infos, index)
        }
    }

    fun showPopupInfo() {
        getModel().popupInfo?.let { getView().showPopup(it) }
    }

    /**
     * Logged-out users go straight to the review. For a logged-in user the click acts only when a
     * report URL is pending for this exact review id.
     */
    fun onReviewSelected(reviewId: String) {
        if (!dataStore.isLoggedIn()) {
            getView().openReview(reviewId)
            return
        }
        if (StringUtil.isNotEmpty(dataStore.reportData.currentReportUrl) && StringUtil.isNotEmpty(reviewId)
            && reviewId == dataStore.reportData.currentReportReviewId) {
            // The stored URL is resolved through the interactor before opening. The report data is
            // then cleared, so a later click on the same review no longer matches.
            getView().openUrl(reviewInteractor.resolveUrl(dataStore.reportData.currentReportUrl))
            dataStore.clearReportData()
            logger.logReportClick(reviewId)
        }
    }

    /**
     * Records the pending report target that onReviewSelected consumes.
     */
    fun setReportInfo(reportUrl: String, reviewId: String) {
        val reportData = dataStore.reportData
        reportData.currentReportUrl = reportUrl
        reportData.currentReportReviewId = reviewId
    }

    fun displayReview(entity: SellerReviewEntity) {
        getView().showReview(entity)
    }

    fun handleEntity(entity: SellerReviewEntity) {
    }

    fun logImpressionIfNeeded() {
        if (getModel().hasHeader()) {
            logger.logDetailPage()
        }
    }

    /**
     * The header is shown only when present, but items are always passed to the view, even when
     * the list is empty.
     */
    protected fun showContent() {
        getModel().header?.let { getView().showHeader(it) }
        getView().showItems(getModel().items)
    }

    override fun attachView(view: SellerReviewDetailView) {
        super.attachView(view)
        loadFirstPage()
    }

    override fun onContentLoaded(response: SellerReviewDetailVO) {
        getModel().header = response.header
        getModel().setNextPageKey(response.content?.nextPageKey)
        // The first page replaces earlier items, unlike onNextContentLoaded, which appends.
        getModel().items.clear()
        getModel().addItems(response.content?.reviews)
        showContent()
        clearLoadingMore()
        logger.setHeader(response.header)
        logger.logDetailPage()
    }

    override fun onContentFailed() {
        getView().hideLoading()
    }

    override fun onNextContentLoaded(response: SellerReviewDetailVO) {
        getModel().setNextPageKey(response.content?.nextPageKey)
        getModel().addItems(response.content?.reviews)
        showContent()
    }

    override fun onNextContentFailed() {
    }

    /**
     * Acts once per load cycle, because within this class hasMore is set back to true only by
     * refresh.
     */
    private fun clearLoadingMore() {
        if (getModel().hasMore) {
            getModel().hasMore = false
            getView().showLoading()
        }
    }

    /**
     * Maps an image to the attachment viewer's fields: thumbnail, full-size URL and caption text.
     */
    private fun toAttachmentInfo(image: ImageVO) = ReviewAttachmentInfoVO().apply {
        imgSrcThumbnail = image.thumbnailUrl
        imgSrcOrigin = image.url
        caption = image.text
    }

    companion object
}
