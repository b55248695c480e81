/*
 * Extends the shared playback control view with a thumbnail image and a play-process flag.
 * setPlayer attaches an inner listener to the current player, which raises the flag when playback
 * is requested and clears it when playback ends. Each real change of the flag switches the
 * controls between shown and hidden, and the mute icon follows the player's volume.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.video.player.view.PlaybackControlView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlaybackControlWithThumbnail extends PlaybackControlView {

    /**
     * Kept as one instance so that setPlayer can remove exactly the listener it added to the
     * previous player.
     */
    private final PlayerStatusListener playerStatusListener = new PlayerStatusListener();
    private ImageView thumbnailView;

    private boolean isInPlayProcess = false;

    public PlaybackControlWithThumbnail(@NonNull Context context) {
        super(context);
    }

    public PlaybackControlWithThumbnail(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void resetPlayProcess() {
        setIsInPlayProcess(false);
    }

    @Override
    @NonNull
    public View getLayoutRootView() {
        // Inflates the layout into this view and returns the root; subclasses override this to use
        // a different layout.
        return LayoutInflater.from(getContext()).inflate(R.layout.sdp_view_play_control_in_pager, this);
    }

    public ImageView getThumbnailView() {
        return thumbnailView;
    }

    @Override
    protected boolean isInPlayProcess() {
        return isInPlayProcess;
    }

    @Override
    public void initControls() {
        super.initControls();
        // thumbnailView stays null until this runs, so setImageScaleType needs initControls to
        // have been called first.
        thumbnailView = findViewById(R.id.thumbnail_view);
    }

    @Override
    protected void updateMuteButton() {
        super.updateMuteButton();
        final ImageView mute = getMuteView();
        if (mute != null) {
            final SimpleExoPlayer player = getPlayer();
            // The cast truncates the volume: 1.0 shows the on icon, while 0.5 becomes 0 and shows
            // the off icon, as does a missing player.
            if (player != null && (int) (player.getVolume()) == 1) {
                mute.setImageResource(R.drawable.ic_icon_sdp_volume_on);
            } else {
                mute.setImageResource(R.drawable.ic_icon_sdp_volume_off);
            }
        }
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        thumbnailView.setScaleType(scaleType);
    }

    public void setIsInPlayProcess(boolean isInPlayProcess) {
        // Calls with the value already held do nothing, so the controls toggle only on a change.
        if (isInPlayProcess != this.isInPlayProcess) {
            this.isInPlayProcess = isInPlayProcess;
            final View playView = getPlayView();
            if (playView != null) {
                // Whether to show or hide depends on the play view's current visibility, not on
                // the new flag value.
                if (playView.getVisibility() == View.GONE) {
                    show();
                } else {
                    hide(false);
                }
            }
        }
    }

    @Override
    public void setPlayer(@Nullable SimpleExoPlayer player) {
        // Detach from the old player first so its events stop reaching this view.
        if (getPlayer() != null) {
            getPlayer().removeListener(playerStatusListener);
        }
        super.setPlayer(player);
        if (player != null) {
            player.addListener(playerStatusListener);
        }
    }

    private class PlayerStatusListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playWhenReady && !isInPlayProcess) {
                setIsInPlayProcess(true);
            }
            // This check is separate from the one above: with playWhenReady true, the state ENDED
            // and the flag false, the flag is set and then cleared, which toggles the controls
            // twice.
            if (playbackState == Player.STATE_ENDED) {
                setIsInPlayProcess(false);
            }
        }

    }

}
