/*
 * Builds up to four tappable tiles for a review's attachments, videos first and then images, and
 * reports taps to an OnImageClickListener. setData collects the video and image attachment lists
 * and total counts from a list of summary objects, then hands them to addImageItems. That method
 * clears the container, decides how many video slots to use, lets addVideoItems place those, and
 * fills the remaining slots with images. When attachments outnumber the slots, the last tile shows
 * the combined total and acts as a "view all" button. setChildrenSize should run before setData,
 * because each tile takes childSize when it is created.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoSummaryVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

public class ReviewImageCollectionView extends LinearLayout  implements BaseView {
    /**
     * Upper bound on the tiles shown at once, shared by videos and images, and the divisor used
     * when splitting width in setChildrenSize.
     */
    private static final int MAX_IMAGE_COUNT = 4;

    @BindView(R2.id.attached_image_container) LinearLayout imageContainer;

    /**
     * Tile edge length in pixels, computed by setChildrenSize. Tiles created while it is still 0
     * get size 0.
     */
    private int childSize = 0;

    /**
     * Read only when a tile is tapped, so setting it before or after setData gives the same
     * behaviour.
     */
    private OnImageClickListener imageClickListener;

    public ReviewImageCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Rebuilds every tile from scratch, so calling setData twice never stacks tiles. Example: 5
     * images and 1 video give 1 video slot; the video is placed first and images 0 to 2 fill slots
     * 2 to 4. Because 5 + 1 exceeds 4, image 2 becomes the total-count tile. Example: 2 images and
     * 3 videos give 2 video slots, 2 videos and then 2 images. Because 2 + 2 does not exceed 4, no
     * tile shows a count.
     */
    private void addImageItems(@NonNull List<ReviewVideoAttachmentInfoVO> videoInfos,
                               @NonNull final ArrayList<ReviewImageAttachmentInfoVO> imageInfos, int totalCount) {
        imageContainer.removeAllViews();

        // video slots: the space the images leave free, or one slot when images fill every place
        int attachedVideoCount = 4 - imageInfos.size();

        // If images alone fill or overflow the four slots, one video still takes the first tile
        // when any exists, which leaves at most three tiles for images.
        if (attachedVideoCount <= 0) {
            attachedVideoCount = CollectionUtil.isNotEmpty(videoInfos) ? 1 : 0;
        } else if (attachedVideoCount > videoInfos.size()) {
            attachedVideoCount = videoInfos.size();
        }

        // Starts counting from 0. The returned value is the number of tiles already placed, and
        // the image loop continues from it.
        int index = addVideoItems(videoInfos, 0, attachedVideoCount);

        for (int i = 0; i < imageInfos.size(); i++) {
            // Stops once the container holds four tiles, so images beyond that are not drawn but
            // are still passed to the click callbacks.
            if (index >= MAX_IMAGE_COUNT) {
                break;
            }

            final ReviewImageAttachmentInfoVO attachmentInfo = imageInfos.get(i);
            final ReviewImageCollectionItemView itemView = new ReviewImageCollectionItemView(getContext());
            itemView.setSize(childSize);
            itemView.setData(attachmentInfo);

            index++;

            // Index into imageInfos, not the tile's slot in the container. The two differ by the
            // number of video tiles placed before the images.
            final int position = i;
            imageContainer.addView(itemView);

            // True only for the tile that fills the fourth slot, and only when images plus used
            // video slots exceed four. In that case the tile shows videoCount + imageCount from
            // setData instead of acting as a single image.
            if (index == MAX_IMAGE_COUNT && (imageInfos.size() + attachedVideoCount > MAX_IMAGE_COUNT)) {
                itemView.setTotalCount(totalCount);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageClickListener != null) {
                            // Both lists are built from every image attachment, including those
                            // without a tile. Videos are not included.
                            List<String> images = new ArrayList<>();
                            List<String> allImageUrls = new ArrayList<>();
                            for (ReviewImageAttachmentInfoVO info : imageInfos) {
                                images.add(info.getImgSrcOrigin());
                                allImageUrls.add(info.getImgSrcThumbnail());
                            }

                            // Thumbnails are passed first and originals second, matching the
                            // parameter order of onViewAllClick.
                            imageClickListener.onViewAllClick(allImageUrls, images);
                        }
                    }
                });
            } else {
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageClickListener != null) {
                            List<String> images = new ArrayList<>();
                            for (ReviewImageAttachmentInfoVO info : imageInfos) {
                                images.add(info.getImgSrcOrigin());
                            }
                            // Passes the tapped image's index together with the full attachment
                            // list and the original-size URLs in the same order, so the index
                            // addresses both lists.
                            imageClickListener.onImageClick(position, imageInfos, images);
                        }
                    }
                });
            }
        }
    }

    /**
     * Adds video tiles until the running tile count reaches attachedVideoCount, then returns that
     * count. Called with index 0, it places min(videoInfos.size(), attachedVideoCount) tiles in
     * list order.
     */
    private int addVideoItems(@NonNull List<ReviewVideoAttachmentInfoVO> videoInfos,
                              int index, int attachedVideoCount) {

        for (int i = 0; i < videoInfos.size(); i++) {
            if (index >= attachedVideoCount) {
                break;
            }

            final ReviewVideoAttachmentInfoVO attachmentInfo = videoInfos.get(i);
            final ReviewImageCollectionItemView itemView = new ReviewImageCollectionItemView(getContext());
            itemView.setSize(childSize);
            itemView.setData(attachmentInfo);

            index++;

            final int position = i;
            imageContainer.addView(itemView);
            // position is the index in videoInfos, which equals the slot because video tiles
            // always start at slot 0.
            itemView.setOnClickListener((view) -> onVideoItemClick(position, videoInfos, view));
        }

        return index;
    }

    /**
     * The raw List parameter lets a fresh copy be passed as ArrayList<Parcelable>, so the listener
     * receives its own list rather than the list held by the tile lambdas.
     */
    private void onVideoItemClick(int position, List videoInfos, View view) {
        if (imageClickListener != null) {
            imageClickListener.onVideoClick(position, new ArrayList<>(videoInfos));
        }
    }

    @Override
    public void setData(Object dto) {
        // Any other input type is ignored and the existing tiles stay as they were.
        if (!(dto instanceof ArrayList)) {
            return;
        }
        // Unchecked cast. Each element must be a ReviewVO, or the loop below throws
        // ClassCastException when it reaches that element.
        ArrayList<ReviewVO> summaryVOList = (ArrayList<ReviewVO>) dto;

        int videoCount = 0;
        int imageCount = 0;
        ArrayList<ReviewImageAttachmentInfoVO> imageInfos = new ArrayList<>();
        ArrayList<ReviewVideoAttachmentInfoVO> videoInfos = new ArrayList<>();

        for (ReviewVO summary : summaryVOList) {
            // Video summaries count only while ReviewABTest.isVideoEnabled() returns true. When it
            // returns false, a video summary is skipped unless it is also an image summary.
            if (summary instanceof ReviewVideoSummaryVO && ReviewABTest.isVideoEnabled()) {
                ReviewVideoSummaryVO videoSummary = (ReviewVideoSummaryVO) summary;
                // Assigned, not summed: with several video summaries the last one's total wins,
                // while their attachment lists accumulate. The image branch below behaves the same
                // way.
                videoCount = videoSummary.getMetadata().getTotalElements();
                videoInfos.addAll(videoSummary.getAttachedVideoInfos());
            } else if (summary instanceof ReviewImageSummaryVO) {
                ReviewImageSummaryVO imageSummary = (ReviewImageSummaryVO) summary;
                imageCount = imageSummary.getTotalImageCount();
                imageInfos.addAll(imageSummary.getAttachedImageInfos());
            }
        }

        // The sum is what the overflow tile displays, so it can exceed the number of attachments
        // loaded into the lists.
        addImageItems(videoInfos, imageInfos, (videoCount + imageCount));
    }

    @Override
    public void initView() {
        // The layout is attached to this view, and binding then fills imageContainer. Every other
        // method depends on that field, so it must run first; the constructor ensures this.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.review_image_collection_view, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Splits the given width into four tiles less divider space, using integer division. Example:
     * size 400 with no divider drawable at a density where 4dp equals 8px gives 100 - 8 - 4 = 88.
     * With a divider 10 px wide, 5 is used instead, giving 100 - 5 - 2 = 93. Only tiles created
     * after this call use the new size.
     */
    @SuppressLint("NewApi")
    public void setChildrenSize(int size) {
        int dividerWidth = Dp.toPx(getContext(), 4);
        if (imageContainer.getDividerDrawable() != null) {
            dividerWidth = imageContainer.getDividerDrawable().getIntrinsicWidth() / 2;
        }
        this.childSize = size / MAX_IMAGE_COUNT - dividerWidth - (dividerWidth / 2);
    }

    /**
     * May be null. Each tap handler checks for null and then does nothing.
     */
    public void setOnImageClick(OnImageClickListener listener) {
        imageClickListener = listener;
    }

    /**
     * Callbacks for the three kinds of tap: the overflow tile, a single image tile and a video
     * tile.
     */
    public interface OnImageClickListener {
        void onViewAllClick(List<String> imgSrcThumbnail, List<String> imgSrcOrigin);
        void onImageClick(int position, List<ReviewImageAttachmentInfoVO> attachedImageInfos, List<String> imageUrls);
        void onVideoClick(int position, ArrayList<Parcelable> attachedVideoInfos);
    }
}
