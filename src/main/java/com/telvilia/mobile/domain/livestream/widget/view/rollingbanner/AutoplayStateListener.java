package com.telvilia.mobile.domain.livestream.widget.view.rollingbanner;

import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer;
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayTarget;

import org.jetbrains.annotations.NotNull;

/**
 * Receives playback updates for the video prepared for the banner's current index. Unlike
 * RollingBannerBehavior, progress here also carries the total duration.
 */
public interface AutoplayStateListener {

    /**
     * Called mostly periodically in order to inform playtime progress.
     *
     * @param target : Represents prepared video info for current index
     * @param currentTimeMills
     * @param totalTimeMills
     */
    void onPlayProgress(@NotNull AutoPlayTarget target, long currentTimeMills, long totalTimeMills);

    /**
     * Called on play state changed
     *
     * @param target : Represents prepared video target for current index
     * @param newState
     */
    void onPlayStateChanged(@NotNull AutoPlayTarget target, @NotNull IMediaPlayer.PlayState newState);

}
