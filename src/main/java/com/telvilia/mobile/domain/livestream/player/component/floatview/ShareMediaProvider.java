/*
 * Supplies what a floating window needs: player context, media source context, info listener and
 * Android Context, plus reStore for coming back from float state.
 */
package com.telvilia.mobile.domain.livestream.player.component.floatview;

import android.content.Context;

import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext;
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer;
import com.telvilia.mobile.domain.livestream.playercore.playercontext.IMediaPlayerContext;

import org.jetbrains.annotations.Nullable;

public interface ShareMediaProvider {

    /**
     * 从浮窗状态恢复
     */
    void reStore();

    /**
     * Each getter here is nullable, so callers must check for null before use.
     */
    @Nullable
    IMediaPlayerContext getMediaPlayerContext();

    @Nullable
    MediaSourceContext getMediaContext();

    @Nullable
    IMediaPlayer.OnInfoListener getOnInfoListener();

    @Nullable
    Context getContext();
}
