/*
 * Loads the video list for one review and posts either the result or a default error view as an
 * event. updateInfo writes the title and position into the injected ReviewInfoModel, and
 * loadVideoList passes that same model to the use case, so updateInfo has to run first for the
 * request to carry them.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import autodispose2.autoDispose
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadReviewDetailVideoListUseCase
import com.telvilia.mobile.domain.review.presentation.model.ReviewInfoModel
import com.telvilia.mobile.domain.review.presentation.viewstate.createDefaultView
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReviewSimplePlayerViewModel @Inject constructor(
    private val loadReviewDetailVideoListUseCase: LoadReviewDetailVideoListUseCase,
    private val infoData: ReviewInfoModel
) : AutoDisposeViewModel() {

    private val videoListEvent = MutableLiveEvent<Any>()
    val videoListLiveEvent: LiveEvent<Any> = videoListEvent

    private val errorEvent = MutableLiveEvent<Any>()
    val errorEvent_: LiveEvent<Any> = errorEvent

    /**
     * Stores infoId as the model's title, and the getters below read these two values back.
     */
    fun updateInfo(infoId: String?, infoIndex: Int) {
        infoData.title = infoId
        infoData.position = infoIndex
    }

    fun getInfoIndex(): Int = infoData.position

    fun getInfoId(): String? = infoData.title

    fun loadVideoList() {
        loadReviewDetailVideoListUseCase(infoData)
            .autoDispose(scopeProvider())
            .subscribe({
                videoListEvent.setEvent(it)
            }, {
                // The throwable is discarded, and observers get only the default view.
                errorEvent.setEvent(createDefaultView())
            })
    }
}
