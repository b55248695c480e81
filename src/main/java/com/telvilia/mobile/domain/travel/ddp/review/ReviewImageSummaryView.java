/*
 * Shows a row of at most six review media tiles, videos first and then images, plus a count badge
 * when the combined total exceeds four. update takes a list of review summary objects and gathers
 * their video and image attachments and their reported totals. It then passes the lists to
 * addSummaryItems to build the tiles and to setCountLayoutClickListener to wire the badge. Tile
 * clicks log through the provider's summary logger and open a gallery or image feed through the
 * navigator, reading productId and target only when tapped. Layout and item resources come from
 * overridable getters.
 */
package com.telvilia.mobile.domain.travel.ddp.review;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import java.util.Iterator;
import java.util.List;

public class ReviewImageSummaryView extends RelativeLayout implements BaseView {
    /**
     * Chooses the title style in setTitleTextStyleByType; the constructor sets it before initView
     * reads it.
     */
    protected ReviewActivityType activityType;
    private ViewGroup countLayout;
    protected TextView countText;
    protected LinearLayout imageContainer;
    /**
     * Read when the badge is tapped, so it can be set before or after update; while null, a tap
     * does nothing.
     */
    private OnImageSummaryClickListener imageSummaryClickListener;
    /**
     * Fetched from the application's Hilt entry point in the constructor, before initView uses it
     * to build the navigator.
     */
    private final ReviewModelProvider modelProvider;
    private ReviewNavigator navigator;
    /**
     * Read when an image tile is tapped: a value StringUtil.isNumeric accepts is parsed to a long,
     * and any other value becomes 0. Video clicks pass it as a string.
     */
    private String productId;
    protected ViewGroup summaryLayout;
    /**
     * Passed as is to the click logger and may be null.
     */
    private ReviewConstants.ReviewTarget target;
    private ExoVideoPlayer videoPlayer;

    public interface OnImageSummaryClickListener {
        void onImageSummaryClick(@NonNull List<String> thumbnails, @NonNull List<String> imageUrls);
    }

    public ReviewImageSummaryView(Context context, ReviewActivityType activityType2) {
        this(context, null, activityType2);
    }

    /**
     * The DEFAULT assignment is at once replaced by the argument. modelProvider must be assigned
     * before initView, which calls newReviewNavigator on it.
     */
    public ReviewImageSummaryView(Context context, AttributeSet attrs, ReviewActivityType activityType2) {
        super(context, attrs);
        this.activityType = ReviewActivityType.DEFAULT;
        this.activityType = activityType2;
        this.modelProvider = ((ReviewSingletonEntryPoint) EntryPointAccessors.fromApplication(context, ReviewSingletonEntryPoint.class)).getReviewModelProvider();
        initView();
    }

    /**
     * Used for XML inflation; the activity type falls back to DEFAULT.
     */
    public ReviewImageSummaryView(@Nullable Context context, @Nullable AttributeSet attr) {
        this(context, attr, ReviewActivityType.DEFAULT);
    }

    @Override
    public void initView() {
        UnusedChecking.markUsed("MSV-1363/travel/ReviewImageSummaryView/initView");
        VideoPlayerView videoPlayerView = new VideoPlayerView(getContext());
        this.videoPlayer = new ExoVideoPlayer(getContext());
        this.videoPlayer.setPlayerView(videoPlayerView);
        // Inflates into this view with attachToRoot true, so the lookups below search the inflated
        // children. getViewResource runs during construction, before any subclass field
        // initializers.
        View view = LayoutInflater.from(getContext()).inflate(getViewResource(), this, true);
        this.countLayout = (LinearLayout) view.findViewById(R.id.review_list_attached_image_count_layout);
        this.summaryLayout = (RelativeLayout) view.findViewById(R.id.image_summary_layout);
        this.imageContainer = (LinearLayout) view.findViewById(R.id.review_list_attached_image_container);
        this.countText = (TextView) view.findViewById(R.id.review_image_text);
        this.navigator = this.modelProvider.newReviewNavigator(getContext());
        // Must come after the countText lookup, because the style is applied to that view.
        setTitleTextStyleByType(this.activityType);
        this.countLayout.setBackgroundColor(getResources().getColor(com.telvilia.mobile.commonui.R.color.blue_f2346aff));
        // The badge is clickable even before update attaches its listener.
        this.countLayout.setClickable(true);
    }

