/*
 * Drives a seller review detail screen from two result streams. The first-page stream replaces the
 * model's items and the next-page stream appends to them, and both republish screen state built
 * from the model's items and header. loadReviews, refresh and onListScrolled only start requests,
 * whose data returns through those streams. Navigation is pushed into routerStream and exposed as
 * routerState, while popup, refresh and error are one-shot events. setProgressHandler must run
 * before any load, because loadReviews reads the lateinit handler.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.data.sharedpref.SellerReviewDataStore
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.LoadNextSellerReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.LoadSellerReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.SubscribeNextSellerReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.SubscribeSellerReviewListUseCase
import com.telvilia.mobile.domain.review.dto.SellerReviewEntity
import com.telvilia.mobile.domain.review.dto.SellerReviewPopupInfoVO
import com.telvilia.mobile.domain.review.monitoring.logger.SellerReviewLogger
import com.telvilia.mobile.domain.review.presentation.model.SellerReviewDetailModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStream
import com.telvilia.mobile.domain.review.presentation.viewstate.sellerreview.SellerReviewDetailScreenUi
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.arch.toLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

@HiltViewModel
class SellerReviewDetailViewModel @Inject constructor(
    private val loadSellerReviewListUseCase: LoadSellerReviewListUseCase,
    subscribeSellerReviewListUseCase: SubscribeSellerReviewListUseCase,
    private val loadNextSellerReviewListUseCase: LoadNextSellerReviewListUseCase,
    subscribeNextSellerReviewListUseCase: SubscribeNextSellerReviewListUseCase,
    private val userDataStore: SellerReviewDataStore,
    private val model: SellerReviewDetailModel,
    private val logger: SellerReviewLogger,
    private val routerStateMapper: ReviewRouterStateMapper
) : AutoDisposeViewModel() {

    private val screenState = MutableLiveData<SellerReviewDetailScreenUi>()
    private val refreshEvent = MutableLiveEvent<Unit>()
    private val errorEvent = MutableLiveEvent<Unit>()
    private val popupEvent = MutableLiveEvent<SellerReviewPopupInfoVO>()
    private val routerStream = ReviewRouterStream()
    /**
     * Observes the same stream that the open methods invoke, so each mapped navigation state
     * pushed there reaches observers of getRouterState.
     */
    private val routerState = routerStream.invoke().toLiveData()
    /**
     * Reading this in loadReviews before setProgressHandler has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressHandler: NetworkProgressHandler
    /**
     * Keeps the in-flight next-page request so that repeated scroll callbacks do not start a
     * second one.
     */
    private var pendingLoad: Disposable? = null

    init {
        // The model's title field holds the next page key, which onListScrolled reads. Items are
        // cleared before adding, so a refresh replaces the list instead of growing it. Stream
        // errors are ignored.
        subscribeSellerReviewListUseCase(VoidRequest)
            .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
            .subscribe({ data ->
                model.setHeader(data.header)
                model.setTitle(data.content?.nextPageKey)
                model.getItems().clear()
                model.addItems(data.content?.reviews)

                screenState.value = SellerReviewDetailScreenUi(model.getItems(), model.getHeader())
                completeLoading()
                logger.setSellerDetail(data.header)
                logger.logPageView()
            }, { doNothing() })

        // Next pages append to the current items and replace the page key, and a null or empty key
        // stops further paging.
        subscribeNextSellerReviewListUseCase(VoidRequest)
            .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
            .subscribe({ response ->
                model.setTitle(response.content?.nextPageKey)
                model.addItems(response.content?.reviews)
                screenState.value = SellerReviewDetailScreenUi(model.getItems(), model.getHeader())
            }, { doNothing() })
    }

    fun getRefreshEvent(): LiveEvent<Unit> = refreshEvent

    fun getRouterState(): LiveData<Any> = routerState

    fun getScreenState(): LiveData<SellerReviewDetailScreenUi> = screenState

    fun getErrorEvent(): LiveEvent<Unit> = errorEvent

    fun getPopupEvent(): LiveEvent<SellerReviewPopupInfoVO> = popupEvent

    /**
     * Saves the report target; openSellerReport later opens the report only for the review id
     * stored here.
     */
    fun setReportData(reportUrl: String, reviewId: String) {
        userDataStore.getReportData().also {
            it.setCurrentReportUrl(reportUrl)
            it.setCurrentReportReviewId(reviewId)
        }
    }

    /**
     * Setting expanded makes the next first-page response fire the refresh event once, through
     * completeLoading.
     */
    fun refresh() {
        logger.resetLastVisiblePosition()
        model.setExpanded(true)
        loadReviews()
    }

    fun onListScrolled(currentLastVisiblePosition: Int) {
        logger.setLastVisiblePosition(currentLastVisiblePosition)
        val nextPageKey = model.getTitle()
        // Prefetches near the end of the list. For example, with 30 items any position from 20
        // upward loads more, and a null or empty key means there are no more pages.
        if (!nextPageKey.isNullOrEmpty() && currentLastVisiblePosition >= model.getItems().size - 10) {
            if (pendingLoad?.isDisposed() == false) return // 이전 요청이 끝나지 않음
            // Only the Disposable is kept; its data arrives through the next-page stream set up in
            // init.
            pendingLoad = loadNextSellerReviewListUseCase(LoadNextSellerReviewListUseCase.Params(nextPageKey, model.getFilterOptions())).subscribe()
        }
    }

    fun loadReviews() {
        // Success is ignored because the first-page stream delivers the data; a failure emits the
        // error event instead.
        loadSellerReviewListUseCase(LoadSellerReviewListUseCase.Params(model.getFilterOptions(), listOf(progressHandler)))
            .subscribe({ doNothing() }, { errorEvent.setEvent(Unit) })
    }

    fun logImpression() {
        logger.logListImpression()
    }

    fun logPageViewIfNeeded() {
        if (model.hasHeader()) {
            logger.logPageView()
        }
    }

    fun openImageDetail(entity: SellerReviewEntity, selectedPosition: Int) {
        // Exits early when there are no attachments or the position is negative. takeIf then also
        // requires the position to fall inside the mapped list, so three attachments accept
        // positions 0 to 2.
        if (entity.attachments.isNullOrEmpty() || selectedPosition < 0) return
        entity.attachments.map(::toAttachmentInfo)
            .takeIf { it.isNotEmpty() && selectedPosition >= 0 && it.size > selectedPosition }
            ?.let {
                routerStream.invoke(routerStateMapper.mapMoveToCaptionImageDetailActivity(it as ArrayList<ReviewAttachmentInfoVO>, selectedPosition))
            }
    }

    fun showPopup() {
        model.getPopupInfo()?.let {
            popupEvent.setEvent(it)
        }
    }

    fun openSellerProduct(entity: SellerReviewEntity) {
        // Both ids are turned into strings with toString before mapping to the product page route.
        routerStream.invoke(
            routerStateMapper.mapMoveToSellerProductDetailPage(
                entity.productId.toString(),
                entity.vendorItemId.toString()
            )
        )
    }

    fun openSellerReport(reviewId: String) {
        // A user who is not logged in is sent to the login route with the review id, and no report
        // opens.
        if (userDataStore.isLogin().not()) {
            routerStream.invoke(routerStateMapper.mapMoveToLoginPage(reviewId))
            return
        }
        val reportPageUrl = userDataStore.makeSellerReviewReportUrl()
        // The report page opens only when a URL can be built and the id matches the one saved by
        // setReportData. The saved data is then cleared, so a repeat tap without a new
        // setReportData does nothing.
        if (reportPageUrl != null
            && reviewId.isNotEmpty()
            && reviewId == userDataStore.getReportData().getCurrentReportReviewId()) {
            routerStream.invoke(routerStateMapper.mapMoveToSellerReportPage(reportPageUrl))
            userDataStore.clearReportData()
            logger.logReportClick(reviewId)
        }
    }

    fun setProgressHandler(networkProgressHandler: NetworkProgressHandler) {
        this.progressHandler = networkProgressHandler
    }

    /**
     * Copies the thumbnail URL, original URL and text caption from the image into a new attachment
     * info object.
     */
    private fun toAttachmentInfo(vo: ImageVO): ReviewAttachmentInfoVO {
        return ReviewAttachmentInfoVO().apply {
            setImgSrcThumbnail(vo.thumbnailUrl)
            setImgSrcOrigin(vo.url)
            setCaption(vo.text)
        }
    }

    private fun completeLoading() {
        // Only refresh sets expanded, so ordinary first-page emissions do not fire the refresh
        // event, and each refresh fires it once.
        if (model.isExpanded()) {
            model.setExpanded(false)
            refreshEvent.setEvent(Unit)
        }
    }

    private fun doNothing(): Unit = Unit

    companion object
}
