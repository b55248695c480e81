/*
 * Shows one review's image or video attachment as a card, together with the reviewer's profile,
 * the product name and the review text. update accepts an image or video attachment object, picks
 * its product review (or else its seller review), then binds the reviewer, the text and the
 * attachment in that order. The binding fills the thumbnailUrl, videoUrl, reviewId and
 * videoDuration fields, which showVideoPlayer and the click handlers read later. showVideoPlayer
 * either dims the card or, for the video type, mounts a supplied player's view and wires its
 * expand and control callbacks to feed logging. The layout is picked once, when the view is built,
 * from mediaType.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMemberVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoStateVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.domain.review.data.file.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewMediaFeedLogInteractor;
import com.telvilia.mobile.domain.review.util.FeedImageListTransfer;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.video.player.ControllerType;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.view.PlaybackControlView;
import com.telvilia.mobile.video.player.view.VideoPlayerView;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Implements BaseView, so a container can rebind a reused instance just by calling update with new
 * data.
 */
public class ReviewGalleryMediaView extends RelativeLayout implements BaseView {

    /**
     * Callbacks for taps on the reviewer, the image and the detail link; each handler checks for a
     * null listener at tap time, so the listener may be set before or after binding.
     */
    public interface OnGalleryMediaClickListener {
        void onSeeReviewerClick(final String memberName, final long memberId);
        void onSeeImageClick(final String url);
        void onSeeReviewerClickV2(@Nullable final String memberName, final boolean memberSrl,
                                  @Nullable final Long productId, @Nullable final Long rocketWowPaidMemberId);
        void onSeeReviewContentClick(final long productId, final long reviewId, final long sellerReviewId, @Nullable final String market);
    }

    /**
     * Receives the expand tap from the inline player; the inline player is already paused when
     * this is called.
     */
    public interface OnMediaControlClickListener {
        void onExpandPlayerClick(String videoUrl, boolean isPortraitRatio, ReviewVideoStateVO videoPlayerState, long videoDuration);
    }

    private RelativeLayout profileLayout;
    private RelativeLayout mediaContainer;
    private RelativeLayout contentContainer;
    private CircleImageView reviewerProfileImage;
    private TextView reviewerName;
    private TextView productName;
    private TextView reviewContentText;
    private TextView seeReviewDetail;
    private ImageView attachedImage;

    /**
     * Defaults to VIDEO, so the no-type and XML constructors inflate the video layout; the value
     * also gates playback in showVideoPlayer and is sent as name() in click logs.
     */
    private MediaType mediaType = MediaType.VIDEO;
    /**
     * Taken from the image's origin source or the video's thumbnail; the image tap handler reads
     * this field when tapped, not when bound.
     */
    private String thumbnailUrl;
    /**
     * Assigned only when video data is bound, so binding image data leaves whatever an earlier
     * video bind stored.
     */
    private String videoUrl;
    /**
     * The product review id when it is positive, otherwise the seller review id; it is set in
     * bindReviewContent and used as the key in every log call.
     */
    private long reviewId;
    /**
     * Built from the attachment's duration times 1000 and passed to the expanded player state.
     */
    private long videoDuration;
    private OnGalleryMediaClickListener galleryMediaClickListener;
    private OnMediaControlClickListener mediaControlClickListener;
    /**
     * Created on first use by getReviewMediaFeedLogInteractor; read through that method, never
     * directly.
     */
    private ReviewMediaFeedLogInteractor feedLogInteractor;

    public ReviewGalleryMediaView(Context context) {
        super(context);
        initView();
    }

    /**
     * The type is stored before initView runs, so the inflated layout matches it.
     */
    public ReviewGalleryMediaView(Context context, MediaType type) {
        super(context);
        mediaType = type;
        initView();
    }

    public ReviewGalleryMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void initView() {
        final View rootView;

        // Only the image type gets the image layout; every other type, including the default, gets
        // the video layout. Calling setMediaType later does not re-inflate.
        if (MediaType.IMAGE.equals(mediaType)) {
            rootView = LayoutInflater.from(getContext())
                    .inflate(com.telvilia.mobile.domain.review.R.layout.review_gallery_media_image_view, this, true);
        } else {
            rootView = LayoutInflater.from(getContext())
                    .inflate(com.telvilia.mobile.domain.review.R.layout.review_gallery_media_view, this, true);
        }

        // Both layouts are expected to define all of these ids, because each field is used without
        // a null check later.
        profileLayout = (RelativeLayout) rootView.findViewById(com.telvilia.mobile.domain.review.R.id.profile_layout);
        mediaContainer = (RelativeLayout) rootView.findViewById(com.telvilia.mobile.domain.review.R.id.review_media_container);
        contentContainer = (RelativeLayout) rootView.findViewById(com.telvilia.mobile.domain.review.R.id.review_content_container);
        reviewerProfileImage = (CircleImageView) rootView.findViewById(com.telvilia.mobile.domain.review.R.id.reviewer_profile_image);
        reviewerName = (TextView) rootView.findViewById(com.telvilia.mobile.domain.review.R.id.reviewer_name);
        productName = (TextView) rootView.findViewById(com.telvilia.mobile.domain.review.R.id.product_name_text);
        reviewContentText = (TextView) rootView.findViewById(com.telvilia.mobile.domain.review.R.id.review_content_text);
        seeReviewDetail = (TextView) rootView.findViewById(com.telvilia.mobile.domain.review.R.id.see_review_detail);
        attachedImage = (ImageView) rootView.findViewById(com.telvilia.mobile.domain.review.R.id.review_attached_image);
    }

