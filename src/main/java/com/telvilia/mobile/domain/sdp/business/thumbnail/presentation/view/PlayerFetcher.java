package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view;

import androidx.annotation.Nullable;

import com.telvilia.mobile.video.player.ExoVideoPlayer;

/**
 * 플레이어를 가져오는 데 사용하는 인터페이스
 */
public interface PlayerFetcher {

    /**
     * 현재 재생되고 있는 플레이어를 리턴한다.
     */
    @Nullable
    ExoVideoPlayer getVideoPlayer();
}
