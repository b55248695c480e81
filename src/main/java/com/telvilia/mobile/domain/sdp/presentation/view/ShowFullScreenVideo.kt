/*
 * Maps a VideoEvent to the VideoConfigKtVO bus channel returned by its showFullScreenVideo.
 * VideoUpdate reads a different channel of the same event that carries the same value type.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.VideoConfigKtVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.VideoEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object ShowFullScreenVideo : (VideoEvent) -> LiveDataBus.BusMutableLiveData<VideoConfigKtVO> {
    override fun invoke(receiver: VideoEvent): LiveDataBus.BusMutableLiveData<VideoConfigKtVO> {
        return receiver.showFullScreenVideo()
    }
}
