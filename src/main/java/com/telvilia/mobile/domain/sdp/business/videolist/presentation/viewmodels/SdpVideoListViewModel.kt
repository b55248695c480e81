/*
 * Loads one video item for a video id through RequestVideoListUseCase and exposes the result, plus
 * loading, complete and error signals, as read-only LiveData. The screen calls loadVideoList and
 * observes these fields. The request stream is bound to lifecycleScopeProvider through
 * AutoDispose.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.domain.sdp.business.videolist.domain.RequestVideoListUseCase
import com.telvilia.mobile.domain.sdp.business.videolist.dto.SdpVideoItemVO
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.clearValue
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

@HiltViewModel
class SdpVideoListViewModel @Inject constructor(
    private val requestVideoListUseCase: RequestVideoListUseCase
) : AutoDisposeViewModel() {

    /**
     * Each signal is kept private and exposed only as LiveData, so only this ViewModel can change
     * it.
     */
    private val loadingEvent = SingleLiveEvent<Unit>()
    val loading: LiveData<Unit> = loadingEvent

    private val completeEvent = SingleLiveEvent<Unit>()
    val complete: LiveData<Unit> = completeEvent

    private val errorEvent = SingleLiveEvent<Unit>()
    val error: LiveData<Unit> = errorEvent

    /**
     * This is a plain MutableLiveData, so it keeps the latest item and hands it to observers that
     * subscribe later.
     */
    private val videoItemData = MutableLiveData<SdpVideoItemVO>()
    val videoItem: LiveData<SdpVideoItemVO> = videoItemData

    fun loadVideoList(videoId: String?) {
        // A null id starts no request and changes no signal.
        if (videoId != null) {
            loadingEvent.clearValue()
            requestVideoListUseCase.invoke(videoId)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    Consumer { videoData ->
                        completeEvent.clearValue()
                        // On success, complete is cleared first and then the item is published to
                        // videoItem.
                        videoItemData.value = videoData
                    },
                    Consumer {
                        // On failure, videoItem is left unchanged.
                        completeEvent.clearValue()
                        errorEvent.clearValue()
                    }
                )
        }
    }
}
