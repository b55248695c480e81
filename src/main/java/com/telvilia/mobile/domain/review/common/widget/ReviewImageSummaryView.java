/*
 * Shows a strip of review media thumbnails, videos first and then images, capped at six, with a
 * badge giving the total attachment count when it is over four. The constructors run reset(),
 * which builds the video player when the video-review flag and device support allow it, inflates
 * the layout and gets a navigator from the model factory. bind() then gathers the summaries, and
 * addAttachmentViews() fills the container through createItemView(). Thumbnail taps log the click
 * and open the navigator's viewers. The first video thumbnail built while the shared preview flag
 * is unset plays a muted five-second preview on wifi, using the one player this view owns.
 */
package com.telvilia.mobile.domain.review.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.ImageUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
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
import com.telvilia.mobile.domain.review.common.module.ReviewModelFactory;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.video.player.ControllerType;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

public class ReviewImageSummaryView extends RelativeLayout implements BaseView {

    protected ViewGroup imageSummaryLayout;
    protected LinearLayout imageContainer;
    /**
     * Picks the title typeface in setTitleTextStyleByType(). The constructor stores it before
     * reset() reads it.
     */
    protected ReviewActivityType activityType = ReviewActivityType.DEFAULT;
    protected TextView imageText;

    private ViewGroup countLayout;
    /**
     * Receives badge taps only, since thumbnail taps go straight to the navigator. It may stay
     * null, and then badge taps do nothing.
     */
    private OnImageSummaryClickListener clickListener;
    private ReviewNavigator navigator;
    /**
     * Source of the navigator and of the click and preview loggers. Each use calls get() instead
     * of keeping the factory in a field.
     */
    private final ModuleLazy<ReviewModelFactory> modelFactoryLazy = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_FACTORY);
    /**
     * Null unless reset() found video reviews enabled and the player supported. One instance is
     * shared by every thumbnail this view builds.
     */
    private ExoVideoPlayer videoPlayer;
    /**
     * Passed unchanged to every thumbnail-click log call. It is null until setTarget() is called.
     */
    private ReviewConstants.ReviewTarget target;
    /**
     * Kept as a string. The image click handler parses it to a long and uses 0 when it is blank,
     * so any value that is set must be numeric.
     */
    private String productId;

    public ReviewImageSummaryView(final Context context) {
        this(context, ReviewActivityType.DEFAULT);
    }

    public ReviewImageSummaryView(final Context context, ReviewActivityType activityType) {
        this(context, null, activityType);
    }

    public ReviewImageSummaryView(final Context context, final AttributeSet attrs) {
        this(context, attrs, ReviewActivityType.DEFAULT);
    }

    /**
     * All other constructors lead here. activityType must be stored before reset(), because
     * reset() applies the title style from it.
     */
    public ReviewImageSummaryView(final Context context, final AttributeSet attrs, ReviewActivityType activityType) {
        super(context, attrs);
        this.activityType = activityType;
        reset();
    }

    /**
     * Subclasses may return another layout. It must still hold the ids reset() looks up: a
     * LinearLayout badge, a RelativeLayout summary layout, a LinearLayout container and a
     * TextView. Otherwise the casts fail.
     */
    protected int getViewResource() {
        return R.layout.review_image_summary_view;
    }

    /**
     * Item layout inflated by createItemView(). It must provide every id that method looks up.
     */
    protected int getItemViewResource() {
        return R.layout.review_image_summary_item_view;
    }

    @Override
    public void reset() {
        // The player is created only under the same two conditions that createItemView() checks
        // before it starts a preview.
        if (ReviewABTest.isVideoReviewEnabled() && ReviewCommon.isVideoPlayerSupported()) {
            VideoPlayerView playerView = new VideoPlayerView(getContext());
            videoPlayer = new ExoVideoPlayer(getContext());
            videoPlayer.setPlayerView(playerView);
        }

        // Inflated with attachToRoot true, so the layout becomes a child of this view and the
        // returned view is this view itself, which the lookups below search.
        final View view = LayoutInflater.from(getContext()).inflate(getViewResource(), this, true);
        countLayout = (LinearLayout) view.findViewById(R.id.review_list_attached_image_count_layout);
        imageSummaryLayout = (RelativeLayout) view.findViewById(R.id.image_summary_layout);
        imageContainer = (LinearLayout) view.findViewById(R.id.review_list_attached_image_container);
        imageText = (TextView) view.findViewById(R.id.review_image_text);

        // Bound to this view's context and used by every thumbnail click handler.
        navigator = modelFactoryLazy.get().createContextNavigator(getContext());

        setTitleTextStyleByType(activityType);

        // The badge background comes from one of two colour resources, chosen by the new-design
        // flag.
        if (!ReviewABTest.isNewDesignEnabled()) {
            countLayout.setBackgroundColor(getResources().getColor(com.telvilia.mobile.commonui.R.color.blue_f2346aff));
        } else {
            countLayout.setBackgroundColor(getResources().getColor(com.telvilia.mobile.design.R.color.gray_line_bg_05));
        }

        // Makes the badge take taps even before bind() attaches its listener.
        countLayout.setClickable(true);

    }

    @Override
    public void bind(Object data) {
        // Anything other than an ArrayList is ignored and leaves the earlier thumbnails in place.
        // The elements are then read as ReviewVO, so any other element type throws
        // ClassCastException in the loop.
        if (!(data instanceof ArrayList<?>)) {
            return;
        }

        final List<ReviewVideoAttachmentInfoVO> attachedVideoInfos = new ArrayList<>();
        final ArrayList<ReviewImageAttachmentInfoVO> attachedImageInfos = new ArrayList<>();
        int videoCount = 0;
        int imageCount = 0;

        // Counts are overwritten, not summed. With two image summaries in the list, the last one's
        // total wins, while the attachment lists collect entries from all of them.
        for (ReviewVO reviewVO : (ArrayList<ReviewVO>) data) {
            // When video reviews are off, video summaries are skipped completely and add neither
            // thumbnails nor count.
            if (reviewVO instanceof ReviewVideoSummaryVO && ReviewABTest.isVideoReviewEnabled()) {
                final ReviewVideoSummaryVO videoSummaryVO = (ReviewVideoSummaryVO) reviewVO;
                // The count comes from the metadata total, not from the list size, so the badge
                // number can be larger than the number of thumbnails.
                videoCount = videoSummaryVO.getMetadata().getTotalElements();

                attachedVideoInfos.addAll(videoSummaryVO.getAttachedVideoInfos());
            } else if (reviewVO instanceof ReviewImageSummaryVO) {
                final ReviewImageSummaryVO imageSummaryVO = (ReviewImageSummaryVO) reviewVO;
                imageCount = imageSummaryVO.getTotalImageCount();

                attachedImageInfos.addAll(imageSummaryVO.getAttachedImageInfos());
            }
        }

        addAttachmentViews(attachedVideoInfos, attachedImageInfos);
        // Only image attachments reach the badge listener. Videos add to the count but not to the
        // lists it hands over.
        setSummaryClickListener(attachedImageInfos);

        final int totalAttachmentCount = videoCount + imageCount;

        // Hidden first so that a rebind with few attachments clears a badge left from an earlier
        // bind. Example: 3 videos and 2 images give 5, which shows the badge; 2 and 2 give 4,
        // which hides it.
        countLayout.setVisibility(View.GONE);
        if (totalAttachmentCount > 4) {
            final String totalCount = String.valueOf(totalAttachmentCount);
            setCountText(totalCount);
            countLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches set the normal typeface, so the result is the same for every activity type.
     * imageText must already be inflated.
     */
    protected void setTitleTextStyleByType(ReviewActivityType activityType) {
        switch (activityType) {
            case DDP:
                imageText.setTypeface(null, Typeface.NORMAL);
                break;
            default:
                imageText.setTypeface(null, Typeface.NORMAL);
                break;
        }
    }

    /**
     * Rebuilds the container from scratch, adding videos before images so they appear first. The
     * click handlers keep the full lists, so a viewer opens with every attachment and not just the
     * ones shown.
     */
    protected void addAttachmentViews(final List<ReviewVideoAttachmentInfoVO> attachedVideoInfo, final ArrayList<ReviewImageAttachmentInfoVO> attachedImageInfo) {
        imageContainer.removeAllViews();

        // Up to 6 thumbnails are shown; videos fill the slots left by images, but at least one video is kept
        int availableSpace = 6 - attachedImageInfo.size();
        // Traced: 4 images and 5 videos give a space of 2, so 2 videos go in and then 4 images
        // fill six slots. 7 images and 3 videos give -1, so 1 video goes in and the image loop
        // stops after 5. 2 images and 1 video give 1 video.
        int availableVideoSpace;

        if (availableSpace <= 0) {

            availableVideoSpace = CollectionUtil.isNotEmpty(attachedVideoInfo) ? 1 : 0;

        } else if (availableSpace > attachedVideoInfo.size()) {

            availableVideoSpace = attachedVideoInfo.size();

        } else {

            availableVideoSpace = availableSpace;

        }

        int addedVideoInfo = 0;
        int addedImageInfo = 0;
        for (int i = 0; i < attachedVideoInfo.size(); i++) {

            // The quota counts only thumbnails actually added, so a null item view does not use up
            // a slot.
            if (addedVideoInfo >= availableVideoSpace) {
                break;
            }

            final View itemView = createItemView(attachedVideoInfo.get(i));
            // Captured as the index in the full video list. The viewer uses it as its start item.
            final int position = i;

            if (itemView != null) {
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        modelFactoryLazy.get().createImageSummaryViewLogger().logThumbnailClick(String.valueOf(position), MediaType.VIDEO.name(), target);
                        // A new Parcelable list is built from all the video infos, not only the
                        // displayed ones.
                        navigator.startVideoViewer(position, new ArrayList<Parcelable>(attachedVideoInfo));
                    }
                });
                addedVideoInfo++;
                imageContainer.addView(itemView);
            }
        }

        for (int i = 0; i < attachedImageInfo.size(); i++) {

            // Images fill whatever the videos left of the six slots.
            if (addedImageInfo + addedVideoInfo >= 6) {
                break;
            }

            final View itemView = createItemView(attachedImageInfo.get(i));
            final int position = i;

            if (itemView != null) {
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        modelFactoryLazy.get().createImageSummaryViewLogger().logThumbnailClick(String.valueOf(position), MediaType.IMAGE.name(), target);
                        if (ReviewABTest.isVideoReviewEnabled()) {
                            // A blank productId becomes 0. A non-numeric one makes Long.parseLong
                            // throw NumberFormatException inside the click.
                            final long productId = StringUtil.isNotBlank(ReviewImageSummaryView.this.productId) ? Long.parseLong(ReviewImageSummaryView.this.productId) : 0;
                            navigator.startMediaViewer(attachedImageInfo, position, productId);
                        } else {
                            // The image viewer gets the original-size URL of every image in list
                            // order, so position still points at the tapped image.
                            final List<String> attachedOriginalImageSrcs = new ArrayList<>();

                            for (final ReviewImageAttachmentInfoVO attachedImage : attachedImageInfo) {
                                attachedOriginalImageSrcs.add(attachedImage.getImgSrcOrigin());
                            }
                            navigator.startImageViewer(null, attachedOriginalImageSrcs, position);
                        }
                    }
                });
                addedImageInfo++;
                imageContainer.addView(itemView);
            }
        }

    }

    /**
     * Read only when an image thumbnail is tapped, so it can be set after bind().
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Builds one 70dp square thumbnail. A video info, only when video reviews are on, gets the
     * dimmed overlay and duration; an image info gets its thumbnail URL; any other type keeps the
     * inflated defaults. The returned view is the one found by the item layout id.
     */
    protected View createItemView(ReviewVO reviewVO) {
        final int imageWidth = WidgetUtil.dpToPx(70);
        final View view = LayoutInflater.from(getContext()).inflate(getItemViewResource(), null, false);
        final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.image_summary_item_layout);
        final ImageView img = (ImageView) view.findViewById(R.id.thumbnail_image);
        final View dimmedView = view.findViewById(R.id.dimmed_view);
        final RelativeLayout videoComponentLayout = (RelativeLayout) view.findViewById(R.id.video_component_layout);
        final TextView videoDurationText = (TextView) view.findViewById(R.id.video_duration_text);
        final RelativeLayout playerLayout = (RelativeLayout) view.findViewById(R.id.video_player_layout);
        final RelativeLayout videoLoadingLayout = (RelativeLayout) view.findViewById(R.id.video_loading_layout);

        // The item is inflated without a parent, so its size is set here as LinearLayout params
        // for the container.
        view.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageWidth));

        if (reviewVO instanceof ReviewVideoAttachmentInfoVO && ReviewABTest.isVideoReviewEnabled()) {
            final ReviewVideoAttachmentInfoVO videoAttachmentInfoVO = (ReviewVideoAttachmentInfoVO) reviewVO;

            ImageUtil.loadValidImage(getContext(), videoAttachmentInfoVO.getVideoSmallThumbnailUrl(), img);

            // The player and loading layers start hidden. They are shown only if this thumbnail is
            // picked for the preview.
            playerLayout.setVisibility(View.GONE);
            videoLoadingLayout.setVisibility(View.GONE);
            dimmedView.setVisibility(View.VISIBLE);
            videoComponentLayout.setVisibility(View.VISIBLE);
            videoDurationText.setText(ReviewVideoPlayerManager.formatDuration(videoAttachmentInfoVO.getDuration()));

            // Auto-play a muted preview once, only on wifi
            if (!ReviewVideoPlayerManager.isPreviewPlayed() &&
                    "wifi".equals(NetworkInfoUtil.getNetworkType(getContext())) &&
                    ReviewCommon.isVideoPlayerSupported()) {

                // The flag is set before playback, so later thumbnails skip the preview even if
                // this one fails to load.
                ReviewVideoPlayerManager.setPreviewPlayed(true);

                videoLoadingLayout.setVisibility(View.VISIBLE);
                playerLayout.setVisibility(View.VISIBLE);
                // Relies on videoPlayer from reset(), which the same flag and support checks
                // provide on this path.
                final VideoPlayerView videoPlayerView = videoPlayer.getPlayerView();

                // A View can have only one parent, so the shared player view is detached from any
                // earlier thumbnail before it is added to this one.
                if (videoPlayerView.getParent() != null) {
                    ((ViewGroup) videoPlayerView.getParent()).removeView(videoPlayerView);
                }

                // Muted, so the preview plays silently.
                videoPlayer.setVolume(0.0f);
                videoPlayer.setListener(new VideoPlayer.Listener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, VideoPlayer.PlayBackState playbackState) {
                        // On READY the spinner is hidden and a stop is posted 5000 ms later
                        // through playerLayout. The stop also logs the end of the preview with the
                        // review key.
                        if (VideoPlayer.PlayBackState.STATE_READY.equals(playbackState)) {
                            videoLoadingLayout.setVisibility(View.GONE);
                            // Stop the preview after five seconds
                            playerLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (videoPlayer != null) {
                                        videoPlayer.stop();
                                        modelFactoryLazy.get().createImageSummaryViewLogger().logVideoPreviewEnd(reviewVO.getKey());
                                    }

                                    if (playerLayout != null) {
                                        playerLayout.setVisibility(View.GONE);
                                    }
                                }
                            }, 5000L);
                        }
                    }
                });

                // The ratio comes from the video's width and height, and the state object starts
                // from zero values.
                ReviewVideoPlayerManager.play(videoPlayer, videoAttachmentInfoVO.getVideoUrl(),
                        ReviewVideoPlayerManager.calculateRatio(videoAttachmentInfoVO.getWidth(), videoAttachmentInfoVO.getHeight()), new ReviewVideoStateVO(0, 0.0f));

                modelFactoryLazy.get().createImageSummaryViewLogger().logVideoPreviewStart(reviewVO.getKey());

                // The preview has no playback controls and fills the 70dp square of the thumbnail.
                videoPlayerView.setControllerType(ControllerType.NONE);
                videoPlayerView.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, imageWidth));
                playerLayout.addView(videoPlayerView);
            }
        } else if (reviewVO instanceof ReviewImageAttachmentInfoVO) {
            ReviewImageAttachmentInfoVO reviewImageAttachmentInfoVO = (ReviewImageAttachmentInfoVO) reviewVO;
            ImageUtil.loadValidImage(getContext(), reviewImageAttachmentInfoVO.getImgSrcThumbnail(), img);
        }

        return layout;
    }

    /**
     * The listener reads the list captured at bind time. It builds the thumbnail and original URL
     * lists in the same order, one entry per image, and does nothing when no listener is set.
     */
    private void setSummaryClickListener(final List<ReviewImageAttachmentInfoVO> attachedImageInfo) {
        countLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    final List<String> attachedOriginalImageSrcs = new ArrayList<>();
                    final List<String> attachedThumbnailImageSrcs = new ArrayList<>();

                    for (final ReviewImageAttachmentInfoVO attachedImage : attachedImageInfo) {
                        attachedOriginalImageSrcs.add(attachedImage.getImgSrcOrigin());
                        attachedThumbnailImageSrcs.add(attachedImage.getImgSrcThumbnail());
                    }
                    clickListener.onSummaryClick(attachedThumbnailImageSrcs, attachedOriginalImageSrcs);
                }
            }
        });
    }

    public void setOnImageSummaryClick(OnImageSummaryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Example: a total of 12000 shows the max-count string resource, while 1200 shows NumberUtil's
     * formatting of it. bind() passes String.valueOf of an int, so the parse gets a numeric
     * string.
     */
    private void setCountText(String totalCount) {
        if (imageText != null && totalCount != null) {
            if (Integer.parseInt(totalCount) > 9999) {
                imageText.setText(R.string.review_summary_image_max_count);
            } else {
                imageText.setText(NumberUtil.formatNumber(totalCount));
            }
        }
    }

    /**
     * Used only for click logging.
     */
    public void setTarget(ReviewConstants.ReviewTarget target) {
        this.target = target;
    }

    public interface OnImageSummaryClickListener {
        void onSummaryClick(List<String> attachedThumbnailImageSrcs, List<String> attachedOriginalImageSrcs);
    }
}