    public long getReviewId() {
        return reviewId;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    /**
     * With show false, the profile and text become INVISIBLE (they keep their space) and the media
     * drops to 0.2 alpha; with show true these are restored. Playback is wired only for the video
     * type with a non-empty videoUrl and a non-null player.
     */
    public void showVideoPlayer(boolean show, final ExoVideoPlayer player, int imageUiType, float ratio, boolean autoPlay) {
        if (show) {
            profileLayout.setVisibility(View.VISIBLE);
            mediaContainer.setAlpha(1.f);
            contentContainer.setVisibility(View.VISIBLE);

            if (MediaType.VIDEO.equals(mediaType) && StringUtil.isNotEmpty(videoUrl) && player != null) {
                // Controls are hidden while the player is being set up and switched to FULL as the
                // last step.
                player.setControllerType(ControllerType.NONE);
                ReviewVideoPlayerManager.playReviewVideo(player, videoUrl, autoPlay, new ReviewVideoStateVO(imageUiType, ratio));
                getReviewMediaFeedLogInteractor().logPlayerStatusImpression(String.valueOf(reviewId));

                VideoPlayerView videoPlayerView = player.getVideoPlayerView();
                // The player view fills the width at a fixed height of 202 dp.
                LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        Dp.convertToPixels(getContext(), 202));
                videoPlayerView.setLayoutParams(layoutParams);
                videoPlayerView.setAlpha(1.0f);
                // The expand tap pauses the inline player before handing off, so two players do
                // not play at once; with no listener set, nothing happens and nothing is logged.
                videoPlayerView.setOnExpandClickListener(new PlaybackControlView.ExpandClickListener() {
                    @Override
                    public void onExpandClicked(boolean autoplay, int imageUiType, boolean isPortraitRatio, float ratio) {
                        if (mediaControlClickListener != null) {
                            getReviewMediaFeedLogInteractor().logExpandClick(String.valueOf(reviewId));

                            player.pause();
                            ReviewVideoStateVO playerState = new ReviewVideoStateVO(imageUiType, ratio);
                            playerState.setVideoLength(videoDuration);
                            mediaControlClickListener.onExpandPlayerClick(videoUrl, ReviewVideoPlayerManager.isPortraitRatio(player), playerState, reviewId);
                        }
                    }
                });
                mediaContainer.addView(videoPlayerView);

                videoPlayerView.setExternalControlListener(new PlaybackControlView.ExternalControlListener() {
                    // seekPositionX holds the drag-start position as a percentage;
                    // finishTimeMillis starts at listener creation, so a finish in the first 500
                    // ms after setup is not logged.
                    private int seekPositionX;
                    private long finishTimeMillis = DateUtil.getCurrentTimeMillis();

                    @Override
                    public void onPlayClick() {
                        getReviewMediaFeedLogInteractor().logPlayClick(String.valueOf(reviewId));
                    }

                    @Override
                    public void onPauseClick() {
                        getReviewMediaFeedLogInteractor().logPauseClick(String.valueOf(reviewId));
                    }

                    @Override
                    public void onMuteClick() {
                        getReviewMediaFeedLogInteractor().logMuteClick(String.valueOf(reviewId));
                    }

                    @Override
                    public void onUnmuteClick() {
                        getReviewMediaFeedLogInteractor().logUnmuteClick(String.valueOf(reviewId));
                    }

                    @Override
                    public void onPlayFinish() {
                        long currentTimeMillis = DateUtil.getCurrentTimeMillis();

                        // Debounces repeated finish events. Finishes at t=1000 and t=1300 with
                        // finishTimeMillis=0 log only the first, because 1300-1000 is not over
                        // 500.
                        if (currentTimeMillis - finishTimeMillis > 500) {
                            getReviewMediaFeedLogInteractor().logPlayerFinishImpression(String.valueOf(reviewId));
                            finishTimeMillis = DateUtil.getCurrentTimeMillis();
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(int progressX, int max, long currentTimeMs) {
                        // Integer percentage of the seek bar, truncated; progressX 30 of max 120
                        // gives 100*30/120 = 25.
                        this.seekPositionX = 100 * progressX / max;
                    }

                    @Override
                    public void onStopTrackingTouch(int imageUiType, int max, long currentTimeMs) {
                        // Logs the start and end percentages of the drag; the end uses the same
                        // integer formula with the second argument.
                        getReviewMediaFeedLogInteractor().logSeekbarClick(String.valueOf(reviewId),
                                                                          String.valueOf(this.seekPositionX),
                                                                          String.valueOf(100 * imageUiType / max));
                    }
                });

                // Fades the player in over 1000 ms from alpha 0, overriding the setAlpha(1.0f) set
                // above as soon as the animation starts.
                ObjectAnimator fadeInAnimation = ObjectAnimator.ofFloat(videoPlayerView, View.ALPHA, 0.f, 1.f);
                fadeInAnimation.setDuration(1000);
                fadeInAnimation.start();

                player.setControllerType(ControllerType.FULL);
            }
        } else {
            profileLayout.setVisibility(View.INVISIBLE);
            mediaContainer.setAlpha(0.2f);
            contentContainer.setVisibility(View.INVISIBLE);
        }
    }

    public void setGalleryMediaClickListener(OnGalleryMediaClickListener galleryMediaClickListener) {
        this.galleryMediaClickListener = galleryMediaClickListener;
    }

    public void setMediaControlClickListener(OnMediaControlClickListener mediaControlClickListener) {
        this.mediaControlClickListener = mediaControlClickListener;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Data of any other type, or null, leaves reviewContent null; the two bind methods then do
     * nothing and bindAttachment returns or changes no field.
     */
    @Override
    public void update(Object data) {
        ReviewContentVO reviewContent = null;

        if (data instanceof ReviewImageAttachmentInfoVO) {
            ReviewImageAttachmentInfoVO imageInfo = (ReviewImageAttachmentInfoVO) data;

            if (imageInfo.getProductReview() != null) {
                reviewContent = imageInfo.getProductReview();
            } else {
                reviewContent = imageInfo.getSellerReview();
            }
        } else if (data instanceof ReviewVideoAttachmentInfoVO) {
            ReviewVideoAttachmentInfoVO videoInfo = (ReviewVideoAttachmentInfoVO) data;

            if (videoInfo.getProductReview() != null) {
                reviewContent = videoInfo.getProductReview();
            } else {
                reviewContent = videoInfo.getSellerReview();
            }
        }

        if (reviewContent != null && reviewContent.getProductId() <= 0) {
            // productId 가 없으면 FeedImageListTransfer 에 저장된 값으로 세팅
            reviewContent.setProductId(FeedImageListTransfer.getInstance().getTimestamp());
        }

        // bindReviewContent must run so that reviewId is current for the click and playback logs
        // that use it.
        bindReviewer(reviewContent);
        bindReviewContent(reviewContent);
        bindAttachment(data);
    }

    /**
     * A missing or empty thumbnail path falls back to the empty-profile drawable, which is also
     * the placeholder passed to loadImage.
     */
    private void bindReviewer(final ReviewContentVO review) {
        if (review != null) {
            if (review.getReviewerDisplayImage() != null
                && StringUtil.isNotEmpty(review.getReviewerDisplayImage().getDisplayImageThumbnailPath())) {
                reviewerProfileImage.loadImage(review.getReviewerDisplayImage().getDisplayImageThumbnailPath(), R.drawable.empty_pimg_profile);
            } else {
                reviewerProfileImage.setImageResource(R.drawable.empty_pimg_profile);
            }

            productName.setText(review.getItemName());
            reviewerName.setText(review.getDisplayName());

            // Reviews flagged as profile-disabled get a non-clickable profile area instead of the
            // handleReviewerClick handler.
            if (review.isDisableReviewerProfile()) {
                profileLayout.setClickable(false);
            } else {
                ClickHookDispatcher.setOnClickListener(profileLayout, view -> handleReviewerClick(review, view));
            }
        }
    }

    private void bindReviewContent(final ReviewContentVO review) {
        if (review != null) {
            // The headline is set first and replaced by the content when the content is non-empty,
            // so the content wins; for example, headline "Good" with content "Fits well" shows
            // "Fits well".
            WidgetUtil.setText(reviewContentText, review.getHeadline());

            if (StringUtil.isNotEmpty(review.getContent())) {
                WidgetUtil.setText(reviewContentText, review.getContent());
            }

            // A seller-only review has no positive product review id; review id 0 with seller
            // review id 77 gives reviewId 77.
            if (review.getReviewId() > 0) {
                reviewId = review.getReviewId();
            } else {
                reviewId = review.getSellerReviewId();
            }

            ClickHookDispatcher.setOnClickListener(seeReviewDetail, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (galleryMediaClickListener != null) {
                        ReviewMemberVO writer = review.getMember();
                        final long productId = review.getProductId();
                        // Reads the field at tap time, so it reflects the latest bind, not the
                        // value when this listener was created.
                        final long reviewId = ReviewGalleryMediaView.this.getReviewId();
                        // A missing writer is recorded as a non-fatal exception, and handling
                        // continues with an empty writer id in the log.
                        if (writer == null) {
                            String message = "Member is not available: productId = " + productId + " reviewId = " + reviewId;

                            final CommonModuleEntryPoint entryPoint = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class);
                            entryPoint.getCrashlytics().logException(new Exception(message));
                        }
                        getReviewMediaFeedLogInteractor().logTimelineContentClick(String.valueOf(productId),
                                                                                  String.valueOf(reviewId),
                                                                                  writer != null ? writer.getId() : "",
                                                                                  mediaType.name());
                        // Passes the review's raw product and seller ids, not the merged reviewId,
                        // so the receiver can tell the two kinds apart.
                        galleryMediaClickListener.onSeeReviewContentClick(
                                review.getProductId(),
                                review.getReviewId(),
                                review.getSellerReviewId(),
                                review.getMarket());
                    }
                }
            });
        }
    }

