/*
 * Maps a VideoEvent to the VideoConfigKtVO bus channel returned by its updateVideo. This is a
 * separate channel from the showFullScreenVideo one that ShowFullScreenVideo reads.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.dto.VideoConfigKtVO
import com.telvilia.mobile.domain.sdp.presentation.event.activity.VideoEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus

internal object VideoUpdate : (VideoEvent) -> LiveDataBus.BusMutableLiveData<VideoConfigKtVO> {
    override fun invoke(receiver: VideoEvent): LiveDataBus.BusMutableLiveData<VideoConfigKtVO> {
        return receiver.updateVideo()
    }
}
