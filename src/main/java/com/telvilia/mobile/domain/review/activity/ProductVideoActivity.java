/*
 * Plays a single review video inline, above the review's title, reviewer nickname and avatar,
 * rating and text, all read from the launching Intent's extras. onCreate runs bindViews, then
 * populateFromIntent, then setupPlayer. The later two write into views that bindViews looks up,
 * and bindViews also styles the sdp control from extras. The expand control opens a full-screen
 * player for result, and onActivityResult seeks the inline player back to where full screen left
 * off. The player is released in onPause and restored in onResume, and the autoPlay flag from a
 * full-screen return decides whether that resume stays paused.
 */
package com.telvilia.mobile.domain.review.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.ActivityModuleContainer;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.HasActivityModuleContainer;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.video.deeplink.FullScreenVideoRemoteIntentBuilder;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.ReviewFullscreenPlayerCallback;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ProductVideoVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.common.view.widget.CircleImageView;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.kvideo.player.PlaybackControlView;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Exposes an ActivityModuleContainer through HasActivityModuleContainer, created on first request
 * rather than in onCreate.
 */
public class ProductVideoActivity extends AppCompatActivity implements HasActivityModuleContainer {

    private ActivityModuleContainer activityModuleContainer;
    /**
     * Created in setupPlayer during onCreate, released in every onPause and restored in onResume;
     * onActivityResult seeks it, so it has to exist before a full-screen result arrives.
     */
    private ExoVideoPlayer exoPlayer;
    private CircleImageView reviewerProfileImage;
    private TextView titleView;
    private TextView reviewView;
    private TextView nicknameView;
    private RatingStarView ratingStarView;
    private Button gotoSdpButton;
    private LinearLayout gotoSdpContainer;
    private TextView gotoSdpTextView;
    private View shadowView;
    private VideoPlayerView videoView;
    private ReviewNavigator navigator;
    /**
     * Read from the 'reviewer_id' extra with a default of 0; any value of 0 or below turns the
     * user-info tap into a no-op.
     */
    private long reviewerId;
    /**
     * Used only to build the ReviewFullscreenPlayerCallback; defaults to 0 when the extra is
     * missing.
     */
    private int videoDuration;
    /**
     * Start position from the 'video_play_position' extra, applied once in setupPlayer right after
     * play() is called.
     */
    private int playPosition;
    private String videoUrl;
    private long reviewId;
    /**
     * Together with videoHeight, this decides full-screen orientation, which is portrait only when
     * height is greater than width.
     */
    private int videoWidth;
    /**
     * A nonzero value also fixes the inline video view's height, in pixels, through LayoutParams
     * in populateFromIntent.
     */
    private int videoHeight;
    private String sdpUrl;
    private LoggingVO sdpLogging;
    private LoggingVO impressionLogging;
    /**
     * Set in onCreate and refreshed in every onResume, so the user-info tap sees a login completed
     * on another screen once this one resumes.
     */
    protected boolean loggedIn;
    /**
     * Overwritten by a full-screen result's 'VIDEO_AUTOPLAY_EXTRA' (default true). onResume pauses
     * the restored player when it is false, then resets it to true, so a false value affects only
     * one resume.
     */
    private boolean autoPlay = true;

    /**
     * Request code for the full-screen player; onActivityResult acts only on this code combined
     * with RESULT_OK.
     */
    public static final int FULL_SCREEN_VIDEO_REQUEST_CODE = 17;