    /**
     * Null data returns without touching the view; data of any other type skips the assignments
     * but still reuses the previous thumbnailUrl below.
     */
    private void bindAttachment(Object data) {
        if (data == null) {
            return;
        } else if (data instanceof ReviewImageAttachmentInfoVO) {
            ReviewImageAttachmentInfoVO imageInfo = (ReviewImageAttachmentInfoVO) data;
            thumbnailUrl = imageInfo.getImgSrcOrigin();
        } else if (data instanceof ReviewVideoAttachmentInfoVO) {
            ReviewVideoAttachmentInfoVO videoInfo = (ReviewVideoAttachmentInfoVO) data;
            thumbnailUrl = videoInfo.getVideoThumbnailUrl();
            videoUrl = videoInfo.getVideoUrl();
            // The 1000L literal makes the product a long; a duration of 15 becomes 15000.
            videoDuration = videoInfo.getDuration() * 1000L;
        }

        // With an empty URL, the image view's visibility and listener are left as they were.
        if (StringUtil.isNotEmpty(thumbnailUrl)) {
            attachedImage.setVisibility(View.VISIBLE);
            ClickHookDispatcher.setOnClickListener(attachedImage, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (galleryMediaClickListener != null) {
                        galleryMediaClickListener.onSeeImageClick(thumbnailUrl);
                    }
                }
            });

