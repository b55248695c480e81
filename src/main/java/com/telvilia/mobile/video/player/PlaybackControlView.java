/*
 * A FrameLayout of playback controls (play/pause, mute, fullscreen, seek bar, position and
 * duration text) that drives a SimpleExoPlayer. One ComponentListener takes button clicks,
 * seek-bar drags and player events and routes them into the update methods, which change views
 * only while the controller is visible and attached to a window. Progress text reschedules itself
 * through updateProgressAction until playback is idle or ended. Auto-hide posts hideAction against
 * the absolute deadline hideAtMs, so a pending hide is restored after the view is detached and
 * attached again. Callers attach a player with setPlayer and may register listeners for play,
 * pause, scrub, mute, expand and visibility changes.
 */
package com.telvilia.mobile.video.player;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvilia.mobile.kvideo.player.AbstractPlayBackControlView;
import com.telvilia.mobile.videolibrary.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import java.util.Formatter;
import java.util.Locale;

/**
 * Shown with the VISIBLE visibility and hidden with GONE, so isControllerVisible depends only on
 * the view's own visibility.
 */
public class PlaybackControlView extends FrameLayout {

    /**
     * Auto-hide delay used until setShowTimeoutMs replaces it.
     */
    public static final int DEFAULT_SHOW_TIMEOUT_MS = 2000;

    private ImageView playButton;
    private TextView positionView;
    private TextView durationView;
    private TextView durationUnderPlayView;
    private SeekBar progressBar;
    private ImageView fullscreenButton;
    private ImageView muteButton;
    private View progressBarLayout;

    private Animation showAnimation;
    private Animation hideAnimation;

    /**
     * Volume restored when unmuting; starts at full volume 1 and is overwritten by
     * updateMuteButton whenever it sees a nonzero player volume.
     */
    private float lastVolume = 1;

    private AbstractPlayBackControlView.VisibilityListener visibilityListener;
    private com.telvilia.mobile.kvideo.player.PlaybackControlView.ExpandClickListener expandClickListener;

    private ExternalControlListener externalControlListener;

    private SimpleExoPlayer player;

    private boolean attachedToWindow;
    private boolean showPlayPauseButton;
    private boolean showProgressBar;
    private boolean fullscreen;
    private boolean showMuteButton;
    /**
     * True while the user drags the seek bar; updateProgress then leaves the thumb and the
     * position text alone, so periodic refreshes do not overwrite the drag.
     */
    private boolean scrubbing;
    private int showTimeoutMs;
    /**
     * Absolute SystemClock.uptimeMillis deadline for auto-hide, or C.TIME_UNSET when none is
     * pending; onAttachedToWindow uses it to re-post the hide or to hide at once.
     */
    private long hideAtMs;

