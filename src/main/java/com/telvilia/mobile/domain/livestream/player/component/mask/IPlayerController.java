/*
 * Contract for the player's mask overlay: it is bound to a PlayerMaskCallback, exposes its overlay
 * View, and is told about player start and end, stream errors, state changes, progress and
 * buffering, while UI events leave through an optional MaskEventCallback.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask;

import android.view.View;

import com.telvilia.mobile.domain.livestream.player.base.PlayerMaskCallback;
import com.telvilia.mobile.domain.livestream.player.service.IFlagContainerService;
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPlayerController extends IFlagContainerService {
    void bindPlayer(@NotNull PlayerMaskCallback callback);

    @NotNull
    View getMaskView();

    void onPlayerBegin();

    void onPlayerEnd();

    void onPlayerEndWithStreamError(int errorCode);

    void release();

    /**
     * Nullable, so the event callback may be absent.
     */
    void setMaskEventCallback(@Nullable MaskEventCallback event);

    void onPlayStateChange(@NotNull IMediaPlayer.PlayState oldState, @NotNull IMediaPlayer.PlayState newState);

    void onPlayStart(int position);

    /**
     * Both values are longs, total duration first and play time second, so swapped arguments still
     * compile.
     */
    void onPlayerProgressUpdate(long allDuration, long playTime);

    void showBufferingView();

    void hideBufferingView();
}
