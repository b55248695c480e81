/*
 * Declares the one factory call that builds a media player from a context, an optional config and
 * an integer player mode. Implementations must not return null.
 */
package com.telvilia.mobile.domain.livestream.playercore.factory;

import android.content.Context;

import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer;
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPlayerFactory {
    @NotNull
    IMediaPlayer createPlayer(@NotNull Context context,
                              @Nullable PlayerConfig config, int playerMode);
}
