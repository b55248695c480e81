/*
 * A horizontal strip of review attachments, with one square ReviewCaptionImageView per item from
 * the inherited items list and the delete button hidden. Each click logs the attachment with this
 * view's review and product ids. Images then open through onImageClick with the item's position
 * and the attachment list, and validated videos open through onVideoClick. The size must be set
 * before items are created, while the ids and the listener are read at click time and can be set
 * later.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewMediaFeedLogInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewAttachedImageSlideView extends ReviewHorizontalItemContainerView {
    /**
     * The side length for each thumbnail. It is read in createItemView, so a later change affects
     * only items created afterwards.
     */
    private int imageWidthHeight;
    private OnAttachedItemClickListener attachedItemClickListener;
    /**
     * Used only in click logs; both stay 0 until their setters run.
     */
    private long reviewId, productId;

    @Override
    View createItemView(Object item) {
        ReviewCaptionImageView photoCaptionView = new ReviewCaptionImageView(getContext());
        photoCaptionView.setWidthHeight(imageWidthHeight);
        photoCaptionView.setDeleteBtnVisibility(GONE);
        photoCaptionView.bind(item);
        photoCaptionView.setOnImageClickListener(new ReviewCaptionImageView.OnImageClickListener() {
            @Override
            public void onImageClick(Object item) {
                if (item instanceof ReviewCaptionImageVO) {
                    ReviewCaptionImageVO image = (ReviewCaptionImageVO) item;
                    ReviewMediaFeedLogInteractor.logFeedAttachedItemClick(
                            String.valueOf(image.getId()),
                            String.valueOf(reviewId),
                            String.valueOf(productId),
                            MediaType.IMAGE.name());

                    // An indexOfItem result below 0 means the image is no longer in the list, so
                    // nothing opens.
                    if (attachedItemClickListener != null && indexOfItem(image) >= 0) {
                        attachedItemClickListener.onImageClick(indexOfItem(item), getAttachmentInfoList());
                    }
                } else if (item instanceof ReviewVideoVO) {
                    ReviewVideoVO video = (ReviewVideoVO) item;
                    ReviewMediaFeedLogInteractor.logFeedAttachedItemClick(
                            String.valueOf(video.getId()),
                            ReviewCommon.hasValidRating(video.getReviewId()) ? video.getReviewId() : String.valueOf(reviewId),
                            String.valueOf(productId),
                            MediaType.VIDEO.name());

                    //재생 가능한 영상만 재생 창을 띄우도록.
                    if (ReviewVideoVO.ReviewVideoStatus.VALIDATED.equals(video.getStatus())) {
                        attachedItemClickListener.onVideoClick(video.getVideoUrl(), video.isPortrait());
                    }
                }
            }
        });
        return photoCaptionView;
    }

    public ReviewAttachedImageSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAttachedItemClickListener(OnAttachedItemClickListener attachedItemClickListener) {
        this.attachedItemClickListener = attachedItemClickListener;
    }

    public void setImageWidthHeight(int imageWidthHeight) {
        this.imageWidthHeight = imageWidthHeight;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }

    public interface OnAttachedItemClickListener {
        void onVideoClick(String url, boolean isPortrait);

        void onImageClick(int currentIndex, List<ReviewAttachmentInfoVO> images);
    }

    /**
     * Builds a new list on every call, holding only the ReviewAttachmentInfoVO entries of items in
     * their order. The list is empty when items is null or empty.
     */
    private List<ReviewAttachmentInfoVO> getAttachmentInfoList() {
        List<ReviewAttachmentInfoVO> reviewAttachmentInfos = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(items)) {
            for (Object data : items) {
                if (data instanceof ReviewAttachmentInfoVO) {
                    reviewAttachmentInfos.add((ReviewAttachmentInfoVO) data);
                }
            }
        }
        return reviewAttachmentInfos;
    }
}
