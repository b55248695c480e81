/*
 * A layout that shows a row of review media thumbnails, videos first and then images, six at most,
 * plus a badge with the total media count. The constructor takes the model provider from the Hilt
 * entry point before initView inflates the layout and creates the navigator. update gathers the
 * attachments and totals from a list of review summaries, fills the row, wires the badge click and
 * shows the badge when the total exceeds four. Click handlers read productId, target and
 * clickListener when the click happens, so those setters may be called before or after update.
 */
package com.telvilia.mobile.domain.travel.ddp.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.ReviewSingletonEntryPoint;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoSummaryVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.view.VideoPlayerView;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

public class ReviewImageSummaryView extends RelativeLayout implements BaseView {
    /**
     * Read inside the thumbnail click handlers and sent to the click logger.
     */
    private ReviewConstants.ReviewTarget target;
    private ReviewNavigator navigator;
    private String productId;
    protected ReviewActivityType activityType;

    /**
     * Checked at click time; with no listener set, a badge tap does nothing.
     */
    @Nullable
    private OnImageSummaryClickListener clickListener;

    protected ViewGroup imageSummaryLayout;
    private ViewGroup attachedImageCountLayout;
    protected LinearLayout imageContainer;
    protected TextView imageCountText;

    private ExoVideoPlayer videoPlayer;

    private final ReviewModelProvider modelProvider;