    protected void setTitleTextStyleByType(@NonNull ReviewActivityType reviewActivityType) {
        // Both branches apply style 0, normal, on the default typeface family.
        switch (reviewActivityType) {
            case DDP:
                this.countText.setTypeface(null, 0);
                return;
            default:
                this.countText.setTypeface(null, 0);
                return;
        }
    }

    @Override
    public void update(Object object) {
        // Input that is not an ArrayList is ignored and leaves the earlier tiles in place. Each
        // element is cast to ReviewVO, so any other element type throws ClassCastException.
        if (object instanceof ArrayList) {
            UnusedChecking.markUsed("MSV-1363/travel/ReviewImageSummaryView/update");
            List<ReviewVideoAttachmentInfoVO> listVideoItems = new ArrayList();
            ArrayList<ReviewImageAttachmentInfoVO> listImageItems = new ArrayList();
            int videoCount = 0;
            int imageCount = 0;
            Iterator it = ((ArrayList) object).iterator();
            while (it.hasNext()) {
                ReviewVO reviewVO = (ReviewVO) it.next();
                if (reviewVO instanceof ReviewVideoSummaryVO) {
                    ReviewVideoSummaryVO vo = (ReviewVideoSummaryVO) reviewVO;
                    // Totals are assigned, not summed: with two video summaries, the last one's
                    // total wins, while attachment lists build up across all of them.
                    videoCount = vo.getMetadata().getTotalElements();
                    listVideoItems.addAll(vo.getAttachedVideoInfos());
                } else if (reviewVO instanceof ReviewImageSummaryVO) {
                    ReviewImageSummaryVO vo2 = (ReviewImageSummaryVO) reviewVO;
                    imageCount = vo2.getTotalImageCount();
                    listImageItems.addAll(vo2.getAttachedImageInfos());
                }
            }
            addSummaryItems(listVideoItems, listImageItems);
            setCountLayoutClickListener(listImageItems);
            // Totals come from the summaries' reported counts, not from list sizes, so the badge
            // can exceed the six tiles drawn.
            int totalCount = videoCount + imageCount;
            // Hidden first so that a badge from an earlier update goes away when the new total is
            // small. For example, 3 videos plus 2 images gives 5 and shows the badge, while 2 plus
            // 2 gives 4 and leaves it hidden.
            this.countLayout.setVisibility(8);
            if (totalCount > 4) {
                updateCountText(String.valueOf(totalCount));
                this.countLayout.setVisibility(0);
            }
        }
    }

    public void setProductId(@Nullable String productId2) {
        this.productId = productId2;
    }

    private void updateCountText(String count) {
        if (this.countText != null && count != null) {
            // The count comes from String.valueOf of an int, so parsing succeeds. A total of 12000
            // shows the max-count string resource, while 1234 goes through
            // NumberUtil.formatNumber.
            if (Integer.parseInt(count) > 9999) {
                this.countText.setText(R.string.review_summary_image_max_count);
            } else {
                this.countText.setText(NumberUtil.formatNumber(count));
            }
        }
    }