            loadImage(attachedImage, thumbnailUrl);
        }
    }

    /**
     * Built once per view from the application-level Hilt entry point and reused for every later
     * log call.
     */
    @NonNull
    private ReviewMediaFeedLogInteractor getReviewMediaFeedLogInteractor() {
        if (feedLogInteractor == null) {
            final CommonModuleEntryPoint entryPoint = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class);
            feedLogInteractor = new ReviewMediaFeedLogInteractor(entryPoint.getReferrerStore());
        }
        return feedLogInteractor;
    }

    /**
     * Always logs before dispatching. The test flag picks the V2 callback; otherwise the legacy
     * callback needs a member id.
     */
    private void handleReviewerClick(final ReviewContentVO reviewContent, final View view) {
        if (galleryMediaClickListener != null) {
            getReviewMediaFeedLogInteractor().logReviewerClick(
                    String.valueOf(reviewContent.getProductId()),
                    String.valueOf(getReviewId()),
                    reviewContent.getMember() != null ? reviewContent.getMember().getId() : null,
                    mediaType.name());

            if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
                galleryMediaClickListener.onSeeReviewerClickV2(
                    reviewContent.getDisplayName(), reviewContent.getMyReview(), reviewContent.getReviewId(), reviewContent.getVendorItemId());
            } else {
                String memberId = null;

                if (reviewContent.getMember() != null) {
                    memberId = reviewContent.getMember().getId();
                }

                // With no member id, the legacy path logs the tap but sends no callback; the id
                // string is parsed with Long.valueOf.
                if (memberId != null) {
                    galleryMediaClickListener.onSeeReviewerClick(reviewContent.getDisplayName(), Long.valueOf(memberId));
                }
            }
        }
    }

    /**
     * Loads with fitCenter and attaches a LatencyManager listener keyed by the URL for load
     * timing.
     */
    private void loadImage(final ImageView imageView, final String url) {
        ImageLoader.with(getContext()).load(url).fitCenter().into(imageView, LatencyManager.getInstance().createLoadListener(url, imageView));
    }

}
