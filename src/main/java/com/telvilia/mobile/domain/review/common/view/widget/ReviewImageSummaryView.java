/*
 * Shows a horizontal strip of at most six review media thumbnails, with videos placed before
 * images, plus a count badge when the combined media total is above four. bindData splits a list
 * of review summaries into video and image attachment lists. addSummaryItems turns those lists
 * into thumbnails through createItemView, and each thumbnail opens the navigator's viewer at its
 * own index. initView must run before binding, and the constructor does this: it inflates the
 * layout, finds the container and badge views, and creates the navigator. When both video flags
 * are on, it also creates one shared ExoVideoPlayer, which createItemView can attach to a video
 * thumbnail for a muted preview.
 */
package com.telvilia.mobile.domain.review.common.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoStateVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoSummaryVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.common.view.ImageUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.video.player.ControllerType;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

public class ReviewImageSummaryView extends RelativeLayout implements BaseView {

    protected TextView countText;
    protected LinearLayout imageContainer;
    private ViewGroup countLayout;
    protected ViewGroup imageSummaryLayout;

    /**
     * Starts as DEFAULT and is replaced by the three-argument constructor before initView reads it
     * to style the badge text.
     */
    protected ReviewActivityType activityType = ReviewActivityType.DEFAULT;
    private OnImageSummaryClickListener clickListener;

    private ReviewNavigator navigator;
    /**
     * Stays null unless initView found both the video flag and the always-enabled flag on.
     */
    private ExoVideoPlayer videoPlayer;
    /**
     * Parsed to a long only when an image is opened with video enabled; null or empty sends 0.
     */
    private String productId;
    private ReviewConstants.ReviewTarget target;

    /**
     * Resolved through get() wherever it is used, which is for navigator creation and thumbnail
     * and video logging.
     */
    @NonNull
    private final ModuleLazy<ReviewModelProvider> modelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    /**
     * The XML inflation path, which always uses the DEFAULT activity type.
     */
    public ReviewImageSummaryView(final Context context, final AttributeSet attrs) {
        this(context, attrs, ReviewActivityType.DEFAULT);
    }

    public ReviewImageSummaryView(final Context context, final ReviewActivityType activityType) {
        this(context, null, activityType);
    }

    /**
     * Assigns activityType before initView, because initView passes it to setTitleTextStyleByType.
     */
    public ReviewImageSummaryView(final Context context, final AttributeSet attrs, final ReviewActivityType activityType) {
        super(context, attrs);
        this.activityType = activityType;
        initView();
    }

    /**
     * The text must be a decimal integer string, or parseInt throws NumberFormatException. Totals
     * above 9999 show a fixed max-count string, so "12345" shows that string while "250" goes
     * through NumberUtil formatting. The method does nothing when the badge view or the text is
     * null.
     */
    private void updateCountText(final String countText) {
        if (this.countText == null || countText == null) {
            return;
        }

        if (Integer.parseInt(countText) > 9999) {
            this.countText.setText(R.string.review_summary_image_max_count);
        } else {
            this.countText.setText(NumberUtil.formatNumberText(countText));
        }
    }

