/*
 * Plays one video full screen from a URI passed in the launching intent. The start position,
 * autoplay flag and volume come from intent extras, and the position survives recreation through
 * the saved-instance bundle. On leaving by the back button, system back or the expand/reduce
 * control, the activity sets a RESULT_OK result holding the current position, playing state and
 * volume, so the caller can continue inline. Control events go to an optional parcelable
 * VideoPlayerCallback read from the same intent. The player is released in onPause and prepared
 * again in onResume, and a field carries the volume across that gap.
 */
package com.telvilia.mobile.commonui.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.video.deeplink.FullScreenVideoRemoteIntentBuilder;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayer;
import com.telvilia.mobile.video.player.view.PlaybackControlView;
import com.telvilia.mobile.video.player.view.VideoPlayerView;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * 풀스크린 재생을 위한 Activity
 */
@AndroidEntryPoint
public class FullScreenVideoActivity extends Hilt_FullScreenVideoActivity implements PlaybackControlView.ExpandClickListener, VideoPlayer.Listener, PlaybackControlView.ExternalControlListener {
    /**
     * Created in onCreate, but only after the URI check passes. The lifecycle methods and
     * sendResultToCaller use it after that.
     */
    private ExoVideoPlayer player;
    /**
     * Optional listener read from the VIDEO_PLAYER_CALLBACK extra. Every forwarding method checks
     * it for null, because the launcher may not set one.
     */
    private VideoPlayerCallback playerCallback;
    /**
     * Position to seek to when the activity starts. It comes from the saved bundle on recreation,
     * otherwise from the intent extra (default 0), and onSaveInstanceState refreshes it.
     */
    private int playPosition;
    /**
     * Starts as the intent's volume (default 0f). onPause stores the player's volume here and
     * onResume applies it again after prepare.
     */
    private float volume = 0f;

    /**
     * In full screen, the expand control acts as "reduce". It notifies the callback, records the
     * current playback state as the result and closes the activity. The arguments are ignored.
     */
    @Override
    public void onExpandClicked(boolean isPlaying, int playType, boolean isVerticalVideo, float currentPlayTime) {
        if (playerCallback != null) {
            playerCallback.onReduceClick();
        }
        sendResultToCaller();
        finish();
    }

    /**
     * When playback ends, the player rewinds to 0 and pauses so the video is ready to replay. The
     * callback's onPlayFinish fires only if playWhenReady was still true at the end.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, VideoPlayer.PlayBackState playbackState) {
        if (playbackState == VideoPlayer.PlayBackState.STATE_ENDED) {
            if (player != null) {
                player.seekTo(0);
                player.pause();
                if (playerCallback != null && playWhenReady) {
                    playerCallback.onPlayFinish();
                }
            }
        }
    }

    @Override
    public void onPlayClick() {
        if (playerCallback != null) {
            playerCallback.onPlayClick();
        }
    }

    @Override
    public void onPauseClick() {
        if (playerCallback != null) {
            playerCallback.onPauseClick();
        }
    }

    @Override
    public void onMuteClick() {
        if (playerCallback != null) {
            playerCallback.onMuteClick();
        }
    }

    @Override
    public void onUnmuteClick() {
        if (playerCallback != null) {
            playerCallback.onUnmuteClick();
        }
    }

    /**
     * This finish notification is ignored; end-of-playback handling is done in
     * onPlayerStateChanged.
     */
    @Override
    public void onPlayFinish() {
        // no-op
    }

    /**
     * Returning false opts out of the base class's edge-to-edge handling. On the newest SDKs,
     * onCreate applies the insets itself.
     */
    @Override
    public boolean isHandleEdgeToEdge() {
        return false;
    }

    /**
     * Sends the on-screen back button through onBackPressed, so both back paths notify the
     * callback and set the result the same way.
     */
    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void readPlayerCallback() {
        this.playerCallback = getIntent().getParcelableExtra(FullScreenVideoRemoteIntentBuilder.VIDEO_PLAYER_CALLBACK);
    }