    private void setCountLayoutClickListener(final List<ReviewImageAttachmentInfoVO> imageItems) {
        // Replaces any earlier listener. The URL lists are built at click time from the captured
        // image list, with thumbnails and originals at matching indexes; video attachments are
        // never included.
        this.countLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (ReviewImageSummaryView.this.imageSummaryClickListener != null) {
                    List<String> thumbnailUrls = new ArrayList();
                    List<String> imageUrls = new ArrayList();
                    for (ReviewImageAttachmentInfoVO info : imageItems) {
                        imageUrls.add(info.getImgSrcOrigin());
                        thumbnailUrls.add(info.getImgSrcThumbnail());
                    }
                    ReviewImageSummaryView.this.imageSummaryClickListener.onImageSummaryClick(thumbnailUrls, imageUrls);
                }
            }
        });
    }

    public void setOnImageSummaryClick(@Nullable OnImageSummaryClickListener listener) {
        this.imageSummaryClickListener = listener;
    }

    protected void addSummaryItems(final List<ReviewVideoAttachmentInfoVO> videoItems, final ArrayList<ReviewImageAttachmentInfoVO> imageItems) {
        // Clears tiles from a previous call before redrawing.
        this.imageContainer.removeAllViews();
        // Videos fill the slots left over by images; at least one video is shown when any exist
        int i = 6 - imageItems.size();
        int i2 = 0;
        int maxVideoCount = i;
        // For example, 2 images and 10 videos give a limit of 4 videos, and both images then fill
        // the last 2 of the 6 slots. With 8 images and 3 videos, 1 video is drawn and then 5
        // images. With 8 images and no videos, no video is drawn.
        if (i <= 0) {
            if (CollectionUtil.isNotEmpty(videoItems)) {
                i2 = 1;
            }
            maxVideoCount = i2;
        } else if (maxVideoCount > videoItems.size()) {
            maxVideoCount = videoItems.size();
        }
        int drawnCount = 0;
        // A null tile is skipped without being counted, so the next item can take its slot;
        // drawnCount, not the index, enforces the limit.
        for (int videoIndex = 0; videoIndex < videoItems.size() && drawnCount < maxVideoCount; videoIndex++) {
            final ReviewVideoAttachmentInfoVO video = (ReviewVideoAttachmentInfoVO) videoItems.get(videoIndex);
            View summaryItemView = createSummaryItemView(video);
            if (summaryItemView != null) {
                // The index in the full source list, not the tile's place in the row, so the
                // gallery opens on the tapped item even when earlier items were skipped.
                final int position = videoIndex;
                final String itemId = String.valueOf(video.getId());
                summaryItemView.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        ReviewImageSummaryView.this.modelProvider.getReviewImageSummaryViewLogger().logOnClickSummaryItem(String.valueOf(position), MediaType.VIDEO.name(), ReviewImageSummaryView.this.target, "", "", itemId);
                        // The gallery gets a new copy of every video, not only the drawn ones.
                        ReviewImageSummaryView.this.navigator.toMediaGalleryDetailActivity(position, new ArrayList(videoItems), ReviewImageSummaryView.this.productId, "", "");
                    }
                });
                drawnCount++;
                this.imageContainer.addView(summaryItemView);
            }
        }
        // Images fill whatever is left of the six slots after the videos.
        for (int i3 = 0; i3 < imageItems.size() && drawnCount < 6; i3++) {
            final ReviewImageAttachmentInfoVO image = (ReviewImageAttachmentInfoVO) imageItems.get(i3);
            View summaryItemView2 = createSummaryItemView(image);
            if (summaryItemView2 != null) {
                final int position2 = i3;
                final String itemId2 = String.valueOf(image.getId());
                summaryItemView2.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        ReviewImageSummaryView.this.modelProvider.getReviewImageSummaryViewLogger().logOnClickSummaryItem(String.valueOf(position2), MediaType.IMAGE.name(), ReviewImageSummaryView.this.target, "", "", itemId2);
                        // Unlike the video path, the image feed receives imageItems itself and the
                        // product id as a long.
                        ReviewImageSummaryView.this.navigator.toImageFeedActivity(imageItems, position2, StringUtil.isNumeric(ReviewImageSummaryView.this.productId) ? Long.parseLong(ReviewImageSummaryView.this.productId) : 0, null, null);
                    }
                });
                drawnCount++;
                this.imageContainer.addView(summaryItemView2);
            }
        }
    }

    protected View createSummaryItemView(ReviewVO vo) {
        UnusedChecking.markUsed("MSV-1363/travel/ReviewImageSummaryView/getSummaryItemView");
        // 70dp converted to pixels for the screen density, used as both width and height.
        int itemWidth = Dp.toPx(getContext(), 70);
        // Inflated with no parent, so the XML root supplies no layout params and they are set
        // explicitly. The caller adds the returned view to imageContainer.
        View view = LayoutInflater.from(getContext()).inflate(getItemViewResource(), null, false);
        ViewGroup layout = (RelativeLayout) view.findViewById(R.id.image_summary_item_layout);
        view.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
        return layout;
    }

    /**
     * Called from initView during construction, so an override must not rely on its own class's
     * fields, which are not yet initialized.
     */
    protected int getViewResource() {
        return R.layout.review_image_summary_view;
    }

    /**
     * Read once for each tile in createSummaryItemView.
     */
    protected int getItemViewResource() {
        return R.layout.review_image_summary_item_view;
    }

    public void setTarget(@Nullable ReviewConstants.ReviewTarget target2) {
        this.target = target2;
    }
}
