/*
 * Wraps a media player and is itself a media player. It adds access to the wrapped player, which
 * may be absent, and attaches or detaches the video view to a container. It also exposes a typed
 * player mode and is initialised from a context and a media source context.
 */
package com.telvilia.mobile.domain.livestream.playercore.playercontext;

import android.content.Context;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext;
import com.telvilia.mobile.domain.livestream.playercore.PlayerMode;
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IMediaPlayerContext extends IMediaPlayer {

    @Nullable
    IMediaPlayer getPlayer();

    void attachVideoView(@Nullable ViewGroup container);

    void detachVideoView(@Nullable ViewGroup container);

    @NotNull
    PlayerMode getPlayerMode();

    void init(@NotNull Context context, @NotNull MediaSourceContext mediaSourceContext);
}
