/*
 * Shows one review in a media gallery feed: the reviewer profile, the review text, an attached
 * image or video thumbnail, and an inline video player when the item is visible. bind resolves the
 * attachment object to its product or seller review and fills in a missing product id. It then
 * binds the profile, the content and the attachment, and bindContent sets the reviewId that the
 * click handlers and player logs read. The host calls updateMediaVisibility with a shared
 * ExoVideoPlayer to show or dim the item and to start playback. Taps go to two optional listeners,
 * and player events are logged by review id.
 */
package com.telvilia.mobile.domain.review.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoStateVO;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.common.view.ImageUtil;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.domain.review.common.view.widget.CircleImageView;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewMediaFeedLogInteractor;
import com.telvilia.mobile.domain.review.util.FeedImageListTransfer;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.kvideo.player.PlaybackControlView;
import com.telvilia.mobile.video.player.ControllerType;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayerView;

public class ReviewGalleryMediaView extends RelativeLayout
        implements BaseView {
    /**
     * Receives taps on the profile, the attached image and the detail link, each forwarded only
     * when a listener is set.
     */
    public interface OnGalleryMediaClickListener {
        void onProfileClick(String reviewer, long memberNo);

        void onImageClick(String imgPath);

        void onContentClick(long productId, long productReviewId, long sellerReviewId);
    }

    /**
     * Receives the player's expand action with the video url, its orientation, the paused playback
     * state and the review id.
     */
    public interface OnMediaControlClickListener {
        void onMediaControl(String videoUrl, boolean isVideoPortrait, ReviewVideoStateVO videoStateVO, long reviewId);
    }

    private RelativeLayout profileLayout;
    private CircleImageView profileImage;
    private TextView reviewerName;
    private TextView contentText;
    private TextView seeDetailText;
    // review item
    private ImageView attachedImage;
    private TextView productNameText;
    private RelativeLayout mediaContainer;
    private RelativeLayout contentContainer;

    /**
     * Chooses the layout in initView and is sent with the click logs. It stays VIDEO unless the
     * type-taking constructor or setMediaType changes it.
     */
    private MediaType mediaType = MediaType.VIDEO;
    private OnGalleryMediaClickListener galleryMediaClickListener;
    private OnMediaControlClickListener mediaControlClickListener;

    /**
     * bindAttachment sets these from the attachment. An image attachment updates only
     * thumbnailUrl, so videoUrl and videoDuration keep their earlier values.
     */
    private String thumbnailUrl;
    private String videoUrl;
    private long reviewId;
    private long videoDuration;

    public ReviewGalleryMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReviewGalleryMediaView(Context context) {
        super(context);
        initView();
    }

    /**
     * mediaType is assigned before initView so that the layout matching the type is inflated.
     */
    public ReviewGalleryMediaView(Context context, MediaType mediaType) {
        super(context);
        this.mediaType = mediaType;
        initView();
    }

    /**
     * Prefers the product review and falls back to the seller review. Any other object type,
     * including null, yields null.
     */
    private ReviewContentVO toReviewContent(Object object) {
        ReviewContentVO contentVO = null;
        if (object instanceof ReviewImageAttachmentInfoVO) {
            contentVO = ((ReviewImageAttachmentInfoVO) object).getProductReview() != null
                    ? ((ReviewImageAttachmentInfoVO) object).getProductReview()
                    : ((ReviewImageAttachmentInfoVO) object).getSellerReview();
        } else if (object instanceof ReviewVideoAttachmentInfoVO) {
            contentVO = ((ReviewVideoAttachmentInfoVO) object).getProductReview() != null
                    ? ((ReviewVideoAttachmentInfoVO) object).getProductReview()
                    : ((ReviewVideoAttachmentInfoVO) object).getSellerReview();
        }
        return contentVO;
    }

    private void loadThumbnail(ImageView imageView, String displayPath) {
        ImageUtil.loadImage(getContext(), displayPath, imageView);
    }

    /**
     * A null object returns at once and leaves every attachment field and the image unchanged.
     */
    private void bindAttachment(final Object object) {
        if (object == null) {
            return;
        }

        if (object instanceof ReviewImageAttachmentInfoVO) {
            thumbnailUrl = ((ReviewImageAttachmentInfoVO) object).getImgSrcOrigin();
        } else if (object instanceof ReviewVideoAttachmentInfoVO) {
            final ReviewVideoAttachmentInfoVO videoAttachmentInfoVO = ((ReviewVideoAttachmentInfoVO) object);
            thumbnailUrl = videoAttachmentInfoVO.getVideoThumbnailUrl();
            videoUrl = videoAttachmentInfoVO.getVideoUrl();
            // The duration is multiplied by 1000 in long arithmetic, so 15 becomes 15000. This
            // value later goes into the expand state as the video length.
            videoDuration = videoAttachmentInfoVO.getDuration() * 1000L;
        }

        // 썸네일
        if (StringUtil.isNotEmpty(thumbnailUrl)) {
            // Without a thumbnail url the image keeps whatever visibility it already had. The
            // click handler reads the field at tap time, so it reports the most recently bound
            // url.
            attachedImage.setVisibility(View.VISIBLE);
            attachedImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (galleryMediaClickListener != null) {
                        galleryMediaClickListener.onImageClick(thumbnailUrl);
                    }
                }
            });
            loadThumbnail(attachedImage, thumbnailUrl);
        }
    }

    private void bindProfile(final ReviewContentVO content) {
        if (content == null) {
            return;
        }

        // Shows the placeholder profile picture when there is no thumbnail path, and uses the same
        // drawable as the placeholder while a path loads.
        if (content.getReviewerDisplayImage() != null && StringUtil.isNotEmpty(content.getReviewerDisplayImage().getDisplayImageThumbnailPath())) {
            profileImage.loadImageWithPlaceholder(content.getReviewerDisplayImage().getDisplayImageThumbnailPath(), R.drawable.empty_pimg_profile);
        } else {
            profileImage.setImageResource(R.drawable.empty_pimg_profile);
        }
        productNameText.setText(content.getItemName());
        reviewerName.setText(content.getDisplayName());

        profileLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (galleryMediaClickListener != null) {
                    // The log and the callback run only when a listener is set. The member id
                    // passes through Long.valueOf before it reaches onProfileClick.
                    ReviewMediaFeedLogInteractor.logTimelineReviewerClick(String.valueOf(content.getProductId()),
                            String.valueOf(getReviewId()), content.getMember().getId(), mediaType.name());
                    galleryMediaClickListener.onProfileClick(content.getDisplayName(), Long.valueOf(content.getMember().getId()));
                }
            }
        });
    }

    private void bindContent(final ReviewContentVO content) {
        if (content == null) {
            return;
        }

        // The headline is set first and replaced by the body when the body is not empty, so an
        // empty body leaves the headline showing.
        WidgetUtil.setText(contentText, content.getHeadline());
        if (StringUtil.isNotEmpty(content.getContent())) {
            WidgetUtil.setText(contentText, content.getContent());
        }

        // A positive product review id wins, otherwise the seller review id is used. For example,
        // ids 0 and 77 give 77. The logs and the expand callback use this value.
        reviewId = content.getReviewId() > 0 ? content.getReviewId() : content.getSellerReviewId();
        seeDetailText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (galleryMediaClickListener != null) {
                    ReviewMediaFeedLogInteractor.logTimelineContentClick(String.valueOf(content.getProductId()),
                            String.valueOf(getReviewId()), content.getMember().getId(), mediaType.name());
                    // Both raw ids go to the listener, which can then tell product reviews from
                    // seller reviews.
                    galleryMediaClickListener.onContentClick(content.getProductId(), content.getReviewId(), content.getSellerReviewId());
                }
            }
        });
    }

    @Override
    public void bind(Object object) {
        ReviewContentVO contentVO = toReviewContent(object);

        // A product id of zero or less is replaced by the one held in FeedImageListTransfer before
        // anything is bound, so the clicks and logs below see that id.
        if (contentVO != null && contentVO.getProductId() <= 0) {
            contentVO.setProductId(FeedImageListTransfer.getInstance().getProductId());
        }

        // bindProfile and bindContent return early when no review is resolved. bindAttachment
        // still runs on the raw object, so a thumbnail can show without any profile or text.
        bindProfile(contentVO);
        bindContent(contentVO);
        bindAttachment(object);
    }

    public long getReviewId() {
        return reviewId;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    /**
     * When true, full opacity is restored and the profile and content are shown. When false, they
     * become INVISIBLE, which keeps their layout space, and the media is dimmed to 0.2 alpha.
     * Player setup runs only for VIDEO type with a non-empty url and a player.
     */
    public void updateMediaVisibility(boolean visibility, final ExoVideoPlayer videoPlayer, final int videoIndex, final float videoVolume, boolean isBestSellerZone) {
        if (visibility) {
            profileLayout.setVisibility(VISIBLE);
            mediaContainer.setAlpha(1.0f);
            contentContainer.setVisibility(VISIBLE);

            if (MediaType.VIDEO.equals(mediaType)
                    && StringUtil.isNotEmpty(videoUrl)
                    && videoPlayer != null) {
                // The controller stays hidden while playback starts and the view is attached, and
                // is switched to FULL after the fade-in begins.
                videoPlayer.setControllerType(ControllerType.NONE);
                // 동영상 노출
                ReviewVideoPlayerManager.playReviewVideo(videoPlayer, videoUrl, isBestSellerZone, new ReviewVideoStateVO(videoIndex, videoVolume));

                ReviewMediaFeedLogInteractor.logPlayerStatusImpression(String.valueOf(reviewId));

                final ExoVideoPlayer player = videoPlayer;
                final VideoPlayerView videoPlayerView = player.getPlayerView();
                // The shared player's view is sized to match the parent width and 202 dp of
                // height, then attached to this item's media container.
                RelativeLayout.LayoutParams playerParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp.toPx(getContext(), 202));
                videoPlayerView.setLayoutParams(playerParam);
                videoPlayerView.setAlpha(1.0f);

                videoPlayerView.setOnExpandClickListener(new PlaybackControlView.ExpandClickListener() {
                    @Override
                    public void onExpandClicked(boolean isChecked, int currentPosition, boolean playing, float volume) {
                        // Without a listener the expand tap does nothing. With one, the shared
                        // player is paused and the current position, volume and stored duration
                        // are handed over so playback can continue elsewhere.
                        if (mediaControlClickListener != null) {
                            ReviewMediaFeedLogInteractor.logExpandClick(String.valueOf(reviewId));
                            player.pause();
                            ReviewVideoStateVO videoStateVO = new ReviewVideoStateVO(currentPosition, volume);
                            videoStateVO.setVideoLength(videoDuration);
                            mediaControlClickListener.onMediaControl(videoUrl
                                    , ReviewVideoPlayerManager.isPortraitVideo(player)
                                    , videoStateVO
                                    , reviewId);
                        }
                    }
                });

                mediaContainer.addView(videoPlayerView);
                // Custom control listener
                videoPlayerView.setExternalControlListener(new PlaybackControlView.ExternalControlListener() {
                    // State for this player listener: scrubStartPercent holds the percent where
                    // the current drag began, and lastLogTime throttles the progress logs.
                    int scrubStartPercent;
                    long lastLogTime = DateUtil.currentTimeMillis();
                    @Override
                    public void onPlay() {
                        ReviewMediaFeedLogInteractor.logPlayClick(String.valueOf(reviewId));
                    }

                    @Override
                    public void onPause3() {
                        ReviewMediaFeedLogInteractor.logPauseClick(String.valueOf(reviewId));
                    }

                    @Override
                    public void onMute() {
                        ReviewMediaFeedLogInteractor.logMuteClick(String.valueOf(reviewId));
                    }

                    @Override
                    public void onUnmute() {
                        ReviewMediaFeedLogInteractor.logUnmuteClick(String.valueOf(reviewId));
                    }

                    @Override
                    public void onScrubStart(int currentPosition, int duration, long seekPosition) {
                        // Integer percent of the duration. For example, a position of 30000 in
                        // 120000 gives 25.
                        scrubStartPercent =  currentPosition *100 / duration;
                    }

                    @Override
                    public void onScrubStop(int currentPosition, int duration, long seekPosition) {
                        int scrubEndPercent = currentPosition*100/duration ;
                        // Logs the start and end percent of one drag. For example, 25 and 60 are
                        // sent as strings.
                        ReviewMediaFeedLogInteractor.logSeekbarClick(String.valueOf(reviewId),String.valueOf(scrubStartPercent),String.valueOf(scrubEndPercent));
                    }

                    @Override
                    public void onProgressUpdate() {
                        // Progress callbacks are logged at most once after more than 500 ms have
                        // passed since the previous log.
                        if(DateUtil.currentTimeMillis() - lastLogTime > 500){
                            ReviewMediaFeedLogInteractor.logPlayerFinishImpression(String.valueOf(reviewId));
                            lastLogTime = DateUtil.currentTimeMillis();
                        }
                    }
                });

                // Fades the player view from 0 to 1 over 1000 ms. The animation starts from 0 even
                // though alpha was set to 1 above.
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(videoPlayerView, View.ALPHA, 0f, 1f);
                fadeIn.setDuration(1000);
                fadeIn.start();
                videoPlayer.setControllerType(ControllerType.FULL);
            }
        } else {
            profileLayout.setVisibility(INVISIBLE);
            mediaContainer.setAlpha(0.2f);
            contentContainer.setVisibility(INVISIBLE);
        }
    }

    /**
     * Runs from every constructor. The layout is chosen from mediaType at that point, so a later
     * setMediaType changes the logged type and the video check but not the inflated layout.
     */
    @Override
    public void initView() {
        View view = null;
        if (MediaType.IMAGE.equals(mediaType)) {
            view = LayoutInflater.from(getContext()).inflate(com.telvilia.mobile.domain.review.R.layout.review_gallery_media_image_view, this, true);
        } else {
            view = LayoutInflater.from(getContext()).inflate(com.telvilia.mobile.domain.review.R.layout.review_gallery_media_view, this, true);
        }
        profileLayout = (RelativeLayout) view.findViewById(com.telvilia.mobile.domain.review.R.id.profile_layout);
        mediaContainer = (RelativeLayout) view.findViewById(com.telvilia.mobile.domain.review.R.id.review_media_container);
        contentContainer = (RelativeLayout) view.findViewById(com.telvilia.mobile.domain.review.R.id.review_content_container);
        profileImage = (CircleImageView) view.findViewById(com.telvilia.mobile.domain.review.R.id.reviewer_profile_image);
        reviewerName = (TextView) view.findViewById(com.telvilia.mobile.domain.review.R.id.reviewer_name);
        productNameText = (TextView) view.findViewById(com.telvilia.mobile.domain.review.R.id.product_name_text);
        contentText = (TextView) view.findViewById(com.telvilia.mobile.domain.review.R.id.review_content_text);
        seeDetailText = (TextView) view.findViewById(com.telvilia.mobile.domain.review.R.id.see_review_detail);
        attachedImage = (ImageView) view.findViewById(com.telvilia.mobile.domain.review.R.id.review_attached_image);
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
}
