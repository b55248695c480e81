package com.telvilia.mobile.domain.livestream.widget.view.rollingbanner;

import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer;
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayTarget;

import org.jetbrains.annotations.NotNull;

/**
 * Reacts to pager, visibility and playback events of a rolling banner. Its onPlayProgress gets
 * only the current time, without the total that AutoplayStateListener receives.
 */
public interface RollingBannerBehavior {

    void onPagerSelect(int position);

    void onPagerScrollStateChanged(int state);

    void onVisibleToUserChanged(boolean visible);

    /**
     * Called mostly periodically in order to inform playtime progress.
     *
     * @param target : Represents prepared video info for current index
     * @param currentTimeMills
     */
    void onPlayProgress(@NotNull AutoPlayTarget target, long currentTimeMills);

    /**
     * Called on play state changed
     *
     * @param target : Represents prepared video info for current index
     * @param newState
     */
    void onPlayStateChanged(@NotNull AutoPlayTarget target, @NotNull IMediaPlayer.PlayState newState);

}
