/*
 * Static helpers for review video playback. They hold two process-wide flags, start playback on an
 * ExoVideoPlayer from a URL and saved state, detach the player's view from its layout, and format
 * durations. playReviewVideo parses the URL and fills in missing state, then hands off to
 * startPlayback. detachPlayerView is the matching teardown: it either keeps the player for reuse
 * or unbinds it from its view. Because the flags are static, every caller in the process sees the
 * same values.
 */
package com.telvilia.mobile.domain.review.common.video;

import android.net.Uri;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoStateVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayerView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ReviewVideoPlayerManager {

    /**
     * Starts false and is set only by tryAcquire; no code in this class clears it.
     */
    private static boolean acquired = false;
    private static boolean fullScreen = false;

    /**
     * Returns true only on the first call, which flips acquired to true; every later call returns
     * false.
     */
    public static boolean tryAcquire() {
        if (!acquired) {
            acquired = !acquired;
            return true;
        }
        return false;
    }

    /**
     * Stops playback first, then removes the player view from its parent if it has one. With
     * isDetachAfterStop the player is returned for reuse; otherwise the view is unbound from the
     * player and null is returned. A view that had no parent is not unbound, because playerView
     * stays null.
     */
    public static ExoVideoPlayer detachPlayerView(ExoVideoPlayer exoVideoPlayer, boolean isDetachAfterStop) {
        if (exoVideoPlayer == null) {
            return null;
        }

        exoVideoPlayer.stop();
        VideoPlayerView playerView = null;
        if (exoVideoPlayer.getPlayerView() != null && exoVideoPlayer.getPlayerView().getParent() != null) {
            playerView = exoVideoPlayer.getPlayerView();
            ViewGroup parent = (ViewGroup) playerView.getParent();
            parent.removeView(playerView);
        }

        if (isDetachAfterStop) {
            return exoVideoPlayer;
        }

        if (playerView != null) {
            playerView.setPlayer(null);
        }

        return null;
    }

    /**
     * minutes and seconds hold full totals, so each shown part subtracts the whole hours or whole
     * minutes above it. Traced: 3725 gives 01:02:05, 605 gives 10:05, and 65 gives 1:05 because
     * minutes of 9 or less drop the leading zero.
     */
    public static String formatDuration(long durationSeconds) {
        long hours = TimeUnit.SECONDS.toHours(durationSeconds);
        long minutes = TimeUnit.SECONDS.toMinutes(durationSeconds);
        long seconds = TimeUnit.SECONDS.toSeconds(durationSeconds);

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                    hours,
                    minutes - TimeUnit.HOURS.toMinutes(hours),
                    seconds - TimeUnit.MINUTES.toSeconds(minutes)
            );
        } else if (minutes > 9) {
            return String.format(Locale.getDefault(), "%02d:%02d",
                    minutes - TimeUnit.HOURS.toMinutes(hours),
                    seconds - TimeUnit.MINUTES.toSeconds(minutes)
            );
        }

        return String.format(Locale.getDefault(), "%01d:%02d",
                minutes - TimeUnit.HOURS.toMinutes(hours),
                seconds - TimeUnit.MINUTES.toSeconds(minutes)
        );
    }

    public static boolean getFullScreen() {
        return fullScreen;
    }

    /**
     * A missing player or view counts as portrait; otherwise portrait means the view's layout
     * ratio is at most 1.0.
     */
    public static boolean isPortraitVideo(ExoVideoPlayer exoVideoPlayer) {
        return exoVideoPlayer == null ||
                exoVideoPlayer.getPlayerView() == null ||
                exoVideoPlayer.getPlayerView().getLayoutRatio() <= 1.0f;
    }

    /**
     * Resize mode is 1 for portrait and 2 otherwise. Prepare, seek, volume and play run only when
     * the player is not playing, so calling this during playback only changes the resize mode.
     * playPositionId is passed straight to seekTo.
     */
    public static void startPlayback(ExoVideoPlayer exoVideoPlayer, Uri parse, int playPositionId, float volume, boolean isPortraitVideo) {
        if (exoVideoPlayer == null || parse == null) {
            return;
        }

        if (exoVideoPlayer.getPlayerView() != null) {
            exoVideoPlayer.getPlayerView().setResizeMode(isPortraitVideo ? 1 : 2);
        }

        if (!exoVideoPlayer.isPlaying()) {
            exoVideoPlayer.prepare(parse, null);
            exoVideoPlayer.seekTo(playPositionId);
            exoVideoPlayer.setVolume(volume);
            exoVideoPlayer.play();
        }
    }

    /**
     * An empty URL does nothing. A null state is replaced with a newly constructed
     * ReviewVideoStateVO, so position and volume come from its defaults.
     */
    public static void playReviewVideo(ExoVideoPlayer exoVideoPlayer, String videoUrl, boolean isPortraitVideo, ReviewVideoStateVO reviewVideoStateVO) {
        if (StringUtil.isEmpty(videoUrl)) {
            return;
        }

        if (reviewVideoStateVO == null) {
            reviewVideoStateVO = new ReviewVideoStateVO();
        }

        startPlayback(exoVideoPlayer, Uri.parse(videoUrl), reviewVideoStateVO.getPlayPosition(), reviewVideoStateVO.getVolume(), isPortraitVideo);
    }

    public static void setFullScreen(boolean fullScreenMode) {
        fullScreen = fullScreenMode;
    }

    /**
     * The comparison is inclusive, so equal values return true.
     */
    public static boolean isAtMost(int version, int nougat1_1914) {
        return version <= nougat1_1914;
    }
}