    private final ComponentListener componentListener;
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };
    private final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Scratch window reused by updateSeekEnabled, so each refresh allocates no new object.
     */
    private final Timeline.Window window;
    private final StringBuilder formatBuilder;
    /**
     * Writes into formatBuilder, so formatTime must clear the builder before each use.
     */
    private final Formatter formatter;

    public PlaybackControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int controllerLayoutId = R.layout.custom_exo_playback_control_view;
        fullscreen = false;
        this.showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;
        this.window = new Timeline.Window();
        this.formatBuilder = new StringBuilder();
        this.formatter = new Formatter(formatBuilder, Locale.getDefault());
        this.componentListener = new ComponentListener();
        //noinspection ResourceType
        LayoutInflater.from(context).inflate(controllerLayoutId, this);

        // Every lookup assumes the inflated layout contains these ids; a missing button or seek
        // bar fails on its first setter call here.
        muteButton = (ImageView) findViewById(R.id.mute);
        muteButton.setOnClickListener(componentListener);
        durationView = (TextView) findViewById(R.id.time);
        durationUnderPlayView = (TextView) findViewById(R.id.time_under_play);
        positionView = (TextView) findViewById(R.id.time_current);
        progressBarLayout = findViewById(R.id.progressbar_layout);
        progressBar = (SeekBar) findViewById(R.id.mediacontroller_progress);

        progressBar.setPadding(getResources().getDimensionPixelSize(R.dimen.video_player_seekbar_left_padding),
                getResources().getDimensionPixelSize(R.dimen.video_player_seekbar_top_padding),
                getResources().getDimensionPixelSize(R.dimen.video_player_seekbar_right_padding),
                getResources().getDimensionPixelSize(R.dimen.video_player_seekbar_bottom_padding));
        progressBar.setOnSeekBarChangeListener(componentListener);
        // The seek bar works on a 0 to 1000 scale; progressToPosition and positionToProgress
        // divide by the same 1000, so all three must change together.
        progressBar.setMax(1000);
        playButton = (ImageView) findViewById(R.id.play);
        playButton.setOnClickListener(componentListener);
        fullscreenButton = (ImageView) findViewById(R.id.expand_fullscreen);
        fullscreenButton.setOnClickListener(componentListener);
    }

    /**
     * Reports a duration of 0 when no player is attached; the player itself may also report
     * C.TIME_UNSET.
     */
    private void notifyScrubStart(int progress, int max) {
        if (externalControlListener != null) {
            long duration = player == null ? 0 : player.getDuration();
            externalControlListener.onScrubStart(progress, max, duration);
        }
    }

    private void notifyScrubStop(int progress, int max) {
        if (externalControlListener != null) {
            long duration = player == null ? 0 : player.getDuration();
            externalControlListener.onScrubStop(progress, max, duration);
        }
    }

    /**
     * Cancels any pending hide before scheduling a new one. When detached it only records
     * hideAtMs, and onAttachedToWindow posts it later. A timeout of zero or less clears the
     * deadline, so the controls stay up.
     */
    private void hideAfterTimeout() {
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            if (attachedToWindow) {
                postDelayed(hideAction, showTimeoutMs);
            }
        } else {
            hideAtMs = C.TIME_UNSET;
        }
    }

    /**
     * Maps seek-bar progress to milliseconds: duration 120000 ms and progress 250 give 30000 ms.
     * An unknown duration or no player gives 0.
     */
    private long progressToPosition(int progress) {
        long duration = player == null ? C.TIME_UNSET : player.getDuration();
        return duration == C.TIME_UNSET ? 0 : (duration * progress) / 1000L;
    }

    /**
     * Inverse of progressToPosition: position 30000 ms of 120000 ms gives 250. A zero duration is
     * checked first so the division never divides by zero.
     */
    private int positionToProgress(long position) {
        long duration = player == null ? C.TIME_UNSET : player.getDuration();
        return duration == C.TIME_UNSET || duration == 0
                ? 0 : (int) ((position * 1000L) / duration);
    }

    /**
     * Rounds to the nearest second and omits hours when they are zero: 59500 ms becomes 60 s and
     * shows "1:00"; 3725000 ms shows "1:02:05".
     */
    private String formatTime(long timeMs) {
        if (timeMs == C.TIME_UNSET) {
            timeMs = 0;
        }
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        // Formatter appends to the builder, so without this reset each result would include every
        // earlier string.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%d:%02d", minutes, seconds).toString();
    }

    /**
     * Each update method checks visibility and attachment itself, so this is harmless to call
     * while hidden.
     */
    private void updateAll() {
        updatePlayPauseButton();
        updateMuteButton();
        updateSeekEnabled();
        updateProgress();
        updateFullscreenButton();
        updateControlVisibility();
    }

    private void updateFullscreenButton() {
        if (isControllerVisible() && attachedToWindow) {
            fullscreenButton.setImageResource(fullscreen ? R.drawable.bt_shrinktonormal : R.drawable.bt_expandtolandscape);
        }
    }

    private void updateMuteButton() {
        if (isControllerVisible() && attachedToWindow) {
            // Only a volume of exactly 0 counts as muted; any other volume is remembered so a
            // later unmute can restore it.
            boolean muted = player != null && player.getVolume() == 0;
            if (!muted && player != null) {
                lastVolume = player.getVolume();
            }
            muteButton.setImageResource(muted ? R.drawable.ico_volumeon : R.drawable.ico_volumeoff);
        }
    }

    private void updateSeekEnabled() {
        if (isControllerVisible() && attachedToWindow) {
            Timeline timeline = player != null ? player.getCurrentTimeline() : null;
            boolean haveTimeline = timeline != null;
            boolean isSeekable = false;
            if (haveTimeline) {
                int currentWindowIndex = player.getCurrentWindowIndex();
                // Guards the window index against the window count, so an empty timeline leaves
                // seeking disabled.
                if (timeline.getWindowCount() > currentWindowIndex) {
                    timeline.getWindow(currentWindowIndex, window);
                    isSeekable = window.isSeekable;
                }
            }
            progressBar.setEnabled(isSeekable);
        }
    }

    private void updatePlayPauseButton() {
        if (isControllerVisible() && attachedToWindow) {
            boolean playing = player != null && player.getPlayWhenReady();
            String contentDescription = getResources().getString(playing
                    ? com.google.android.exoplayer2.R.string.exo_controls_pause_description
                    : com.google.android.exoplayer2.R.string.exo_controls_play_description);
            playButton.setContentDescription(contentDescription);
            playButton.setImageResource(playing ? R.drawable.bt_pause : R.drawable.bt_play);
        }
    }

    private void updateProgress() {
        if (isControllerVisible() && attachedToWindow) {
            // The player can report C.TIME_UNSET for an unknown duration; formatTime shows that as
            // 0:00.
            long duration = player == null ? 0 : player.getDuration();
            long position = player == null ? 0 : player.getCurrentPosition();
            String totalDurationText = formatTime(duration);
            durationView.setText(totalDurationText);
            durationUnderPlayView.setText(totalDurationText);
            if (!scrubbing) {
                positionView.setText(formatTime(position));
            }
            if (!scrubbing) {
                progressBar.setProgress(positionToProgress(position));
            }
            long bufferedPosition = player != null ? player.getBufferedPosition() : 0;
            // The secondary track shows how far the player has buffered, on the same 0 to 1000
            // scale.
            progressBar.setSecondaryProgress(positionToProgress(bufferedPosition));
            // Removes any pending refresh before posting a new one, so only one refresh loop runs.
            removeCallbacks(updateProgressAction);
            int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
            // When idle or ended no refresh is posted; a later state change restarts the loop
            // through onPlayerStateChanged.
            if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                long delayMs = 1000;
                if (player != null && player.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                    // Schedule the next update close to the next whole second of playback.
                    delayMs = 1000 - (position % 1000);
                    if (delayMs < 200) {
                        delayMs += 1000;
                    }
                }
                postDelayed(updateProgressAction, delayMs);
            }
        }
    }

    private void updateControlVisibility() {
        if (isControllerVisible() && attachedToWindow) {
            boolean playing = player != null && player.getPlayWhenReady();
            // The progress bar appears only while playing and when enabled; the duration under the
            // play button appears only while paused and when that button is enabled.
            progressBarLayout.setVisibility(showProgressBar && playing ? VISIBLE : INVISIBLE);
            durationUnderPlayView.setVisibility(!playing && showPlayPauseButton ? VISIBLE : INVISIBLE);
            playButton.setVisibility(showPlayPauseButton ? View.VISIBLE : INVISIBLE);
            muteButton.setVisibility(!showMuteButton ? INVISIBLE : VISIBLE);
        }
    }

    private void notifyExpandClick() {
        if (expandClickListener != null) {
            // Narrows the millisecond position to int for the listener.
            int position = player == null ? 0 : (int) player.getCurrentPosition();
            boolean playing = player != null && player.getPlayWhenReady();
            float volume = player != null ? player.getVolume() : 0.0f;
            expandClickListener.onExpandClicked(fullscreen, position, playing, volume);
        }
    }

    /**
     * onClick calls this before changing the volume, so muted reflects the volume at the moment of
     * the click.
     */
    private void notifyVolumeToggle() {
        if (externalControlListener == null) return;
        boolean muted = player != null && player.getVolume() == 0;
        if (muted) {
            externalControlListener.onMute();
        } else {
            externalControlListener.onUnmute();
        }
    }

    /**
     * Gets the playWhenReady value read before onClick inverts it.
     */
    private void notifyPlayPause(boolean wasPlaying) {
        if (externalControlListener == null) return;
        if (wasPlaying) {
            externalControlListener.onPlay();
        } else {
            externalControlListener.onPause();
        }
    }

    /**
     * Of all playback states, only STATE_ENDED is forwarded.
     */
    private void notifyPlaybackState(boolean playWhenReady, int playbackState) {
        if (externalControlListener == null) return;
        if (playbackState == Player.STATE_ENDED) {
            externalControlListener.onPlaybackEnded();
        }
    }

    /**
     * Does nothing when already hidden. Otherwise it hides the view, plays the optional animation
     * and reports the new visibility. It also cancels both the progress loop and the pending hide
     * and clears the deadline.
     */
    public void hide() {
        if (isControllerVisible()) {
            setVisibility(GONE);
            if (this.hideAnimation != null) {
                startAnimation(hideAnimation);
            }

            if (this.visibilityListener != null) {
                this.visibilityListener.onVisibilityChange(getVisibility());
            }

            removeCallbacks(updateProgressAction);
            removeCallbacks(hideAction);
            hideAtMs = C.TIME_UNSET;
        }
    }

    public boolean isControllerVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Only a hidden controller is made visible and refreshed. The auto-hide timer restarts on
     * every call, so showing an already visible controller extends its time on screen.
     */
    public void show() {
        if (!isControllerVisible()) {
            setVisibility(VISIBLE);
            if (this.showAnimation != null) {
                startAnimation(showAnimation);
            }

            if (this.visibilityListener != null) {
                this.visibilityListener.onVisibilityChange(getVisibility());
            }

            // Runs after setVisibility(VISIBLE) because every update method skips its work while
            // the view is not visible.
            updateAll();
        }

        hideAfterTimeout();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Without a player, and for key-up events, the default dispatch handles the event.
        if (player == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                player.setPlayWhenReady(true);
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                player.setPlayWhenReady(false);
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                player.setPlayWhenReady(!player.getPlayWhenReady());
                break;
            // Other keys are reported as unhandled and do not show the controls.
            default:
                return false;
        }

        // A handled media key reveals the controls and restarts the auto-hide timer.
        show();
        return true;
    }

    public ExoPlayer getPlayer() {
        return this.player;
    }

    public int getShowTimeoutMs() {
        return this.showTimeoutMs;
    }

    /**
     * Called when the view is attached to a window.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attachedToWindow = true;
        // Detaching cancelled the posted hide, so the remaining time is re-posted: hideAtMs 5000
        // at uptime 4200 posts an 800 ms hide. A deadline already passed hides at once.
        if (this.hideAtMs != C.TIME_UNSET) {
            long delayMs = this.hideAtMs - SystemClock.uptimeMillis();
            if (delayMs <= 0) {
                hide();
            } else {
                postDelayed(hideAction, delayMs);
            }
        }

        updateAll();
    }

    /**
     * Called when the view is detached from a window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attachedToWindow = false;
        // Stops both runnables while detached; hideAtMs is kept, so onAttachedToWindow can restore
        // the hide.
        removeCallbacks(this.updateProgressAction);
        removeCallbacks(this.hideAction);
    }

    /**
     * Sets a listener to be notified of visibility changes.
     *
     * @param listener The listener to be notified about visibility changes.
     */
    public void setVisibilityListener(AbstractPlayBackControlView.VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public void setExpandClickListener(com.telvilia.mobile.kvideo.player.PlaybackControlView.ExpandClickListener listener) {
        this.expandClickListener = listener;
    }

    public void setExternalControlListener(ExternalControlListener listener) {
        this.externalControlListener = listener;
    }

    /**
     * Sets the {@link SimpleExoPlayer} to control.
     *
     * @param player The {@code SimpleExoPlayer} to control.
     */
    public void setPlayer(SimpleExoPlayer player) {
        // Re-setting the same player returns early, so the listener is not added twice.
        if (this.player == player) {
            return;
        }

        if (this.player != null) {
            // Unregisters from the old player, so its events stop updating this view.
            this.player.removeListener(this.componentListener);
        }

        this.player = player;
        if (player != null) {
            player.addListener(this.componentListener);
        }

        this.updateAll();
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        updateFullscreenButton();
    }

    /**
     * Sets the play control view hide animation.
     *
     * @param animationResourceId The play control view hide animation resource id.
     */
    public void setHideAnimation(int animationResourceId) {
        // Ids of zero or less are ignored, and the earlier animation, if any, stays in place.
        if (animationResourceId > 0) {
            hideAnimation = AnimationUtils.loadAnimation(getContext(), animationResourceId);
        }
    }

    /**
     * Sets the play control view show animation.
     *
     * @param animationResourceId The play control view show animation resource id.
     */
    public void setShowAnimation(int animationResourceId) {
        // Same rule as setHideAnimation: a non-positive id keeps the current animation.
        if (animationResourceId > 0) {
            showAnimation = AnimationUtils.loadAnimation(getContext(), animationResourceId);
        }
    }

    /**
     * Sets whether the mute button is shown.
     *
     * @param showButton Whether the mute button is shown.
     */
    public void setShowMuteButton(boolean showButton) {
        this.showMuteButton = showButton;
        updateControlVisibility();
    }

    /**
     * Sets whether the play/pause button is shown.
     *
     * @param showPlayPauseButton Whether the play/pause button is shown.
     */
    public void setShowPlayPauseButton(boolean showPlayPauseButton) {
        this.showPlayPauseButton = showPlayPauseButton;
        updateControlVisibility();
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
        updateControlVisibility();
    }

    /**
     * Sets the time in milliseconds to wait before hiding the play controller view.
     *
     * @param showTimeoutMs The time in milliseconds to wait before automatically hiding. If set to
     *                      zero or a negative number the playback controller view will not be
     *                      automatically hidden.
     */
    public void setShowTimeoutMs(int showTimeoutMs) {
        // Affects only the next hideAfterTimeout call; a hide that is already scheduled keeps its
        // old deadline.
        this.showTimeoutMs = showTimeoutMs;
    }

    /**
     * Callbacks to the host for user actions on these controls and for the end of playback.
     */
    public interface ExternalControlListener {
        void onPlay();

        void onPause();

        void onPlaybackEnded();

        void onScrubStart(int visibleProgress, int max, long duration);

        void onScrubStop(int visibleProgress, int max, long duration);

        void onMute();

        void onUnmute();
    }

    /**
     * One instance serves as click, seek-bar and player listener, so setPlayer can add and remove
     * it as the same object.
     */
    private final class ComponentListener implements Player.EventListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (playButton == view) {
                // The listener receives the state before the toggle. onPlayerStateChanged then
                // refreshes the play/pause icon after the player applies the change.
                notifyPlayPause(player.getPlayWhenReady());
                player.setPlayWhenReady(!player.getPlayWhenReady());
                updateControlVisibility();
            } else if (muteButton == view) {
                notifyVolumeToggle();
                // Toggles the volume: 0 becomes lastVolume, and any other volume becomes 0.
                float volume = player.getVolume() == 0 ? lastVolume : 0;
                player.setVolume(volume);
                updateMuteButton();
            } else if (fullscreenButton == view) {
                notifyExpandClick();
            }
            // Any click restarts the auto-hide countdown.
            hideAfterTimeout();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            notifyPlaybackState(playWhenReady, playbackState);
            updatePlayPauseButton();
            updateProgress();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            updateSeekEnabled();
            updateProgress();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Programmatic setProgress calls from updateProgress arrive with fromUser false and
            // are ignored, so only drags rewrite the position text.
            if (fromUser) {
                positionView.setText(formatTime(progressToPosition(progress)));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cancels auto-hide so the controls stay up during a drag; onStopTrackingTouch
            // schedules it again.
            removeCallbacks(hideAction);
            scrubbing = true;
            notifyScrubStart(seekBar.getProgress(), seekBar.getMax());
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            scrubbing = false;
            notifyScrubStop(seekBar.getProgress(), seekBar.getMax());
            // The player seeks only when the drag is released; the drag itself only updates the
            // position text.
            player.seekTo(progressToPosition(seekBar.getProgress()));
            hideAfterTimeout();
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            updateSeekEnabled();
            updateProgress();
        }

        /**
         * Loading changes and player errors need no UI change here.
         */
        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }

    }
}
