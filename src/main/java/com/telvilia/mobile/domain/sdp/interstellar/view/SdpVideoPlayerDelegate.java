/*
 * Owns one lazily created ExoVideoPlayer for a screen and drives it from two sources: host
 * lifecycle through an OnResumeObserver, and actions on the RxBus found by the context's hashCode.
 * register() subscribes to actions and starts observing; release() stops observing, cancels video
 * preloading, stops the player and clears the subscriptions. Pause and resume follow
 * VersionUtils.isSupportedVersion(). When it is false, the player is stopped and later prepared
 * again at the saved position; when it is true, it is just paused. In both cases playback resumes
 * only if wasPlaying, which only a configuration action sets.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.cache.VideoCache;
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.vo.VideoConfigVO;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.RxBus;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.video.player.ExoVideoPlayer;

import io.reactivex.disposables.CompositeDisposable;

public class SdpVideoPlayerDelegate {
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    private final Context context;
    @NonNull

    private final RxBus rxBus;
    /**
     * wasPlaying is set only by applyVideoConfig and is cleared once resumePlayer restarts
     * playback. resumePosition uses -1 for "nothing saved".
     */
    private boolean wasPlaying = false;
    private int resumePosition = -1;

    @Nullable
    private ExoVideoPlayer player = null;

    private void clearDisposables() {
        disposables.d();
    }

    /**
     * Called after the player is paused in response to a bottom button click or an option list
     * opening.
     */
    public interface OnVideoCallback {
        void onRequested();
    }


    @NonNull
    private final OnResumeObserver resumeObserver = new OnResumeObserver() {
        @Override
        protected void onPause() {
            pausePlayer();
        }

        @Override
        protected void onResume() {
            resumePlayer();
        }
    };

    /**
     * Example for the false branch: a pause at position 12000 stores 12000 and stops. On resume
     * the player is prepared, seeks to 12000, and the field returns to -1.
     */
    private void resumePlayer() {
        if (player != null) {
            if (!VersionUtils.isSupportedVersion()) {
                // The player was stopped on pause, so it has to be prepared again
                player.prepare();
                // Restore the position saved on pause
                if (resumePosition >= 0) {
                    player.seekTo(resumePosition);
                    resumePosition = -1;
                }
            }
            // Clearing the flag before play() means one configuration triggers at most one
            // automatic restart.
            if (!player.isPlaying() && wasPlaying) {
                wasPlaying = false;
                player.play();
            }
        }
    }

    private void subscribeActions() {
        // Each call adds another set of subscriptions, so register() should be called once per
        // instance.
        disposables.b(rxBus.subscribe(Action.UPDATE_VIDEO_CONFIGURATION, new ActionProcessor<VideoConfigVO>() {
            @Override
            public void process(@NonNull VideoConfigVO vo) {
                applyVideoConfig(vo);
            }
        }));

        // Uses pause() rather than pausePlayer(), so no position is saved and the player is never
        // stopped here.
        disposables.b(rxBus.subscribe(Action.BOTTOM_BUTTON_CLICKED, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                pause();
                if (mVideoCallback != null) {
                    mVideoCallback.onRequested();
                }
            }
        }));

        disposables.b(rxBus.subscribe(Action.OPEN_OPTION_LIST, new ActionProcessor<Boolean>() {
            @Override
            public void process(@NonNull Boolean b) {
                pause();
                if (mVideoCallback != null) {
                    mVideoCallback.onRequested();
                }
            }
        }));
    }

    /**
     * Ignored until getPlayer() has created the player. The position is also kept for the reseek
     * done by resumePlayer's prepare branch.
     */
    private void applyVideoConfig(@NonNull VideoConfigVO vo) {
        if (player != null) {
            player.setVolume(vo.getVolume());
            player.seekTo(vo.getPlayPosition());

            resumePosition = vo.getPlayPosition();
            wasPlaying = vo.isPlaying();
        }
    }

    /**
     * The bus is looked up by the context's hashCode, the same key SdpOptionItemView uses for its
     * presenter.
     */
    public SdpVideoPlayerDelegate(@NonNull Context context) {
        this.context = context;
        rxBus = InstanceManager.getBus(context.hashCode());
    }

    @Nullable
    public ExoVideoPlayer getPlayer() {
        if (player == null) {
            player = new ExoVideoPlayer(context);
            player.setVolume(0);
        }
        return player;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void register() {
        subscribeActions();
        if (context != null) {
            resumeObserver.register(context, true);
        }
    }

    /**
     * The player is stopped but kept, so a later getPlayer() returns the same instance.
     */
    public void release() {
        if (context != null) {
            resumeObserver.unregister(context);
            VideoCache.getInstance(context).cancelPreload();
        }
        if (player != null) {
            player.stop();
        }
        clearDisposables();
    }

    /**
     * Runs from the lifecycle observer's onPause. Only the stop branch saves a position, because
     * stop() is followed by prepare() and a seek on resume.
     */
    public void pausePlayer() {
        if (player != null) {
            if (!VersionUtils.isSupportedVersion()) {
                resumePosition = player.getCurrentPosition();
                player.stop();
            } else if (player.isPlaying()) {
                player.pause();
            }
        }
    }

    public void pause() {
        if(player != null) {
            player.pause();
        }
    }

    public void play() {
        if(player != null) {
            player.play();
        }
    }

    /**
     * Null by default; each use is null-checked, so passing null to setCallback simply turns
     * notification off.
     */
    private OnVideoCallback mVideoCallback;

    public void setCallback(@Nullable OnVideoCallback callback) {
        this.mVideoCallback = callback;
    }

    public void stop() {
        if(player != null) {
            player.stop();
        }
    }
}
