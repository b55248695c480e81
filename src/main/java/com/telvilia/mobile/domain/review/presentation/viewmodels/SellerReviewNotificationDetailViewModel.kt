/*
 * Drives the seller review notification detail screen. The init block subscribes to a stream of
 * notification content; each item is stored in the model, published through content, and logged as
 * a page view. loadDetail starts the load use case and discards its success value, so content
 * reaches the screen only through that subscription, while a load failure emits a one-off event on
 * events. setNetworkProgressHandler must be called before loadDetail, because loadDetail reads
 * that handler. Image taps and reviewer-page taps push navigation events into the router stream,
 * which observers read through routerLiveData.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewnotificationdetail.LoadSellerReviewNotificationDetailUseCase
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewnotificationdetail.SubscribeSellerReviewNotificationDetailUseCase
import com.telvilia.mobile.domain.review.dto.SellerReviewNotificationContentVO
import com.telvilia.mobile.domain.review.monitoring.logger.SellerReviewNotificationDetailLogger
import com.telvilia.mobile.domain.review.presentation.model.SellerReviewNotificationDetailModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStream
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.arch.toLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SellerReviewNotificationDetailViewModel @Inject constructor(
    private val loadReviewDetailUseCase: LoadSellerReviewNotificationDetailUseCase,
    subscribeReviewDetailUseCase: SubscribeSellerReviewNotificationDetailUseCase,
    private val logger: SellerReviewNotificationDetailLogger,
    private val reviewRouterStateMapper: ReviewRouterStateMapper,
    private val model: SellerReviewNotificationDetailModel
) : AutoDisposeViewModel() {

    private val contentLiveData = MutableLiveData<SellerReviewNotificationContentVO>()
    val content: LiveData<SellerReviewNotificationContentVO> = contentLiveData

    private val eventLiveData = MutableLiveEvent<Unit>()
    val events: LiveEvent<Unit> = eventLiveData

    private val routerStream = ReviewRouterStream()
    val routerLiveData = routerStream().toLiveData()

    /**
     * This is lateinit, so calling loadDetail before setNetworkProgressHandler throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var networkProgressHandler: NetworkProgressHandler

    init {
        // AutoDispose ties the subscription to lifecycleScopeProvider so it is disposed with the
        // view model. The error consumer is empty, so a stream error produces no UI update.
        subscribeReviewDetailUseCase(VoidRequest)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({
                // The model is written before the LiveData, so logPageViewIfNeeded and
                // moveToCaptionImage already see the content that observers are receiving.
                model.content = it
                contentLiveData.value = it
                logger.logPageView(model.productId, model.sellerReviewId)
            }, {})
    }

    private fun ignoreSuccess() {}

    /**
     * Copies the thumbnail URL, the original URL and the caption text from the image into the
     * attachment form that the router mapper accepts.
     */
    private fun toAttachmentInfo(image: ImageVO): ReviewAttachmentInfoVO {
        return ReviewAttachmentInfoVO().apply {
            this.imgSrcThumbnail = image.thumbnailUrl
            this.imgSrcOrigin = image.url
            this.caption = image.text
        }
    }

    fun loadDetail() {
        loadReviewDetailUseCase(LoadSellerReviewNotificationDetailUseCase.Params(listOf(networkProgressHandler)))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({ ignoreSuccess() }, { eventLiveData.setEvent(Unit) })
    }

    /**
     * The init subscription already logs on every emission. This entry point skips logging until
     * the model holds content, so a page view is never logged with empty ids.
     */
    fun logPageViewIfNeeded() {
        if (model.hasContent()) {
            logger.logPageView(model.productId, model.sellerReviewId)
        }
    }

    /**
     * Does nothing when attachments are null or empty, or when the index is out of range. For
     * example, with 3 images, index 2 routes to the caption image screen, while index 3 or -1 is
     * ignored.
     */
    fun moveToCaptionImage(index: Int) {
        model.attachments
            ?.map(::toAttachmentInfo)
            ?.takeIf { it.isNotEmpty() && (index >= 0 && it.size > index) }
            ?.let {
                routerStream(reviewRouterStateMapper.mapMoveToCaptionImageDetailActivity(it, index))
            }
    }

    fun moveToMyReviewerPage() {
        routerStream(Event(ReviewRouterEvent.MoveToMyReviewerPage))
    }

    fun setNetworkProgressHandler(networkProgressHandler: NetworkProgressHandler) {
        this.networkProgressHandler = networkProgressHandler
    }
}
