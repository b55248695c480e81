/*
 * Renders a row of review video and image thumbnails with a total count, click logging and
 * navigation. A host calls the configuration setters, then calls update with a list of summary
 * objects. update merges every video and image, sums their reported totals and passes them to
 * populateItems. populateItems lays out videos first, then images, up to four tiles in compact
 * mode or six otherwise. Each tile logs its click and opens either the media viewer or a gallery
 * or feed screen, chosen by a feature flag and the invoker. In compact mode the last tile can
 * carry a count overlay that shortens itself to fit the tile.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.abtest.ReviewFeatureFlag;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.ReviewSingletonEntryPoint;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.ExtraParams;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoSummaryVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.domain.review.data.file.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewUiUtilKt;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.view.VideoPlayerView;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds its children in the constructor through initView, so getViewResource, getItemViewResource
 * and any override of setTitleTextStyleByType run before a subclass's own fields are initialized.
 */
public class ReviewImageSummaryView extends RelativeLayout implements BaseView {
    /**
     * Resolved from the application's Hilt entry point before initView runs, because initView uses
     * it to create the navigator; it also supplies the click logger.
     */
    private final ReviewModelProvider modelProvider;

    /**
     * Count badge, shown only in non-compact mode when the combined total exceeds four; clicking
     * it reports every bound image to the summary listener.
     */
    private ViewGroup attachedImageCountLayout;

    /**
     * Read by isCompactSummaryType during update, tile building and arrow layout, so it must be
     * set before update; the setter alone does not rebuild tiles that already exist.
     */
    @Nullable
    private String summaryViewType;
    /**
     * Sent after populating when the quality-ranking test is on; the mandatory maps of its
     * exposure schemas are overwritten on each send.
     */
    @Nullable
    private LoggingVO imageLogging;
    @Nullable
    private String reviewExtraParams;
    /**
     * Parsed with Long.parseLong when a tile is clicked on the media-viewer path, so a non-empty
     * value must be numeric; null or empty becomes 0.
     */
    @Nullable
    private String sdpVendorItemId;
    @Nullable
    private String sdpVisitKey;
    @Nullable
    private ExoVideoPlayer videoPlayer ;

    protected ViewGroup summaryLayout;
    protected LinearLayout imageContainer;
    protected TextView imageText;
    protected TextView seeMoreText;
    protected ImageView arrowImage;
    private OnImageSummaryClickListener imageSummaryClickListener;
    private ReviewNavigator navigator;
    @Nullable
    private String invoker;
    @Nullable
    private ExtraParams extraParams;
    private String productId;
    private Theme theme;
    private ReviewConstants.ReviewTarget target;
    /**
     * Fixed at construction; the two-argument constructor passes DEFAULT.
     */
    protected ReviewActivityType activityType = ReviewActivityType.DEFAULT;

    /**
     * Receives parallel lists: index i in both lists refers to the same image.
     */
    public interface OnImageSummaryClickListener {
         void onImageSummaryClick(List<String> thumbnailImageUrls, List<String> originImageUrls);
    }

