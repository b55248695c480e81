/*
 * Declares a video player: callers set a URI and listeners, then control playback with prepare,
 * play, pause, seekTo, stop and release, reading position and duration as ints. Readiness and
 * PlayBackState changes go to Listener, and cache status goes to CacheListener.
 */
package com.telvilia.mobile.video.player;

import android.net.Uri;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoPlayer {

    @Nullable
    Uri getVideoURI();

    float getVolume();

    boolean isPlaying();

    void prepare();

    void release();

    @Nullable
    CacheListener getCacheListener();

    void setVolume(float volume);

    void setVideoURI(@Nullable Uri videoUri, @Nullable String videoID);

    void setListener(@Nullable Listener listener);

    int getCurrentPosition();

    int getDuration();

    void seekTo(int msec);

    void play();

    void pause();

    void stop();

    void setCacheListener(@Nullable CacheListener listener);

    void setControllerType(@NotNull ControllerType control);

    public interface CacheListener {
        void onCache(boolean isCached);
    }

    public interface Listener {
        void onPlayerStateChanged(boolean isReady, @NotNull PlayBackState playBackState);
    }

    public enum PlayBackState {
        STATE_IDLE,
        STATE_BUFFERING,
        STATE_READY,
        STATE_ENDED,
        STATE_ERROR;

        /**
         * Built once from values(), so getEntries returns the same list on every call.
         */
        private static final EnumEntries<PlayBackState> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<PlayBackState> getEntries() {
            return $ENTRIES;
        }
    }
}
