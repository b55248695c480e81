/*
 * Defines list items that can play video: each exposes where its video sits on screen, reacts to
 * gaining and losing focus, and starts or stops playback on a given ExoVideoPlayer.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.graphics.Rect;

import com.telvilia.mobile.video.player.ExoVideoPlayer;

import org.jetbrains.annotations.NotNull;

public interface VideoSupportView {

    @NotNull
    Rect getVideoViewRect();

    void onFocused();

    void onUnfocused();

    boolean onPlayVideo(@NotNull ExoVideoPlayer exoVideoPlayer, boolean callByOnFocusChanged, float alphaForNonFocusedView);

    void onStopVideo(@NotNull ExoVideoPlayer exoVideoPlayer, boolean callByOnFocusChanged);

}