    /**
     * The badge sends the whole image list captured at bind time, not only the thumbnails shown,
     * as two parallel lists: thumbnails first, then originals. Each bind replaces the previous
     * click handler. The listener is read at click time, so it can be set after binding.
     */
    private void bindImageClick(final List<ReviewImageAttachmentInfoVO> imageInfoVOList) {
        countLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (clickListener != null) {
                    final List<String> originImages = new ArrayList<>();
                    final List<String> thumbnailImages = new ArrayList<>();
                    for (ReviewImageAttachmentInfoVO imageInfoVO : imageInfoVOList) {
                        originImages.add(imageInfoVO.getImgSrcOrigin());
                        thumbnailImages.add(imageInfoVO.getImgSrcThumbnail());
                    }
                    clickListener.onImageClick(thumbnailImages, originImages);
                }
            }
        });
    }

    /**
     * Accepts only an ArrayList, and every element is cast to ReviewVO; any other input leaves the
     * view unchanged.
     */
    @Override
    public void bindData(final Object data) {
        if (!(data instanceof ArrayList)) {
            return;
        }

        int totalVideoCount = 0;
        int totalImageCount = 0;
        final ArrayList<ReviewVideoAttachmentInfoVO> reviewVideoAttachmentInfoVOS = new ArrayList<>();
        final ArrayList<ReviewImageAttachmentInfoVO> imageInfoVOList = new ArrayList<>();

        // Totals are assigned, not added, so for each kind the last summary wins, while the
        // attachment lists keep growing across all summaries. Video summaries count only while the
        // video flag is on.
        for (final ReviewVO reviewVO : (ArrayList<ReviewVO>) data) {
            if (reviewVO instanceof ReviewVideoSummaryVO && ReviewABTest.isVideoEnabled()) {
                final ReviewVideoSummaryVO summaryVO = (ReviewVideoSummaryVO) reviewVO;
                totalVideoCount = summaryVO.getMetadata().getTotalElements();
                reviewVideoAttachmentInfoVOS.addAll(summaryVO.getAttachedVideoInfos());
            } else if (reviewVO instanceof ReviewImageSummaryVO) {
                final ReviewImageSummaryVO summaryVO = (ReviewImageSummaryVO) reviewVO;
                totalImageCount = summaryVO.getTotalImageCount();
                imageInfoVOList.addAll(summaryVO.getAttachedImageInfos());
            }
        }

        addSummaryItems(reviewVideoAttachmentInfoVOS, imageInfoVOList);
        bindImageClick(imageInfoVOList);

        // The badge is hidden first so that a rebind with a small total clears an earlier badge.
        // For example, 3 videos plus 2 images gives 5, so the badge shows "5"; a total of exactly
        // 4 keeps it hidden.
        final int photoCount = totalVideoCount + totalImageCount;
        countLayout.setVisibility(GONE);
        if (photoCount > 4) {
            updateCountText(String.valueOf(photoCount));
            countLayout.setVisibility(VISIBLE);
        }
    }

    protected int getItemViewResource() {
        return R.layout.review_image_summary_item_view;
    }

    protected int getViewResource() {
        return R.layout.review_image_summary_view;
    }

    /**
     * Fills at most six slots. Videos take 6 minus the image count, clamped to the number of
     * videos, but still at least one when any video exists. For example, 4 images and 5 videos
     * give 2 video slots, so the strip shows 2 videos and then 4 images. With 7 images and 3
     * videos the value is -1, raised to 1, giving 1 video and 5 images. With 2 images and 1 video
     * the value 4 is clamped to 1.
     */
    protected void addSummaryItems(final List<ReviewVideoAttachmentInfoVO> videoInfoList,
                                   final ArrayList<ReviewImageAttachmentInfoVO> imageInfoList) {
        // Clears earlier thumbnails so that a rebind does not append to the old strip.
        imageContainer.removeAllViews();
        int totalCount = 0;
        int lookupCount = 6 - imageInfoList.size();

        if (lookupCount <= 0) {
            lookupCount = CollectionUtil.isNotEmpty(videoInfoList) ? 1 : 0;
        } else if (lookupCount > videoInfoList.size()) {
            lookupCount = videoInfoList.size();
        }

        // totalCount rises only for non-null views, so a null item does not use up a slot.
        for (int i = 0; i < videoInfoList.size() && totalCount < lookupCount; i++) {
            final int selectedIndex = i;
            final View itemView = createItemView(videoInfoList.get(i));
            if (itemView != null) {
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        modelProvider.get().getReviewLogger().logThumbnailClick(String.valueOf(selectedIndex), MediaType.VIDEO.name(), target);
                        // The index refers to the full video list, and a copy of that whole list
                        // is passed, so the viewer can reach videos that have no thumbnail here.
                        navigator.openVideoViewer(selectedIndex, new ArrayList<>(videoInfoList));
                    }
                });
                totalCount++;
                imageContainer.addView(itemView);
            }
        }

        // Images fill whatever slots the videos left, stopping at six items in total.
        for (int i = 0; i < imageInfoList.size() && totalCount < 6; i++) {
            final int selectedIndex = i;
            final View itemView = createItemView(imageInfoList.get(i));
            if (itemView != null) {
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        modelProvider.get().getReviewLogger().logThumbnailClick(String.valueOf(selectedIndex), MediaType.IMAGE.name(), target);
                        // With video enabled, the image viewer gets the attachment objects and the
                        // product id. Otherwise only the original-image URLs are collected for the
                        // plain viewer.
                        if (ReviewABTest.isVideoEnabled()) {
                            navigator.openImageViewer(imageInfoList, selectedIndex,
                                         StringUtil.isNotEmpty(productId) ? Long.parseLong(productId) : 0L);
                        } else {
                            final List<String> realImageUrlList = new ArrayList<>();
                            for (ReviewImageAttachmentInfoVO imageInfoVO : imageInfoList) {
                                realImageUrlList.add(imageInfoVO.getImgSrcOrigin());
                            }
                            navigator.openOriginImageViewer(null, realImageUrlList, selectedIndex);
                        }
                    }
                });
                totalCount++;
                imageContainer.addView(itemView);
            }
        }
    }

    /**
     * Inflates a thumbnail 70 dp square and fills it according to the attachment type. A video
     * gets its small thumbnail, a dimmed overlay and a duration label, and an image gets only its
     * thumbnail. The layout params are set on the inflated root, and the view returned is the one
     * with id image_summary_item_layout.
     */
    protected View createItemView(final ReviewVO reviewVO) {
        final int width = Dp.dpToPx(getContext(), 70);
        final View thumbnailView = LayoutInflater.from(getContext()).inflate(getItemViewResource(), null, false);
        final RelativeLayout itemLayout = thumbnailView.findViewById(R.id.image_summary_item_layout);
        ImageView thumbnailImage = thumbnailView.findViewById(R.id.thumbnail_image);
        View dimmedImage = thumbnailView.findViewById(R.id.dimmed_view);

        RelativeLayout videoComponentLayout = thumbnailView.findViewById(R.id.video_component_layout);
        TextView durationText = thumbnailView.findViewById(R.id.video_duration_text);
        final RelativeLayout videoPlayerLayout = thumbnailView.findViewById(R.id.video_player_layout);
        final RelativeLayout videoLoadingLayout = thumbnailView.findViewById(R.id.video_loading_layout);

        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        thumbnailView.setLayoutParams(layoutParams);
        if (reviewVO instanceof ReviewVideoAttachmentInfoVO && ReviewABTest.isVideoEnabled()) {
            ReviewVideoAttachmentInfoVO videoAttachmentInfoVO = (ReviewVideoAttachmentInfoVO) reviewVO;
            ImageUtil.loadImage(getContext(), videoAttachmentInfoVO.getVideoSmallThumbnailUrl(), thumbnailImage);
            videoPlayerLayout.setVisibility(GONE);
            videoLoadingLayout.setVisibility(GONE);
            dimmedImage.setVisibility(VISIBLE);
            videoComponentLayout.setVisibility(VISIBLE);
            durationText.setText(ReviewVideoPlayerManager.formatDuration(videoAttachmentInfoVO.getDuration()));
            // Muted preview on Wi-Fi, played once and hidden five seconds after it is ready
            if (!ReviewVideoPlayerManager.getFullScreen() && "wifi".equals(NetworkInfoUtil.getNetworkType(getContext())) && ReviewCommon.isAlwaysEnabled()) {
                // Setting the flag makes every later thumbnail built while it stays set skip the
                // preview.
                ReviewVideoPlayerManager.setFullScreen(true);
                videoLoadingLayout.setVisibility(VISIBLE);
                videoPlayerLayout.setVisibility(VISIBLE);
                final VideoPlayerView playerView = videoPlayer.getPlayerView();
                // A view can have only one parent, so the shared player view is detached from an
                // earlier thumbnail; otherwise addView would throw IllegalStateException.
                if (playerView.getParent() != null) {
                    ((ViewGroup) playerView.getParent()).removeView(playerView);
                }
                videoPlayer.setVolume(0.0f);
                // When playback reaches READY, the loading layout is hidden and a stop is
                // scheduled 5000 ms later. The stop also logs the video stop and hides the player
                // layout.
                videoPlayer.addListener(new VideoPlayer.Listener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, VideoPlayer.PlayBackState playBackState) {
                        if (VideoPlayer.PlayBackState.STATE_READY.equals(playBackState)) {
                            videoLoadingLayout.setVisibility(GONE);
                            videoPlayerLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (videoPlayer != null) {
                                        videoPlayer.stop();
                                        modelProvider.get().getReviewLogger().logVideoStop(reviewVO.getKey());
                                    }
                                    if (videoPlayerLayout != null) {
                                        videoPlayerLayout.setVisibility(GONE);
                                    }
                                }
                            }, 5000L);
                        }
                    }
                });
                ReviewVideoPlayerManager.playReviewVideo(videoPlayer,
                                                         videoAttachmentInfoVO.getVideoUrl(),
                                                         ReviewVideoPlayerManager.isAtMost(videoAttachmentInfoVO.getWidth(), videoAttachmentInfoVO.getHeight()),
                                                         new ReviewVideoStateVO(0, 0.0F));
                // The start is logged right after playback is requested, before the player reports
                // ready.
                modelProvider.get().getReviewLogger().logVideoStart(reviewVO.getKey());
                // The preview shows no playback controls and is sized to the same square as the
                // thumbnail.
                playerView.setControllerType(ControllerType.NONE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
                playerView.setLayoutParams(params);
                videoPlayerLayout.addView(playerView);
            }
        } else if (reviewVO instanceof ReviewImageAttachmentInfoVO) {
            ImageUtil.loadImage(getContext(), ((ReviewImageAttachmentInfoVO) reviewVO).getImgSrcThumbnail(), thumbnailImage);
        }

        return itemLayout;
    }

    @Override
    public void initView() {
        // Creates the player and its view before inflation, so that createItemView has a player to
        // reuse.
        if (ReviewABTest.isVideoEnabled() && ReviewCommon.isAlwaysEnabled()) {
            final VideoPlayerView playerView = new VideoPlayerView(getContext());
            videoPlayer = new ExoVideoPlayer(getContext());
            videoPlayer.setPlayerView(playerView);
        }

        // attachToRoot is true, so the layout becomes this view's child and the lookups below
        // search it.
        final View view = LayoutInflater.from(getContext()).inflate(getViewResource(), this, true);
        countLayout = view.findViewById(R.id.review_list_attached_image_count_layout);
        imageSummaryLayout = view.findViewById(R.id.image_summary_layout);
        imageContainer = view.findViewById(R.id.review_list_attached_image_container);
        countText = view.findViewById(R.id.review_image_text);
        navigator = modelProvider.get().createNavigator(getContext());
        // Must come after countText is found, since the style is applied to that view.
        setTitleTextStyleByType(activityType);

        countLayout.setBackgroundColor(getResources().getColor(com.telvilia.mobile.commonui.R.color.blue_f2346aff));
        // Made clickable so the badge takes taps even before bindImageClick sets its handler.
        countLayout.setClickable(true);
    }

    /**
     * Every type, DDP included, falls through to a normal typeface; subclasses can override this
     * per type.
     */
    protected void setTitleTextStyleByType(final ReviewActivityType type) {
        switch (type) {
            case DDP:
            default:
                countText.setTypeface(null, Typeface.NORMAL);
        }
    }

    public void setOnImageSummaryClick(final OnImageSummaryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTarget(ReviewConstants.ReviewTarget target) {
        this.target = target;
    }

    /**
     * Receives two parallel lists in the same order, thumbnail URLs first and original URLs
     * second.
     */
    public interface OnImageSummaryClickListener {
        void onImageClick(final List<String> thumbImageList, final List<String> imageList);
    }
}
