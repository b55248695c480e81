/*
 * Loads the images for a review detail pager from the injected ReviewInfoModel, which also backs
 * caption and imageCount. updateInfo writes the title and position into that model, so it has to
 * run before loadImages for the request to carry them. Results and failures arrive as one-shot
 * events.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import autodispose2.autoDisposable
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadReviewDetailImageListUseCase
import com.telvilia.mobile.domain.review.presentation.model.ReviewInfoModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView
import com.telvilia.mobile.domain.review.presentation.viewstate.createDefaultView
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CaptionImagePagerViewModel @Inject constructor(private val loadImageListUseCase: LoadReviewDetailImageListUseCase,
                                                     private val infoData: ReviewInfoModel)
    : AutoDisposeViewModel() {

    private val imageEvent = MutableLiveEvent<Any>()
    val caption: String get() = infoData.title
    /**
     * Reads infoData.position, the value that updateInfo stores as position.
     */
    val imageCount: Int get() = infoData.position
    private val errorEvent: MutableLiveEvent<ShowToastOrEmptyView> = MutableLiveEvent()

    /**
     * Image list update event ([List] -> [LiveEvent])
     **/
    fun getImageEvent(): LiveEvent<Any> {
        return imageEvent
    }

    /**
     * LiveData update event ([ShowToastOrEmptyView] -> [LiveEvent])
     **/
    fun getErrorEvent(): LiveEvent<ShowToastOrEmptyView> {
        return errorEvent
    }

    fun updateInfo(caption: String, position: Int) {
        infoData.title = caption
        infoData.position = position
    }

    fun loadImages() {
        // Success emits the loaded value on imageEvent. Any failure is dropped, and a default
        // error view is sent on errorEvent instead.
        loadImageListUseCase(infoData).autoDisposable(scopeProvider).subscribe({
            imageEvent.setEvent(it)
        }, {
            errorEvent.setEvent(createDefaultView())
        })
    }
}
