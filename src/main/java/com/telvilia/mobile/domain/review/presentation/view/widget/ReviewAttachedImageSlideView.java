/*
 * Shows a horizontal row of a review's attached images and videos, building one
 * ReviewCaptionImageView per content item. Each view is sized from imageWidthHeight and, for view
 * types accepted by isAttributeSummaryOrRevamp, styled for that view type. Taps are logged through
 * ReviewMediaFeedLogInteractor with the item, review and product ids, then passed to an
 * OnAttachedItemClickListener. Size and view type are read when each view is built, so they must
 * be set before items are rendered; the ids are read at click time.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewMediaFeedLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewUiUtilKt;
import com.telvilia.mobile.domain.review.util.ReviewCommon;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

public class ReviewAttachedImageSlideView extends ReviewHorizontalItemContainerView {

    /**
     * Receives taps on attached items. Images arrive with their position in this container and the
     * current attachment list; videos arrive with their URL, numeric id and orientation.
     */
    public interface OnAttachedItemClickListener {
        void onImageClick(int index, @Nullable List<ReviewAttachmentInfoVO> images);

        void onVideoClick(@Nullable String videoUrl, int videoId, boolean isVertical);
    }

    /**
     * Edge length in pixels for each item view. It is read only when a view is created, so
     * changing it later does not resize existing views.
     */
    private int imageWidthHeight;
    @Nullable
    private String viewType;
    /**
     * Used in click logs. For videos it is used only when the video carries no non-zero review id
     * of its own.
     */
    private long reviewId;
    private long productId;

    private OnAttachedItemClickListener attachedItemClickListener;

    public ReviewAttachedImageSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gathers the content items that are ReviewAttachmentInfoVO, in container order, and skips
     * other types. It returns a new empty list when there are no content items.
     */
    private List<ReviewAttachmentInfoVO> getAttachmentInfoList() {
        List<ReviewAttachmentInfoVO> infoList = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(this.contentItems)) {
            for (Object item : this.contentItems) {
                if (item instanceof ReviewAttachmentInfoVO) {
                    infoList.add((ReviewAttachmentInfoVO) item);
                }
            }
        }

        return infoList;
    }

    @Override
    View createItemView(Object view) {
        ReviewCaptionImageView captionImageView = new ReviewCaptionImageView(getContext());
        // Each item view gets its own log interactor, built with the referrer store from the Hilt
        // entry point on the application context. The click listener below captures it.
        final ReviewMediaFeedLogInteractor logInteractor = new ReviewMediaFeedLogInteractor(EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getReferrerStore());
        captionImageView.setWidthHeight(imageWidthHeight);

        // Only view types accepted here get the view type and its style; any other type, including
        // null, keeps the default look.
        if (ReviewUiUtilKt.isAttributeSummaryOrRevamp(viewType)) {
            captionImageView.setViewType(viewType);
            captionImageView.applyViewTypeStyle();
        }

        // The delete button is hidden because this row only displays attachments.
        captionImageView.setDeleteBtnVisibility(View.GONE);
        captionImageView.update(view);
        captionImageView.setOnImageClickListener(new ReviewCaptionImageView.OnImageClickListener() {
            @Override
            public void onCaptionImageClick(Object item) {
                if (item instanceof ReviewCaptionImageVO) {
                    final ReviewCaptionImageVO captionImageVO = (ReviewCaptionImageVO) item;
                    logInteractor.logFeedAttachedItemClick(String.valueOf(captionImageVO.getId()),
                            String.valueOf(reviewId),
                            String.valueOf(productId),
                            MediaType.IMAGE.name());

                    // An image tap is logged either way, but it is forwarded only when a listener
                    // is set and the item is found in this container (index 0 or more).
                    if (attachedItemClickListener != null && indexOfItem(captionImageVO) >= 0) {
                        attachedItemClickListener.onImageClick(indexOfItem(item), getAttachmentInfoList());
                    }

                } else if (item instanceof ReviewVideoVO) {
                    final ReviewVideoVO videoVO = (ReviewVideoVO) item;
                    logInteractor.logFeedAttachedItemClick(String.valueOf(videoVO.getId()),
                            ReviewCommon.isNonZeroText(videoVO.getReviewId()) ? videoVO.getReviewId() : String.valueOf(reviewId),
                            String.valueOf(productId),
                            MediaType.VIDEO.name());

                    // Only videos with VALIDATED status reach the listener, with their string id
                    // parsed to an int.
                    if (ReviewVideoVO.ReviewVideoStatus.VALIDATED.equals(videoVO.getStatus())) {
                        attachedItemClickListener.onVideoClick(videoVO.getVideoUrl(), Integer.parseInt(videoVO.getId()), videoVO.isPortrait());
                    }
                }
            }
        });

        return captionImageView;
    }

    @Nullable
    public String getViewType() {
        return viewType;
    }

    public void setAttachedItemClickListener(OnAttachedItemClickListener listener) {
        attachedItemClickListener = listener;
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

    public void setViewType(@Nullable String viewType) {
        this.viewType = viewType;
    }
}
