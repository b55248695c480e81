/*
 * Declares two LiveDataBus channels that share the VideoConfigKtVO payload: one updates the video
 * and one shows it full screen.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import com.telvilia.mobile.domain.sdp.dto.VideoConfigKtVO;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface VideoEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<VideoConfigKtVO> updateVideo();

    @NotNull
    LiveDataBus.BusMutableLiveData<VideoConfigKtVO> showFullScreenVideo();
}
