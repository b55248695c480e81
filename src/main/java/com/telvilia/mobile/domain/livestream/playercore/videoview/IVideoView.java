/*
 * Places a video surface into a container view or takes it out, and exposes the underlying view,
 * which may be null.
 */
package com.telvilia.mobile.domain.livestream.playercore.videoview;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.Nullable;

public interface IVideoView {

    void attach(@Nullable ViewGroup container);

    void detach(@Nullable ViewGroup container);

    @Nullable
    View getBaseVideoView();
}
