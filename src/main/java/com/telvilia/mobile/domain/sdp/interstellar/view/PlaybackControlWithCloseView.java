/*
 * Extends the player controls with a close button. getLayoutRootView inflates a layout that holds
 * the button. After the parent sets up its controls, initControls finds the button and routes its
 * clicks to the callback set through setCallback.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.kvideo.player.PlaybackControlView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlaybackControlWithCloseView extends PlaybackControlView {
    interface Callback {
        void onClose();
    }

    public PlaybackControlWithCloseView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @NotNull
    public View getLayoutRootView() {
        // Inflating with this view as the root attaches the layout to it and returns this view
        // itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.sdp_view_play_control_with_close_view, this);    }

    /**
     * With no callback set, a click does nothing.
     */
    private void onCloseClicked(View v) {
        if(callback != null) {
            callback.onClose();
        }
    }

    private Callback callback;

    @Override
    public void initControls() {
        super.initControls();

        ImageView close = findViewById(R.id.close);
        close.setOnClickListener(this::onCloseClicked);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