    /**
     * The callback and result run before super.onBackPressed so that the result is already set
     * when the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (playerCallback != null) {
            playerCallback.onBackPressed();
        }
        sendResultToCaller();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnusedChecking.logKeyValue("MPA-9820", FullScreenVideoActivity.class.getSimpleName());

        Intent intent = getIntent();
        Uri videoUri = intent.getParcelableExtra(FullScreenVideoRemoteIntentBuilder.VIDEO_URI_EXTRA);
        // Without a video URI there is nothing to play, so the activity finishes at once. The
        // return skips all view and player setup.
        if (videoUri == null) {
            finish();
            return;
        }

        // A true orientation extra requests portrait; false or a missing extra means landscape.
        if (intent.getBooleanExtra(FullScreenVideoRemoteIntentBuilder.VIDEO_PLAY_ORIENTATION_EXTRA, false)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.common_activity_full_screen_player);

        ImageView backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setVisibility(View.VISIBLE);
        ClickHookDispatcher.setOnClickListener(backButton, this::onBackButtonClick);

        VideoPlayerView playerView = (VideoPlayerView) findViewById(R.id.fullscreen_video_view);
        player = new ExoVideoPlayer(this);
        player.setVideoPlayerView(playerView);
        player.setVideoURI(videoUri, null);
        // On recreation, the saved position takes precedence over the intent's launch position, so
        // a rotation does not jump back to where the video first opened.
        if (savedInstanceState != null) {
            playPosition = savedInstanceState.getInt(FullScreenVideoRemoteIntentBuilder.VIDEO_PLAY_POSITION_KEY);
        } else {
            playPosition = intent.getIntExtra(FullScreenVideoRemoteIntentBuilder.VIDEO_PLAY_POSITION_EXTRA, 0);
        }
        player.seekTo(playPosition);

        // Playback starts only if the caller asked for it; a missing extra means the video stays
        // paused at the seeked position.
        if (intent.getBooleanExtra(FullScreenVideoRemoteIntentBuilder.VIDEO_AUTOPLAY_EXTRA, false)) {
            player.play();
        }

        volume = intent.getFloatExtra(FullScreenVideoRemoteIntentBuilder.VIDEO_VOLUME_EXTRA, 0f);
        player.setVolume(volume);
        player.setListener(this);

        playerView.setOnExpandClickListener(this);
        // onPageView fires on every onCreate that gets past the URI check, which includes
        // recreation.
        readPlayerCallback();
        if (playerCallback != null) {
            playerCallback.onPageView();
        }
        playerView.setExternalControlListener(this);

        // On Android 15 and above, the root view is padded top and bottom by the system bar and
        // display cutout insets, while its left and right padding are kept. The insets are
        // returned unconsumed, so child views still receive them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View rootView = findViewById(R.id.activity_full_screen_video);
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener(){
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                    rootView.setPadding(rootView.getPaddingLeft(), systemBarInsets.top, rootView.getPaddingRight(), systemBarInsets.bottom);
                    return insets;
                }
            });
        }
    }

    /**
     * Releases the player whenever the activity leaves the foreground and keeps its volume for
     * onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        player.release();
        volume = player.getVolume();
    }

    /**
     * Prepares the released player again and restores the volume stored in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();

        player.prepare();
        player.setVolume(volume);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A position of 0 or 1 leaves playPosition unchanged, so the earlier value is saved
        // instead. For example, if the player reports 0 after launching at 5000, 5000 is saved.
        if (player != null && player.getCurrentPosition() > 1) {
            playPosition = (int) player.getCurrentPosition();
        }
        outState.putInt(FullScreenVideoRemoteIntentBuilder.VIDEO_PLAY_POSITION_KEY, playPosition);
        super.onSaveInstanceState(outState);
    }

    /**
     * Puts the current position (cast to int), the playing state under the autoplay key and the
     * volume into the result. It uses the same keys as the launch intent, so a caller can feed the
     * values straight back into a new builder.
     */
    public void sendResultToCaller() {
        Intent intent = new Intent();
        intent.putExtra(FullScreenVideoRemoteIntentBuilder.VIDEO_PLAY_POSITION_EXTRA, (int) player.getCurrentPosition());
        intent.putExtra(FullScreenVideoRemoteIntentBuilder.VIDEO_AUTOPLAY_EXTRA, player.isPlaying());
        intent.putExtra(FullScreenVideoRemoteIntentBuilder.VIDEO_VOLUME_EXTRA, player.getVolume());
        setResult(RESULT_OK, intent);
    }

    /**
     * Seek-bar drag start and stop events pass straight to the callback with the control's video
     * id, scene and time.
     */
    @Override
    public void onStartTrackingTouch(int videoId, int reqScene, long currentTime) {
        if (playerCallback != null) {
            playerCallback.onStartTrackingTouch(videoId, reqScene, currentTime);
        }
    }

    @Override
    public void onStopTrackingTouch(int videoId, int reqScene, long currentTime) {
        if (playerCallback != null) {
            playerCallback.onStopTrackingTouch(videoId, reqScene, currentTime);
        }
    }
}