    public ReviewImageSummaryView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, ReviewActivityType.DEFAULT);
    }

    /**
     * modelProvider has to be assigned before initView, because initView asks it for the
     * navigator.
     */
    public ReviewImageSummaryView(Context context, AttributeSet attrs, ReviewActivityType activityType) {
        super(context, attrs);
        this.activityType = activityType;

        ReviewSingletonEntryPoint singletonEntryPoint = EntryPointAccessors.fromApplication(context, ReviewSingletonEntryPoint.class);

        modelProvider = singletonEntryPoint.getReviewModelProvider();
        initView();
    }

    public ReviewImageSummaryView(Context context, ReviewActivityType activityType) {
        this(context, null, activityType);
    }

    public void setOnImageSummaryClick(@Nullable OnImageSummaryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setProductId(@Nullable String productId) {
        this.productId = productId;
    }

    public void setTarget(@Nullable ReviewConstants.ReviewTarget target) {
        this.target = target;
    }

    /**
     * Does nothing if either the text view or the text is null. The text must parse as an int. For
     * example, 12000 shows the max-count string resource and 250 is formatted by NumberUtil.
     */
    private void updateCountText(String countText) {
        if (imageCountText != null && countText != null) {
            int imageCount = Integer.parseInt(countText);
            if (imageCount > 9999) {
                imageCountText.setText(R.string.review_summary_image_max_count);
            } else {
                imageCountText.setText(NumberUtil.formatIntOrZero(countText));
            }
        }
    }

    /**
     * The click builds thumbnail and original URL lists in the same order as images, so index i in
     * one list matches index i in the other.
     */
    private void bindImageClick(List<ReviewImageAttachmentInfoVO> images) {
        ClickHookDispatcher.setOnClickListener(attachedImageCountLayout, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    List<String> imgSrcOriginList = new ArrayList<>();
                    List<String> imgSrcThumbnailList = new ArrayList<>();

                    for (ReviewImageAttachmentInfoVO imageAttachmentInfoVO : images) {
                        imgSrcOriginList.add(imageAttachmentInfoVO.getImgSrcOrigin());
                        imgSrcThumbnailList.add(imageAttachmentInfoVO.getImgSrcThumbnail());
                    }
                    clickListener.onImageSummaryClick(imgSrcThumbnailList, imgSrcOriginList);
                }
            }
        });
    }

    /**
     * Trace of the slot rule: with 4 images and 3 videos, the video slots are 6-4=2, so 2 videos
     * and then 4 images fill the six. With 7 images and 2 videos, one video is shown, then images
     * until six views exist, so 5 images. With 2 images and 1 video, 1 video and 2 images are
     * shown.
     */
    protected void addSummaryItems(List<ReviewVideoAttachmentInfoVO> videos, ArrayList<ReviewImageAttachmentInfoVO> images) {
        // Clears the views from an earlier update so that thumbnails do not pile up.
        imageContainer.removeAllViews();

        // at most 6 items in total; videos get the slots images leave, or a single one when images fill them all
        int size = 6 - images.size();

        if (size <= 0) {
            size = CollectionUtil.isNotEmpty(videos) ? 1 : 0;
        } else {
            size = size > videos.size() ? videos.size() : size;
        }

        // Despite its name, imageCount counts every view added, videos included, and the image
        // loop uses it for the cap of six.
        int videoCount = 0;
        int imageCount = 0;
        while (videoCount < videos.size() && imageCount < size) {
            final ReviewVideoAttachmentInfoVO video = videos.get(videoCount);
            View itemView = createSummaryItemView(video);
            // A null view takes up no slot, and the loop moves on to the next video.
            if (itemView != null) {
                final String videoId = String.valueOf(video.getId());
                // Copied per iteration so that each listener keeps its own position in the videos
                // list.
                int index = videoCount;

                ClickHookDispatcher.setOnClickListener(itemView, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modelProvider.getReviewImageSummaryViewLogger().logOnClickSummaryItem(String.valueOf(index), MediaType.VIDEO.name(),
                                target, "", "", videoId, -1, "", "");
                        // Sends the whole videos list, not only the thumbnails shown, with index
                        // marking the tapped video in that list.
                        navigator.toMediaGalleryDetailActivity(index, new ArrayList<Parcelable>(videos), productId, "", "");
                    }
                });

                imageCount++;
                imageContainer.addView(itemView);
            }

            videoCount++;
        }

        int imageIndex = 0;
        // Images fill whatever room the videos left, up to six views in total.
        while (imageIndex < images.size() && imageCount < 6) {
            final ReviewImageAttachmentInfoVO image = images.get(imageIndex);
            View itemView = createSummaryItemView(image);
            if (itemView != null) {
                final String reviewId = String.valueOf(image.getId());
                int index = imageIndex;

                ClickHookDispatcher.setOnClickListener(itemView, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modelProvider.getReviewImageSummaryViewLogger().logOnClickSummaryItem(String.valueOf(index), MediaType.IMAGE.name(),
                                target, "", "", reviewId, -1, "", "");

                        // An empty productId is sent as 0; a productId that is set must parse as a
                        // long.
                        navigator.toImageFeedActivity(images, index, (StringUtil.isNotEmpty(productId) ? Long.parseLong(productId) : 0),
                                null, null);
                    }
                });

                imageCount++;
                imageContainer.addView(itemView);
            }

            imageIndex++;
        }
    }

    /**
     * The vo argument is not read in this implementation. The 70dp square params are LinearLayout
     * params because the items are added to imageContainer, a LinearLayout.
     */
    protected View createSummaryItemView(ReviewVO vo) {
        UnusedChecking.logKey("MSV-1363/travel/ReviewImageSummaryView/getSummaryItemView");

        int height = Dp.convertToPixels(getContext(), 70);

        View container = LayoutInflater.from(getContext()).inflate(getItemViewResource(), null, false);
        RelativeLayout itemLayout = container.findViewById(R.id.image_summary_item_layout);
        container.setLayoutParams(new LinearLayout.LayoutParams(height, height));
        return itemLayout;
    }

    /**
     * Overridable, so a subclass can supply its own item layout.
     */
    protected int getItemViewResource() {
        return R.layout.review_image_summary_item_view;
    }

    /**
     * A subclass can override this, but it is called from initView during the superclass
     * constructor, so the override runs before the subclass's own fields are initialized.
     */
    protected int getViewResource() {
        return R.layout.review_image_summary_view;
    }

    @Override
    public void initView() {
        UnusedChecking.logKey("MSV-1363/travel/ReviewImageSummaryView/initView");
        VideoPlayerView videoPlayerView = new VideoPlayerView(getContext());
        videoPlayer = new ExoVideoPlayer(getContext());
        videoPlayer.setVideoPlayerView(videoPlayerView);

        // Attaching to root inflates the layout straight into this view, which the findViewById
        // calls below depend on.
        View container = LayoutInflater.from(getContext()).inflate(getViewResource(), this, true);

        attachedImageCountLayout = container.findViewById(R.id.review_list_attached_image_count_layout);
        imageSummaryLayout = container.findViewById(R.id.image_summary_layout);
        imageContainer = container.findViewById(R.id.review_list_attached_image_container);
        imageCountText = container.findViewById(R.id.review_image_text);
        this.navigator = modelProvider.newReviewNavigator(getContext());

        setTitleTextStyleByType(activityType);
        attachedImageCountLayout.setBackgroundColor(getResources().getColor(com.telvilia.mobile.commonui.R.color.blue_f2346aff));
        attachedImageCountLayout.setClickable(true);
    }

    /**
     * Called from initView during construction, so imageCountText must already be found when it
     * runs.
     */
    protected void setTitleTextStyleByType(@NonNull ReviewActivityType activityType) {
        switch (activityType) {
            case DDP:
                imageCountText.setTypeface(null, Typeface.NORMAL);
                break;
            default:
                imageCountText.setTypeface(null, Typeface.NORMAL);
                break;
        }
    }

    /**
     * Any value that is not an ArrayList is ignored. Elements are treated as ReviewVO, and only
     * the video-summary and image-summary types contribute.
     */
    @Override
    public void update(Object data) {
        if (data instanceof ArrayList<?>) {
            UnusedChecking.logKey("MSV-1363/travel/ReviewImageSummaryView/update");
            ArrayList<ReviewVO> reviewVOS = (ArrayList<ReviewVO>) data;
            int videoCount = 0, photoCount = 0;
            List<ReviewVideoAttachmentInfoVO> attachedVideoInfos = new ArrayList<>();
            ArrayList<ReviewImageAttachmentInfoVO> attachedImageInfos = new ArrayList<>();

            for (ReviewVO reviewVO : reviewVOS) {
                if (reviewVO instanceof ReviewVideoSummaryVO) {
                    ReviewVideoSummaryVO reviewVideoSummaryVO = (ReviewVideoSummaryVO) reviewVO;
                    // Totals are assigned, not added, so the last summary of each type decides the
                    // count, while attachments build up across all summaries.
                    videoCount = reviewVideoSummaryVO.getMetadata().getTotalElements();
                    attachedVideoInfos.addAll(reviewVideoSummaryVO.getAttachedVideoInfos());

                } else if (reviewVO instanceof ReviewImageSummaryVO) {
                    ReviewImageSummaryVO reviewImageSummaryVO = (ReviewImageSummaryVO) reviewVO;
                    photoCount = reviewImageSummaryVO.getTotalImageCount();
                    attachedImageInfos.addAll(reviewImageSummaryVO.getAttachedImageInfos());
                }
            }

            addSummaryItems(attachedVideoInfos, attachedImageInfos);
            bindImageClick(attachedImageInfos);

            // Example: a video total of 3 and an image total of 10 give 13, which is more than 4,
            // so the badge shows 13. A total of 4 or less leaves the badge hidden.
            int attachedTotalCount = videoCount + photoCount;
            // Hidden first so that a badge shown by an earlier update does not stay visible when
            // the new total is small.
            attachedImageCountLayout.setVisibility(GONE);

            if (attachedTotalCount > 4) {
                updateCountText(String.valueOf(attachedTotalCount));
                attachedImageCountLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Receives thumbnail and original URLs as parallel lists in the same order as the attached
     * images.
     */
    public interface OnImageSummaryClickListener {
        void onImageSummaryClick(@NonNull List<String> imgSrcThumbnailList, @NonNull List<String> imgSrcOriginList);
    }
}