    /**
     * Resolved on first get(); it supplies the login state read in onCreate and onResume.
     */
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);

    @NonNull
    private final ModuleLazy<ReviewModelProvider> reviewModelLazy = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    @NonNull
    @Override
    public ActivityModuleContainer getModuleContainer() {
        // Built on first call and reused afterwards, so every caller shares one container per
        // activity instance.
        if (activityModuleContainer == null) {
            activityModuleContainer = new ActivityModuleContainer(this);
        }
        return activityModuleContainer;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        // Handles only a successful full-screen return. Missing extras give position 0, volume 0
        // and autoplay true. Because onActivityResult runs before onResume, the stored autoPlay
        // value is consumed by the resume that follows.
        if (requestCode == FULL_SCREEN_VIDEO_REQUEST_CODE && resultCode == RESULT_OK) {
            final int playPosition = data.getIntExtra("VIDEO_PLAY_POSITION_EXTRA", 0);
            final float volumeLevel = data.getFloatExtra("VIDEO_VOLUME_EXTRA", 0);
            autoPlay = data.getBooleanExtra("VIDEO_AUTOPLAY_EXTRA", true);
            exoPlayer.seekTo(playPosition);
            exoPlayer.setVolume(volumeLevel);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.telvilia.mobile.domain.review.R.layout.review_activity_product_video_with_review);
        // Order matters: populateFromIntent and setupPlayer write into the views found here, and
        // setupPlayer needs the videoUrl and playPosition that populateFromIntent sets.
        bindViews();
        populateFromIntent();
        setupPlayer();

        // The navigator is created after the click listeners are registered; this is safe because
        // those listeners can only fire after onCreate returns.
        navigator = reviewModelLazy.get().createNavigator(this);
        loggedIn = deviceUserLazy.get().isLoggedIn();

        // impressionLogging comes from the 'logging_impression' extra read in populateFromIntent,
        // and it is null when the launcher did not supply it.
        ComponentLogFacade.sendImpressionLog(impressionLogging);
        ReviewBaseLogInteractor.logPageUsage("ProductVideoActivity");
    }

    private void populateFromIntent() {
        // Title and nickname arrive as lists of styled text segments. With a missing or empty
        // list, bindSpannableText leaves the view's layout text unchanged.
        final ArrayList<ProductVideoVO.VidoeReviewTextAttributeVO> titleAttributeList = getIntent().getParcelableArrayListExtra("item_title");
        bindSpannableText(titleView, titleAttributeList);

        final ArrayList<ProductVideoVO.VidoeReviewTextAttributeVO> nicknameAttributeList = getIntent().getParcelableArrayListExtra("reviewer_nickname");
        bindSpannableText(nicknameView, nicknameAttributeList);

        // Missing numeric extras default to 0. A missing width and height therefore mean a
        // non-portrait full-screen launch (0 > 0 is false) and no fixed inline height.
        videoUrl = getIntent().getStringExtra("video_url");
        playPosition = getIntent().getIntExtra("video_play_position", 0);
        videoWidth = getIntent().getIntExtra("video_width", 0);
        videoHeight = getIntent().getIntExtra("video_height", 0);
        videoDuration = getIntent().getIntExtra("video_duration", 0);
        reviewId = getIntent().getLongExtra("review_id", 0L);
        reviewerId = getIntent().getLongExtra("reviewer_id", 0L);
        sdpUrl = getIntent().getStringExtra("sdp_url");
        sdpLogging = (LoggingVO) getIntent().getSerializableExtra("logging_sdp");
        impressionLogging = (LoggingVO) getIntent().getSerializableExtra("logging_impression");
        final String thumbnailUrl = getIntent().getStringExtra("video_thumbnail_url");
        final String profileImageUrl = getIntent().getStringExtra("reviewer_avatar");
        final String reviewText = getIntent().getStringExtra("content");
        final String type = getIntent().getStringExtra("type");
        final float ratingAvg = getIntent().getFloatExtra("rating_avg", 0f);

        reviewerProfileImage.loadImageWithPlaceholder(profileImageUrl, R.drawable.empty_pimg_profile);
        reviewView.setText(reviewText);
        ratingStarView.setRating(ratingAvg, RatingStarView.RatingType.RATING_12DP);

        // A height of 0 keeps the layout's own height. Otherwise the view fills the width and is
        // exactly videoHeight pixels tall; for example, 720 gives a 720 px view whatever the
        // screen density.
        if (videoHeight != 0) {
            videoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, videoHeight));
        }

        // The thumbnail is fetched asynchronously and set as the video view's shutter image when
        // it arrives; a null bitmap from a failed download leaves the shutter unchanged.
        ImageLoader.getInstance().load(thumbnailUrl).downloadBitmap(new ImageDownLoadBitmapListener() {
            @Override
            public void onDownloaded(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    videoView.setShutterImage(new BitmapDrawable(getResources(), bitmap));
                }
            }
        });

        // 'DEFAULT_V2' shows the sdp container and hides the button and shadow. Any other value,
        // including a missing extra (null), shows the button and shadow and hides the container.
        // bindButtonText uses the same test to choose where the label goes.
        if (TextUtils.equals(type, "DEFAULT_V2")) {
            gotoSdpContainer.setVisibility(View.VISIBLE);
            gotoSdpButton.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
        } else {
            gotoSdpContainer.setVisibility(View.GONE);
            gotoSdpButton.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
        }

    }

    private void setupPlayer() {
        // Without a URL the expand tap does nothing. Otherwise it starts the full-screen player at
        // the inline player's current position and volume, and the result returns through
        // onActivityResult with FULL_SCREEN_VIDEO_REQUEST_CODE.
        videoView.setOnExpandClickListener(new PlaybackControlView.ExpandClickListener() {
            @Override
            public void onExpandClicked(boolean isFullScreen, int currentPosition, boolean needSwitchScreen, float currentVolumeLevel) {
                if (TextUtils.isEmpty(videoUrl)) {
                    return;
                }

                // Portrait is chosen only when height strictly exceeds width: 1080x1920 is
                // portrait, while 1920x1080 and 1080x1080 are not.
                FullScreenVideoRemoteIntentBuilder.create()
                        .videoUri(Uri.parse(videoUrl))
                        .autoPlay(true)
                        .portrait(videoHeight > videoWidth)
                        .playPosition(currentPosition)
                        .volume(currentVolumeLevel)
                        .callback(new ReviewFullscreenPlayerCallback(reviewId, videoDuration))
                        .startForResult(ProductVideoActivity.this, FULL_SCREEN_VIDEO_REQUEST_CODE);
            }
        });

        exoPlayer = new ExoVideoPlayer(this);
        // The listener is added before prepare, so the ended-state handling below is in place for
        // the first playback.
        exoPlayer.addListener(new VideoPlayer.Listener() {
            @Override
            public void onPlayerStateChanged(final boolean playWhenReady, final VideoPlayer.PlayBackState playbackState) {
                // rewind to the start and stop once playback has ended
                if (playbackState == VideoPlayer.PlayBackState.STATE_ENDED && exoPlayer != null) {
                    exoPlayer.seekTo(0);
                    exoPlayer.pause();
                }
            }
        });
        exoPlayer.attachView(videoView);

        // Without a URL the player is attached but never prepared, so only the shutter image
        // shows. After play(), seekTo applies the start position the launcher passed.
        if (!TextUtils.isEmpty(videoUrl)) {
            exoPlayer.prepare(Uri.parse(videoUrl), null);
            exoPlayer.play();
            exoPlayer.seekTo(playPosition);
        }
    }

    /**
     * Builds the sdp label from the 'btn_*' extras, with size defaulting to 16 and bold to false.
     * It re-reads 'type' to target the same control that populateFromIntent made visible.
     */
    private void bindButtonText() {
        final String sdpButtonText = getIntent().getStringExtra("btn_text");
        final String sdpButtonTextColor = getIntent().getStringExtra("btn_text_color");
        final boolean sdpButtonTextBold = getIntent().getBooleanExtra("btn_is_bold", false);
        final int sdpButtonTextSize = getIntent().getIntExtra("btn_size", 16);
        final String sdpButtonColor = getIntent().getStringExtra("btn_background_color");

        final SpannableString sdpText
                = SpannedUtil.buildSpannable(new TextAttributeVO(sdpButtonText, sdpButtonTextColor, sdpButtonTextBold, sdpButtonTextSize));
        final String type = getIntent().getStringExtra("type");

        // For the button variant, the label is set only when the built spannable is non-empty, so
        // an empty label keeps the layout's own text.
        if (!TextUtils.isEmpty(sdpText)) {
            if (TextUtils.equals(type, "DEFAULT_V2")) {
                gotoSdpTextView.setText(sdpText);
            } else {
                gotoSdpButton.setText(sdpText);
            }
        }
        // The background colour parsed from 'btn_background_color' is applied only when the button
        // variant is in use.
        final int sdpButtonColorValue = WidgetUtil.parseColor(sdpButtonColor);
        if (TextUtils.equals(type, "DEFAULT_V2")) {
            gotoSdpTextView.setText(sdpText);
        } else {
            gotoSdpButton.setBackgroundColor(sdpButtonColorValue);
        }
    }

    /**
     * Converts each parcelled segment into a TextAttributeVO carrying its text, color, bold, size
     * and strikethrough. It joins them into one SpannableString and sets it only if that result is
     * non-empty. A null or empty list returns before any work.
     */
    private void bindSpannableText(final TextView textView, final ArrayList<ProductVideoVO.VidoeReviewTextAttributeVO> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        final List<TextAttributeVO> textAttributeList = new ArrayList<>();

        for (final ProductVideoVO.VidoeReviewTextAttributeVO attribute : list) {
            final TextAttributeVO textAttributeVO = new TextAttributeVO(attribute.text, attribute.color, attribute.bold,
                    attribute.size);
            textAttributeVO.setStrikethrough(attribute.strikethrough);
            textAttributeList.add(textAttributeVO);
        }

        final SpannableString spannedTitle = SpannedUtil.buildSpannableFromList(textAttributeList);

        if (!TextUtils.isEmpty(spannedTitle)) {
            textView.setText(spannedTitle);
        }
    }

    private void bindViews() {
        NewGnbUtils.setupGnb(this);
        titleView = findViewById(com.telvilia.mobile.domain.review.R.id.tv_title);
        reviewView = findViewById(com.telvilia.mobile.domain.review.R.id.tv_review);
        reviewerProfileImage = findViewById(com.telvilia.mobile.domain.review.R.id.reviewer_profile_image);
        nicknameView = findViewById(com.telvilia.mobile.domain.review.R.id.tv_user_nickname);
        ratingStarView = findViewById(com.telvilia.mobile.domain.review.R.id.rating_star_view);
        gotoSdpButton = findViewById(com.telvilia.mobile.domain.review.R.id.btn_goto_sdp);
        videoView = findViewById(com.telvilia.mobile.domain.review.R.id.video_view);
        gotoSdpContainer = findViewById(com.telvilia.mobile.domain.review.R.id.container_goto_sdp_p2);
        gotoSdpTextView = findViewById(com.telvilia.mobile.domain.review.R.id.tv_goto_sdp_p2);
        shadowView = findViewById(com.telvilia.mobile.domain.review.R.id.view_shadow);

        // The close icon only finishes the activity; onPause then releases the player.
        findViewById(com.telvilia.mobile.domain.review.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        findViewById(com.telvilia.mobile.domain.review.R.id.container_user_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A missing reviewer id (default 0) or a negative id disables the tap.
                if (reviewerId <= 0) {
                    return;
                }

                // the reviewer is the current user: needs login first, otherwise open the reviewer's page
                if (ReviewCommon.isCurrentUser(String.valueOf(reviewerId))) {
                    // loggedIn holds the value refreshed in the most recent onResume.
                    if (!loggedIn) {
                        navigator.goToLogin();
                        return;
                    }

                    navigator.goToMyReviews();
                } else {
                    // The nickname passed is whatever the nickname view shows: either the
                    // spannable built from 'reviewer_nickname' or the layout's text when that list
                    // was empty.
                    navigator.goToReviewerProfile(nicknameView.getText().toString(),
                            String.valueOf(reviewerId));
                }
            }
        });

        // With a non-empty sdpUrl, the tap hands the URL to the SCHEME_HANDLER module and then
        // sends the sdp click log. An empty URL means no navigation and no log.
        gotoSdpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!TextUtils.isEmpty(sdpUrl)) {
                    SchemeHandler schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER);
                    schemeHandler.handle(ProductVideoActivity.this, sdpUrl);
                    ComponentLogFacade.sendLog(sdpLogging);
                }
            }
        });

        // Same action as the button, wired to the container used by the 'DEFAULT_V2' layout.
        gotoSdpContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!TextUtils.isEmpty(sdpUrl)) {
                    SchemeHandler schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER);
                    schemeHandler.handle(ProductVideoActivity.this, sdpUrl);
                    ComponentLogFacade.sendLog(sdpLogging);
                }
            }
        });

        // Runs last in bindViews, after gotoSdpButton and gotoSdpTextView have been found.
        bindButtonText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the player released in onPause; with no URL there is nothing to restore.
        // autoPlay is reset to true afterwards, so only the resume right after a full-screen
        // result that asked for no autoplay stays paused.
        if (!TextUtils.isEmpty(videoUrl)) {
            exoPlayer.restore();
            if (!autoPlay) {
                exoPlayer.pause();
            }
        }
        autoPlay = true;
        loggedIn = deviceUserLazy.get().isLoggedIn();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the player on every pause, including when the full-screen player comes to the
        // front; onResume restores it.
        exoPlayer.release();
    }
}
