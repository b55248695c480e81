/*
 * Loads pages of images attached to reviews and publishes them as one-shot LiveEvents: the image
 * list, reset and scroll-to-top signals, the page token and errors. Each call passes its arguments
 * straight into the use case parameters. itemIndex 0 marks the first page, and the AI review image
 * A/B flags decide whether the extra reset, scroll and token events are sent. The subscription is
 * tied to the lifecycle scope.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import autodispose2.AutoDispose.autoDisposable

import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.review.domain.usecase.imagegallery.LoadReviewAttachedImageListUseCase
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewImageGalleryUiState
import com.telvilia.mobile.domain.review.presentation.viewstate.createDefaultView
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.platform.rds.theme.Theme

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ReviewImageGalleryViewModel @Inject constructor(
    private val loadReviewAttachedImageListUseCase: LoadReviewAttachedImageListUseCase
) : AutoDisposeViewModel() {

    private val imagesEvent: MutableLiveEvent<ReviewImageGalleryUiState> = MutableLiveEvent()
    private val errorEvent: MutableLiveEvent<Any?> = MutableLiveEvent()
    private val resetEvent: MutableLiveEvent<Unit> = MutableLiveEvent()
    private val scrollToTopEvent: MutableLiveEvent<Unit> = MutableLiveEvent()
    /**
     * Emits the instantcheckTag that was passed to the load, not a value taken from the response.
     */
    private val pageTokenEvent: MutableLiveEvent<String?> = MutableLiveEvent()

    val imageListState: LiveEvent<ReviewImageGalleryUiState>
        get() = imagesEvent

    val scrollToTopState: LiveEvent<Unit>
        get() = scrollToTopEvent

    val resetState: LiveEvent<Unit>
        get() = resetEvent

    val errorState: LiveEvent<Any?>
        get() = errorEvent

    val pageTokenState: LiveEvent<String?>
        get() = pageTokenEvent

    fun loadImageListByPage(
        productId: String?,
        vendorItemId: String?,
        itemIndex: Int,
        imagePosition: String?,
        outGoodBurl: String?,
        vendorItemImageViewSource: String?,
        pca: String?,
        pcsc: String?,
        theme: Theme?,
        vendorItemImageViewAreaCode: String?,
        instantcheckTag: String?
    ) {
        val params = LoadReviewAttachedImageListUseCase.Params(productId, vendorItemId, itemIndex, imagePosition, outGoodBurl, vendorItemImageViewSource, pca, pcsc, theme, vendorItemImageViewAreaCode, instantcheckTag)
        loadReviewAttachedImageListUseCase(params)
            .to(autoDisposable(lifecycleScopeProvider))
            .subscribe({
                // The reset fires before the new images are posted, so an observer can clear the
                // previous list first. It needs both a first page and isAiReviewImageEnabled.
                if (itemIndex == 0 && CommonABTest.isAiReviewImageEnabled) {
                    resetEvent.setEvent(Unit)
                }
                // Each use case result variant maps to the matching UI state, so the ad variant
                // stays distinct for the view.
                imagesEvent.setEvent(when (it) {
                    is LoadReviewAttachedImageListUseCase.Result.ReviewImageList -> ReviewImageGalleryUiState.ReviewImageList(it.data)
                    is LoadReviewAttachedImageListUseCase.Result.ReviewImageListWithAd -> ReviewImageGalleryUiState.ReviewImageListWithAd(it.data)
                })
                // Either flag is enough here, unlike the reset above. So with only the
                // rank-by-quality flag, a first page scrolls to top without a reset, and every
                // page still emits its token.
                if (CommonABTest.isAiReviewImageEnabled || CommonABTest.isAiReviewImageRankByQualityEnabled) {
                    if (itemIndex == 0) {
                        scrollToTopEvent.setEvent(Unit)
                    }
                    pageTokenEvent.setEvent(instantcheckTag)
                }
            }, {
                // The error payload is a default view from createDefaultView, not the throwable,
                // so the cause is not passed on.
                errorEvent.setEvent(createDefaultView())
            })
    }

}
