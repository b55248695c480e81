/*
 * The same thumbnail playback control, except that getLayoutRootView inflates the v3 pager layout;
 * the listener, mute and play-process behavior are all inherited.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.R;

public class PlaybackControlWithThumbnailV3 extends PlaybackControlWithThumbnail {

    public PlaybackControlWithThumbnailV3(@NonNull Context context) {
        super(context);
    }

    public PlaybackControlWithThumbnailV3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @NonNull
    public View getLayoutRootView() {
        // The parent's initControls looks up thumbnail_view, so this layout needs that id for the
        // thumbnail to be found.
        return LayoutInflater.from(getContext()).inflate(R.layout.sdp_view_play_control_in_pager_v3, this);
    }

}