    public ReviewImageSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, ReviewActivityType.DEFAULT);
    }

    /**
     * activityType and modelProvider are assigned before initView because initView reads both.
     */
    public ReviewImageSummaryView(Context context, AttributeSet attrs, ReviewActivityType activityType) {
        super(context, attrs);
        this.activityType = activityType;
        modelProvider = EntryPointAccessors.fromApplication(context, ReviewSingletonEntryPoint.class).getReviewModelProvider();
        initView();
    }

    @Nullable
    public ExtraParams getExtraParams() {
        return extraParams;
    }

    protected int getItemViewResource() {
        return R.layout.review_image_summary_item_view;
    }

    protected int getViewResource() {
        return R.layout.review_image_summary_view;
    }

    /**
     * Inflates the layout with attach set to true, so the returned root is this view, and looks up
     * every child that later methods use without null checks. The count badge starts with a fixed
     * blue background that applyTheme may replace.
     */
    @Override
    public void initView() {
        VideoPlayerView videoPlayerView = new VideoPlayerView(getContext());
        videoPlayer = new ExoVideoPlayer(getContext());
        videoPlayer.setVideoPlayerView(videoPlayerView);

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final View root = inflater.inflate(getViewResource(), this, true);

        attachedImageCountLayout = root.findViewById(R.id.review_list_attached_image_count_layout);
        summaryLayout = root.findViewById(R.id.image_summary_layout);
        imageContainer = root.findViewById(R.id.review_list_attached_image_container);
        imageText = root.findViewById(R.id.review_image_text);
        seeMoreText = root.findViewById(R.id.review_image_see_more_text);
        arrowImage = root.findViewById(R.id.review_image_arrow);
        navigator = modelProvider.newReviewNavigator(getContext());

        // Must follow the imageText lookup, since the style is applied to that view.
        setTitleTextStyleByType(activityType);

        attachedImageCountLayout.setBackgroundColor(getResources().getColor(com.telvilia.mobile.commonui.R.color.blue_f2346aff));
        attachedImageCountLayout.setClickable(true);
    }

    /**
     * Every video beyond one competes with images for the cap, but at least one video slot is kept
     * whenever videos exist. Example, compact (cap 4) with 5 images and 2 videos: 4 - 5 = -1, so
     * one video; actualDisplayCount = min(6, 4) = 4, giving one video and three images. Example,
     * standard (cap 6) with 2 images and 10 videos: 4 videos, then 2 images.
     */
    protected void populateItems(List<ReviewVideoAttachmentInfoVO> videoInfos, ArrayList<ReviewImageAttachmentInfoVO> imageInfos, int totalImageCount) {
        // Cleared because update can run repeatedly on the same view.
        imageContainer.removeAllViews();

        int maxDisplayCount = isCompactSummaryType() ? 4 : 6;

        int maxVideoCount = maxDisplayCount - imageInfos.size();
        if (maxVideoCount <= 0) {
            maxVideoCount = CollectionUtil.isNotEmpty(videoInfos) ? 1 : 0;
        }
        else if (maxVideoCount > videoInfos.size()) {
            maxVideoCount = videoInfos.size();
        }

        // Used only to recognise the last tile, which is where the count overlay goes.
        int actualDisplayCount = Math.min(imageInfos.size() + maxVideoCount, maxDisplayCount);
        // totalImageCount comes from the summaries' reported totals, not from the list sizes, so
        // the overlay can appear even when the lists are short.
        boolean showCountOverlay = isCompactSummaryType() && totalImageCount > maxDisplayCount;
        int renderedCount = 0;

        // renderedCount rises only for non-null views, so a view that fails to build does not use
        // up a slot.
        for (int i = 0; i < videoInfos.size() && renderedCount < maxVideoCount; i++) {
            ReviewVideoAttachmentInfoVO videoInfo = videoInfos.get(i);
            View itemView = createItemView(videoInfo);

            if (itemView != null) {
                // Index within the video list; it is logged as the click position and used as the
                // gallery's start index.
                int finalI = i;
                ClickHookDispatcher.setOnClickListener(itemView, v -> {
                    ReviewContentVO content = videoInfo.getProductReview();
                    String reviewId = String.valueOf(videoInfo.getReviewId());
                    String imageId = String.valueOf(videoInfo.getId());
                    // Logged as empty strings when the attachment carries no review content.
                    String productId = "";
                    String vendorItemId = "";
                    if (content != null) {
                        productId = String.valueOf(content.getProductId());
                        vendorItemId = String.valueOf(content.getVendorItemId());
                    }
                    // cateCode2 falls back to -1 when no extra params were set.
                    modelProvider.getReviewImageSummaryViewLogger().logOnClickSummaryItem(
                            String.valueOf(finalI), MediaType.VIDEO.name(), target, productId, reviewId, imageId,
                            extraParams != null ? extraParams.getCateCode2() : Integer.valueOf(-1), vendorItemId, sdpVisitKey);

                    // The media viewer is used only when the flag is on and the invoker is
                    // anything other than tdpContent, null included; on that path a click with no
                    // review content is logged and then ignored.
                    if (ReviewFeatureFlag.isGlobalReviewEnabled() && !"tdpContent".equals(invoker)) {
                        if (content == null) return;
                        long sdpVendorItemIdValue = StringUtil.isNotEmpty(sdpVendorItemId) ? Long.parseLong(sdpVendorItemId) : 0L;

                        navigator.toMediaViewerActivity(
                                (int) videoInfo.getId(),
                                content.getProductId(),
                                sdpVendorItemIdValue,
                                sdpVisitKey,
                                content.getReviewId(),
                                content.getAttachmentOffset(),
                                0L,
                                "ATTACH_SUMMARY_VIDEO",
                                videoInfo.getViewerExtraParam(),
                                "RDP",
                                "ORDER_SCORE_ASC",
                                reviewExtraParams,
                                theme);
                    } else {
                        // The gallery receives the whole video list plus the clicked index, not
                        // just the visible tiles.
                        navigator.toMediaGalleryDetailActivity(
                                finalI,
                                new ArrayList<Parcelable>(videoInfos),
                                productId,
                                String.valueOf(videoInfo.getProductReview().getVendorItemId()),
                                sdpVisitKey
                        );
                    }
                });

                renderedCount++;
                imageContainer.addView(itemView);
            }
        }

        // Bounded by the overall cap, so images fill whatever slots the videos left.
        for (int i = 0; i < imageInfos.size() && renderedCount < maxDisplayCount; i++) {
            ReviewImageAttachmentInfoVO imageInfo = imageInfos.get(i);
            // In the compact example above, the third image is drawn with renderedCount 3, and 3 +
            // 1 equals actualDisplayCount 4, so it is the last tile.
            boolean isLast = (renderedCount + 1) == actualDisplayCount;
            boolean showOverlay = showCountOverlay && isLast;

            View itemView = buildItemView(imageInfo, showOverlay, totalImageCount);

            if (itemView != null) {
                int finalI = i;
                ClickHookDispatcher.setOnClickListener(itemView, v -> {
                    ReviewContentVO content = imageInfo.getProductReview();
                    String reviewId = String.valueOf(imageInfo.getReviewId());
                    String imageId = String.valueOf(imageInfo.getId());
                    String productId = "";
                    String vendorItemId = "";
                    if (content != null) {
                        productId = String.valueOf(content.getProductId());
                        vendorItemId = String.valueOf(content.getVendorItemId());
                    }
                    modelProvider.getReviewImageSummaryViewLogger().logOnClickSummaryItem(
                            String.valueOf(finalI), MediaType.IMAGE.name(), target, productId, reviewId, imageId,
                            extraParams != null ? extraParams.getCateCode2() : Integer.valueOf(-1), vendorItemId, sdpVisitKey);
                    if (ReviewFeatureFlag.isGlobalReviewEnabled() && !"tdpContent".equals(invoker)) {
                        if (content == null) return;
                        long sdpVendorItemIdValue = StringUtil.isNotEmpty(sdpVendorItemId) ? Long.parseLong(sdpVendorItemId) : 0L;

                        navigator.toMediaViewerActivity(
                                imageInfo.getId(),
                                content.getProductId(),
                                sdpVendorItemIdValue,
                                sdpVisitKey,
                                content.getReviewId(),
                                content.getAttachmentOffset(),
                                0L,
                                "ATTACH_SUMMARY_IMAGE",
                                imageInfo.getViewerExtraParam(),
                                "RDP",
                                "ORDER_SCORE_ASC",
                                reviewExtraParams,
                                theme);
                    } else {
                        // this.productId is the view's field from setProductId, not the
                        // lambda-local productId read from the review content; a non-empty value
                        // must be numeric.
                        long productIdValue = StringUtil.isNotEmpty(this.productId) ? Long.parseLong(this.productId) : 0L;
                        // The feed gets the full image list, including images that have no tile.
                        navigator.toImageFeedActivity(imageInfos, finalI, productIdValue, sdpVendorItemId, sdpVisitKey);
                    }
                });

                // The overlay tile also gets the summary-listener handler, registered on the same
                // view after its own click handler.
                if (showOverlay) {
                    setSummaryClickListener(itemView, imageInfos);
                }

                renderedCount++;
                imageContainer.addView(itemView);
            }
        }

        if (CommonABTest.isAiReviewImageRankByQualityEnabled()) {
            logExposure(videoInfos, imageInfos, maxVideoCount, actualDisplayCount);
        }
    }

    protected View createItemView(ReviewVO view) {
        return buildItemView(view, false, 0);
    }

    /**
     * Compact mode splits the container width into four squares with three 2dp gaps; otherwise
     * every tile is a fixed 70dp square. itemWidth stays 0 in standard mode, which is harmless
     * because overlay and duration fitting run only in compact mode.
     */
    protected View buildItemView(ReviewVO item, boolean showOverlay, int totalImageCount) {
        int dateui = Dp.convertToPixels(getContext(), 70);

        // Inflated without a parent, so the tile's layout params are set explicitly below.
        View itemView = LayoutInflater.from(getContext()).inflate(getItemViewResource(), null, false);
        RelativeLayout imageSummaryLayout = itemView.findViewById(R.id.image_summary_item_layout);
        ImageView thumbnailImage = itemView.findViewById(R.id.thumbnail_image);

        View dimmedView = itemView.findViewById(R.id.dimmed_view);
        RelativeLayout videoIconLayout = itemView.findViewById(R.id.video_component_layout);
        TextView videoDurationText = itemView.findViewById(R.id.video_duration_text);

        LinearLayout videoIconLayoutV2 = itemView.findViewById(R.id.video_component_layout_v2);
        TextView videoDurationTextV2 = itemView.findViewById(R.id.video_duration_text_v2);

        RelativeLayout videoPlayerLayout = itemView.findViewById(R.id.video_player_layout);
        RelativeLayout videoLoadingLayout = itemView.findViewById(R.id.video_loading_layout);
        int itemWidth = 0;

        if (isCompactSummaryType()) {
            int viewWidth = imageContainer.getWidth();
            // The container's width is 0 before its first layout pass. The fallback is screen
            // width minus this view's horizontal margins, which requires this view's layout params
            // to be MarginLayoutParams.
            if (viewWidth == 0) {
                MarginLayoutParams mlm = (MarginLayoutParams) getLayoutParams();
                viewWidth = DeviceInfoUtil.getScreenWidth(getContext()) - (mlm.leftMargin + mlm.rightMargin);
            }
            // Example: with a 1080px width and 2dp = 6px, (1080 - 18) / 4 = 265px per tile after
            // integer division.
            itemWidth = (viewWidth - (3 * Dp.convertToPixels(getContext(), 2))) / 4;
            itemView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
            applyRoundedOutline(imageSummaryLayout);
        }
        else {
            itemView.setLayoutParams(new LinearLayout.LayoutParams(dateui, dateui));
        }

        if (item instanceof ReviewVideoAttachmentInfoVO) {
            ReviewVideoAttachmentInfoVO videoInfo = (ReviewVideoAttachmentInfoVO) item;

            loadThumbnail(getContext(), videoInfo.getVideoSmallThumbnailUrl(), thumbnailImage);

            // Tiles show only a static thumbnail; the player and loading layers stay hidden.
            videoPlayerLayout.setVisibility(GONE);
            videoLoadingLayout.setVisibility(GONE);

            if (isCompactSummaryType()) {
                dimmedView.setVisibility(GONE);
                videoIconLayout.setVisibility(GONE);
                videoIconLayoutV2.setVisibility(VISIBLE);
                videoDurationTextV2.setText(ReviewVideoPlayerManager.formatDuration(videoInfo.getDuration(), true));

                videoDurationTextV2.setSingleLine(true);
                // Measured unconstrained to get the natural width of the icon plus duration. If
                // that width plus 4dp reaches the tile width, the text is dropped and only the
                // icon remains.
                videoIconLayoutV2.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (videoIconLayoutV2.getMeasuredWidth() + Dp.convertToPixels(getContext(), 4) >= itemWidth) {
                    videoDurationTextV2.setVisibility(GONE);
                }
            }
            else {
                dimmedView.setVisibility(VISIBLE);
                videoIconLayout.setVisibility(VISIBLE);
                videoIconLayoutV2.setVisibility(GONE);
                videoDurationText.setText(ReviewVideoPlayerManager.formatDuration(videoInfo.getDuration(), false));
            }
        }
        else if (item instanceof ReviewImageAttachmentInfoVO) {
            loadThumbnail(getContext(), ((ReviewImageAttachmentInfoVO) item).getImgSrcThumbnail(), thumbnailImage);

            if (showOverlay) {
                showCountOverlay(itemView, totalImageCount, itemWidth);
            }
        }

        // Returns the view found under the item-layout id; this is the view added to the container
        // and given click handlers.
        return imageSummaryLayout;
    }

    /**
     * Revamp types get larger count text, a bold see-more label and a 3dp top margin before the
     * count is fitted.
     */
    private void showCountOverlay(View root, int totalImageCount, int itemWidth) {
        View overlayBg = root.findViewById(R.id.count_overlay_background);
        View overlayContainer = root.findViewById(R.id.count_overlay_container);
        TextView overlayText = root.findViewById(R.id.count_overlay_text);

        if (ReviewUiUtilKt.isReviewRevamp(summaryViewType)) {
            TextView overlaySeeMore = root.findViewById(R.id.count_overlay_see_more);
            overlayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            overlaySeeMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            overlaySeeMore.setTypeface(null, Typeface.BOLD);
            WidgetUtilKt.applyLayoutParams(overlaySeeMore, ViewGroup.MarginLayoutParams.class,
                    (Consumer<ViewGroup.MarginLayoutParams>) (params) -> {applyTopMargin(overlaySeeMore, params);});
        }

        overlayBg.setVisibility(VISIBLE);
        overlayContainer.setVisibility(VISIBLE);
        // dynamicCount starts equal to the original, so the first attempt shows the exact number
        // without a plus sign.
        fitCountText(overlayContainer, overlayText, totalImageCount, totalImageCount, itemWidth);
    }

    // Shortens the count to 9+, 99+, ... until the overlay fits into the item width.
    private void fitCountText(View container, TextView overlayCountTv, int originCount, int dynamicCount, int itemWidth) {
        // Trace: 1234 is too wide, so the loop below reduces dynamicCount to 1 with range 1000,
        // and the retry shows 999+. If that still overflows, the next retries show 99+ and then
        // 9+. Each retry removes a digit, so the recursion depth is bounded by the digit count.
        String text = dynamicCount < originCount
                ? NumberUtil.formatIntOrZero(String.valueOf(dynamicCount)) + "+"
                : NumberUtil.formatIntOrZero(String.valueOf(originCount));

        overlayCountTv.setText(text);

        container.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        );

        int overlayWidth = container.getMeasuredWidth();
        int padding = Dp.convertToPixels(getContext(), 4);
        // Stops once the overlay fits, or once the count is a single digit even if it still
        // overflows.
        if (overlayWidth + padding > itemWidth && dynamicCount >= 10 ) {
            int range = 1;
            while (dynamicCount >= 10) {
                dynamicCount /= 10;
                range *= 10;
            }
            fitCountText(container, overlayCountTv, originCount, range - 1, itemWidth);
        }
    }

    /**
     * The outline reads the view's size when it is queried, so the 8dp rounded clip follows later
     * size changes.
     */
    private void applyRoundedOutline(View view) {
        float radius = Dp.convertToPixels(getContext(), 8);
        view.setClipToOutline(true);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
    }

    /**
     * Delegates to the helper with the current summaryViewType, which may be null.
     */
    private boolean isCompactSummaryType() {
        return ReviewUiUtilKt.isAttributeSummaryOrRevamp(summaryViewType);
    }

    private static void applyTopMargin(TextView textView, ViewGroup.MarginLayoutParams params) {
        params.topMargin = Dp.viewToPixels(textView, 3);
    }

    /**
     * Trace: with actualDisplayCount 4 and maxVideoCount 1, one video is logged and the image
     * limit is min(4 - 1 - 1, size) = 2, so images 0 and 1 are logged. A review id appears once
     * per attachment and can repeat.
     */
    private void logExposure(List<ReviewVideoAttachmentInfoVO> videoInfos, ArrayList<ReviewImageAttachmentInfoVO> imageInfos, int maxVideoCount, int actualDisplayCount) {
        if (imageLogging == null || imageLogging.getLoggingBypass() == null) {
            return;
        }
        List<String> reviewIdList = new ArrayList<>();
        List<String> imageInfoList = new ArrayList<>();

        // 비디오 처리
        int limitVideoCount = Math.min(maxVideoCount, videoInfos.size());
        // Entries have the form reviewId:video_attachmentId; image entries below use image_
        // instead.
        for (int i = 0; i < limitVideoCount; i++) {
            ReviewVideoAttachmentInfoVO video = videoInfos.get(i);
            String reviewId = String.valueOf(video.getReviewId());
            String attachmentId = String.valueOf(video.getId());
            reviewIdList.add(reviewId);
            imageInfoList.add(reviewId + ":video_" + attachmentId);
        }

        // 이미지 처리
        int limitImageIndex = Math.min(actualDisplayCount - limitVideoCount - 1, imageInfos.size());
        for (int i = 0; i < limitImageIndex; i++) {
            ReviewImageAttachmentInfoVO image = imageInfos.get(i);
            String reviewId = String.valueOf(image.getReviewId());
            String attachmentId = String.valueOf(image.getId());
            reviewIdList.add(reviewId);
            imageInfoList.add(reviewId + ":image_" + attachmentId);
        }

        // Nothing is sent when no attachment was collected.
        if (!reviewIdList.isEmpty()) {
            String reviewIds = StringUtil.join(reviewIdList, ",");
            String imageInfo = StringUtil.join(imageInfoList, ",");

            List<EventModel> schemas = imageLogging.getLoggingBypass().getExposureSchemas();
            if (schemas != null && !schemas.isEmpty()) {
                // Writes into the logging object's own maps, so later updates overwrite these two
                // keys in place.
                for (EventModel vo : schemas) {
                    Map<String, Object> mandatory = vo.getMandatory();
                    mandatory.put("reviewIds", reviewIds);
                    mandatory.put("imageInfo", imageInfo);
                }
            }

            ComponentLogFacade.sendLog(imageLogging);
        }
    }

    /**
     * A null or empty URL leaves the image view untouched. The same URL is passed as both the full
     * image and its thumbnail, and the listener comes from LatencyManager.
     */
    private void loadThumbnail(Context context, String url, ImageView imageView) {
        if (StringUtil.isNotEmpty(url)) {
            ImageLoader.with(context)
                    .load(url)
                    .thumbnailUrl(url)
                    .dontTransform()
                    .into(imageView, LatencyManager.getInstance().createImageLoadListener(url, imageView));
        }
    }

    /**
     * count must parse as an int; the only caller passes an int converted to a string. Totals
     * above 9999 show a capped string resource instead of the number.
     */
    private void updateImageCount(String count) {
        if (imageText != null && count != null) {
            if (Integer.parseInt(count) > 9999) {
                imageText.setText(R.string.review_summary_image_max_count);
            }
            else {
                imageText.setText(NumberUtil.formatIntOrZero(count));
            }
        }
    }

    /**
     * The lists are built at click time from the captured images, and the listener field is read
     * at click time, so it can be set after update. With no listener, the click does nothing.
     */
    private void setSummaryClickListener(View itemInfo, List<ReviewImageAttachmentInfoVO> imageInfos) {
        ClickHookDispatcher.setOnClickListener(itemInfo, view -> {
            if (imageSummaryClickListener != null) {
                List<String> originImageUrls = new ArrayList<>();
                List<String> thumbnailImageUrls = new ArrayList<>();

                for (ReviewImageAttachmentInfoVO imageInfo : imageInfos) {
                    originImageUrls.add(imageInfo.getImgSrcOrigin());
                    thumbnailImageUrls.add(imageInfo.getImgSrcThumbnail());
                }

                imageSummaryClickListener.onImageSummaryClick(thumbnailImageUrls, originImageUrls);
            }
        });
    }

    /**
     * Compact mode shows the see-more text instead of the arrow and lets the container wrap its
     * square tiles.
     */
    private void updateArrowVisibility() {
        if (isCompactSummaryType()) {
            arrowImage.setVisibility(GONE);
            seeMoreText.setVisibility(VISIBLE);
            if (imageContainer != null) {
                ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageContainer.setLayoutParams(params);
            }
        }
        else {
            arrowImage.setVisibility(VISIBLE);
            seeMoreText.setVisibility(GONE);
        }
    }

    public void setExtraParams(@Nullable ExtraParams extraParams) {
        this.extraParams = extraParams;
    }

    public void setImageLogging(@Nullable final LoggingVO imageLogging) {
        this.imageLogging = imageLogging;
    }

    public void setInvoker(@Nullable final String invoker) {
        this.invoker = invoker;
    }

    public void setOnImageSummaryClick(OnImageSummaryClickListener listener) {
        this.imageSummaryClickListener = listener;
    }

    public void setProductId(String id) {
        this.productId = id;
    }

    public void setReviewExtraParams(@Nullable String reviewExtraParams) {
        this.reviewExtraParams = reviewExtraParams;
    }

    public void setSdpVendorItemId(@Nullable String sdpVendorItemId) {
        this.sdpVendorItemId = sdpVendorItemId;
    }

    public void setSdpVisitKey(@Nullable String sdpVisitKey) {
        this.sdpVisitKey = sdpVisitKey;
    }

    public void setSummaryViewType(@Nullable String summaryViewType) {
        this.summaryViewType = summaryViewType;
    }

    public void setTarget(ReviewConstants.ReviewTarget target) {
        this.target = target;
    }

    /**
     * Both branches currently set NORMAL; the method is protected so subclasses can override it,
     * and it runs from initView.
     */
    protected void setTitleTextStyleByType(ReviewActivityType activityType) {
        switch (activityType) {
            case DDP:
                imageText.setTypeface(null, Typeface.NORMAL);
                break;
            case DEFAULT:
            default:
                imageText.setTypeface(null, Typeface.NORMAL);
                break;
        }
    }

    /**
     * Anything other than an ArrayList is ignored. Elements are cast to ReviewVO, so an element of
     * another type throws ClassCastException.
     */
    @Override
    public void update(Object model) {
        if (!(model instanceof ArrayList)) {
            return;
        }

        List<ReviewVideoAttachmentInfoVO> videoInfos = new ArrayList<>();
        ArrayList<ReviewImageAttachmentInfoVO> imageInfos = new ArrayList<>();
        int videoCount = 0;
        int imageCount = 0;

        for (ReviewVO item : (ArrayList<ReviewVO>) model) {
            if (item instanceof ReviewVideoSummaryVO) {
                ReviewVideoSummaryVO videoSummary = (ReviewVideoSummaryVO) item;
                // If several summaries of one kind arrive, their lists are concatenated but the
                // total comes from the last one.
                videoCount = videoSummary.getMetadata().getTotalElements();
                videoInfos.addAll(videoSummary.getAttachedVideoInfos());
            }
            else if (item instanceof ReviewImageSummaryVO) {
                ReviewImageSummaryVO imageSummary = (ReviewImageSummaryVO) item;
                imageCount = imageSummary.getTotalImageCount();
                imageInfos.addAll(imageSummary.getAttachedImageInfos());
            }
        }

        int totalCount = videoCount + imageCount;
        populateItems(videoInfos, imageInfos, totalCount);

        // Rebound on every update so the badge reports the current images.
        setSummaryClickListener(attachedImageCountLayout, imageInfos);

        // Hidden first so a badge from an earlier update does not linger. Example, standard mode:
        // a total of 5 shows the badge with 5, while 12000 shows the capped string.
        attachedImageCountLayout.setVisibility(GONE);
        if (!isCompactSummaryType() && totalCount > 4) {
            updateImageCount(String.valueOf(totalCount));
            attachedImageCountLayout.setVisibility(VISIBLE);
        }

        updateArrowVisibility();
    }

    /**
     * A null theme is ignored and the previous one kept. The stored theme is passed to the media
     * viewer on later clicks. Only RLUX changes the badge color; any other theme leaves the
     * current color.
     */
    public void applyTheme(Theme theme) {
        if (theme == null) {
            return;
        }

        this.theme = theme;

        switch (theme) {
            case RLUX:
                attachedImageCountLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_1000));
                break;
            default:
                break;
        }
    }
}
