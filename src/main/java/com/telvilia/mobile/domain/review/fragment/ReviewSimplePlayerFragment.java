/*
 * Plays one review video inline and logs what the viewer does with it. onCreate reads the video
 * URI, the review id and an orientation flag from the arguments. setupViews finds the video
 * container only when a URI exists, onStart builds the player and its view into that container,
 * onResume starts playback from the saved position and volume, and onPause saves them and logs
 * watch time. The expand button pauses and opens full screen through the navigator. A FINISH event
 * carrying a ReviewVideoStateVO copies the position and volume back, so the next onResume
 * continues from there.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoStateVO;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewSimplePlayerLogInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.kvideo.player.PlaybackControlView;
import com.telvilia.mobile.video.player.ControllerType;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayerView;

public class ReviewSimplePlayerFragment extends ReviewFragment implements PlaybackControlView.ExpandClickListener, MultiFragmentEventListener,
        PlaybackControlView.ExternalControlListener {

    /**
     * The bundle is read in onCreate under the keys "reviewVideoUrl",
     * "reviewVideoPlayerIsPortrait" and "reviewId".
     */
    public static ReviewSimplePlayerFragment newInstance(Bundle arguments) {
        ReviewSimplePlayerFragment fragment = new ReviewSimplePlayerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Sent to every log call through String.valueOf, so a null id is logged as "null";
     * onExpandClicked also parses it with Long.valueOf, which throws unless it holds a decimal
     * number.
     */
    private String reviewId;
    private boolean isPortrait = true;
    private Uri videoUri;
    /**
     * Built in onStart only while null; onStop replaces it with whatever
     * ReviewVideoPlayerManager.detachPlayerView returns.
     */
    private ExoVideoPlayer player;
    private RelativeLayout videoContainer;
    /**
     * Resume state for onResume, starting at the beginning at full volume, and updated by onPause
     * and by a FINISH event from full screen.
     */
    private int playPosition = 0;
    private float volume = 1f;

    /**
     * Position as a whole percentage when scrubbing starts, so onScrubStop can log both the start
     * and the end of the seek.
     */
    private int progressPercent;
    /**
     * Holds the onResume timestamp while playing and becomes the elapsed time in onPause, e.g.
     * resumed at 10000 and paused at 25000 logs 15000.
     */
    private long watchTimeMillis;
    /**
     * Set when the fragment is constructed, so the first progress log comes more than 500 ms after
     * that.
     */
    private long lastProgressLogTime = DateUtil.currentTimeMillis();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field keeps its default and videoUri stays null.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            String url = arguments.getString("reviewVideoUrl");
            // An empty or missing URL leaves videoUri null, which makes setupViews skip the back
            // button and the container lookup.
            if (StringUtil.isNotEmpty(url)) {
                videoUri = Uri.parse(url);
            }
            // Bundle.getBoolean returns false for a missing key, so this overrides the field's
            // default of true.
            isPortrait = arguments.getBoolean("reviewVideoPlayerIsPortrait");
            reviewId = arguments.getString("reviewId");
        }
    }

    @Override
    public void onPause() {
        watchTimeMillis = System.currentTimeMillis() - watchTimeMillis;
        // Logged as -1 when there is no player to ask for a duration.
        int videoLength = -1;
        if (player != null) {
            // Position and volume are captured before super.onPause so the next onResume restarts
            // from this point.
            playPosition = player.getCurrentPosition();
            volume = player.getVolume();
            videoLength = player.getDuration();
        }
        ReviewSimplePlayerLogInteractor.logPlayLengthImpression(String.valueOf(reviewId),
                String.valueOf(watchTimeMillis), String.valueOf(videoLength));
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart runs before onResume, so this receives the player that onStart built or kept.
        ReviewVideoPlayerManager.startPlayback(player, videoUri, playPosition, volume, true);
        ReviewSimplePlayerLogInteractor.logVideoPlayerStatusPlayImpression(reviewId);
        // Start timestamp that onPause subtracts from the current time.
        watchTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onStart() {
        super.onStart();
        ReviewSimplePlayerLogInteractor.logVideoPlayerView(String.valueOf(reviewId));
        // A new view and player are built only when the value onStop stored is null; otherwise the
        // existing one is kept.
        if (player == null) {
            final VideoPlayerView playerView = new VideoPlayerView(getContext());
            playerView.setControllerType(ControllerType.FULL);
            playerView.setOnExpandClickListener(this);
            playerView.setExternalControlListener(this);

            // Full width, 400 dp high, centred in the container; -1 is RelativeLayout.TRUE for the
            // rule.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Dp.toPx(getContext(), Integer.valueOf(400)));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            playerView.setLayoutParams(layoutParams);

            player = new ExoVideoPlayer(getContext());
            player.setPlayerView(playerView);
            player.addListener(new VideoPlayer.Listener() {
                @Override
                public void onStateChanged(boolean playWhenReady, VideoPlayer.PlayBackState playbackState) {
                    // Rewind and stay paused once playback reaches the end
                    if (playbackState == VideoPlayer.PlayBackState.STATE_ENDED) {
                        // Seeking to 0 before pausing leaves the first frame showing, ready to
                        // play again.
                        player.seekTo(0);
                        player.pause();
                    }
                }
            });

            // videoContainer comes from setupViews, which assigns it only when videoUri was
            // non-null.
            videoContainer.addView(playerView);
        }
    }

    @Override
    public void onStop() {
        // The return value is stored so onStart can decide whether to build a new player.
        player = ReviewVideoPlayerManager.detachPlayerView(player, false);
        super.onStop();
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, View container) {
        // The base layout supplies a ViewStub, and this fills it with the player screen layout.
        ViewStub contentViewStub = (ViewStub) container.findViewById(R.id.content_view_multi_fragment);
        contentViewStub.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_review_simple_player);
        contentViewStub.inflate();
    }

    @Override
    public void setEnterSharedElementCallback(SharedElementCallback callback) {
        super.setEnterSharedElementCallback(callback);
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View container) {
        // Transparent background so whatever lies behind the player shows through.
        if (rootLayout != null) {
            rootLayout.setBackgroundResource(android.R.color.transparent);
        }

        if (videoUri == null) {
            return;
        }

        // A white back icon on top of the full-screen video.
        ImageView backButton = (ImageView) container.findViewById(com.telvilia.mobile.domain.review.R.id.back_button);
        backButton.setImageResource(R.drawable.common_selector_iconbtn_back);
        backButton.setColorFilter(ContextCompat.getColor(getContext(), android.R.color.white));
        NewGnbUtils.applyFullScreen(getActivity());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to the context when the fragment is no longer attached but its
                // context is still an Activity.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                } else if (Activity.class.isInstance(getContext())) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });

        videoContainer = (RelativeLayout) container.findViewById(com.telvilia.mobile.domain.review.R.id.video_container);
    }

    @Override
    public void onExpandClicked(boolean isMinimized, int position, boolean isMuted, float volume) {
        ReviewSimplePlayerLogInteractor.logExpandClick(String.valueOf(reviewId));
        // Paused first so inline playback stops while the full-screen screen takes over.
        player.pause();

        ReviewVideoStateVO videoState = new ReviewVideoStateVO(position, volume);
        videoState.setVideoLength(player.getDuration());
        // The full-screen screen gets the URI, an orientation computed from the player, and the
        // state to resume from.
        navigator.openVideoFullScreen(videoUri, ReviewVideoPlayerManager.isPortraitVideo(player), videoState, Long.valueOf(reviewId));
    }

    @Override
    public void onPlay() {
        ReviewSimplePlayerLogInteractor.logPlayClick(String.valueOf(reviewId));
    }

    @Override
    public void onPauseClicked() {
        ReviewSimplePlayerLogInteractor.logPauseClick(String.valueOf(reviewId));
    }

    @Override
    public void onMute() {
        ReviewSimplePlayerLogInteractor.logMuteClick(String.valueOf(reviewId));
    }

    @Override
    public void onUnmute() {
        ReviewSimplePlayerLogInteractor.logUnmuteClick(String.valueOf(reviewId));
    }

    @Override
    public void onUpdated() {
        // Log at most once every 500 ms
        if (DateUtil.currentTimeMillis() - lastProgressLogTime > 500) {
            // The gap must exceed 500 ms, e.g. with the last log at 0, updates at 300 and 500 are
            // skipped and one at 600 logs and resets the mark.
            ReviewSimplePlayerLogInteractor.logFinishImpression(String.valueOf(reviewId));
            lastProgressLogTime = DateUtil.currentTimeMillis();
        }
    }

    @Override
    public void onScrubStart(int seconds, int duration, long currentTime) {
        // Integer percent, e.g. 45 of 180 seconds gives 25; a duration of 0 throws
        // ArithmeticException.
        progressPercent = seconds * 100 / duration;
    }

    @Override
    public void onScrubStop(int seconds, int duration, long currentTime) {
        // Logs the percent saved at scrub start together with the end percent computed the same
        // way.
        ReviewSimplePlayerLogInteractor.logSeekbarClick(String.valueOf(reviewId), String.valueOf(progressPercent),
                String.valueOf(seconds * 100 / duration));
    }

    @Override
    public void onFragmentEvent(MultiFragmentEvent event, Object params) {
        // Returning from full screen restores its position and volume, which the following
        // onResume plays from.
        if (MultiFragmentEvent.FINISH.equals(event) && params instanceof ReviewVideoStateVO) {
            ReviewVideoStateVO videoState = (ReviewVideoStateVO) params;
            playPosition = videoState.getPlayPosition();
            volume = videoState.getVolume();
        }
        else if (MultiFragmentEvent.BACK_PRESSED.equals(event)) {
            ReviewSimplePlayerLogInteractor.logBackClick(reviewId);
        }
    }
}
