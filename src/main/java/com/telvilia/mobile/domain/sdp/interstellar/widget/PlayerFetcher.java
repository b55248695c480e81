/*
 * Supplies a video player on request, or null when none is available.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import androidx.annotation.Nullable;

import com.telvilia.mobile.video.player.ExoVideoPlayer;

public interface PlayerFetcher {
    @Nullable ExoVideoPlayer getPlayer();
}
