/*
 * Builds a review preview block from a list of review rows, an optional image summary header and a
 * footer row. init must be called before bindSummary, because the constructor only stores the
 * context and init is what inflates the layout, finds the list and creates the header and footer
 * views. Each bind rebuilds the header state and installs a new ReviewSlotListAdapter. Image
 * summary taps, review row taps and footer taps all go to one OnReviewSlotItemClickListener, which
 * is read at click time, so it may be set at any point.
 */
package com.telvilia.mobile.domain.review.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewSlotView extends RelativeLayout {

    private Context context;
    private ReviewSlotListView slotListView;
    private ReviewImageSummaryView imageSummaryView;
    private ReviewSlotView.OnReviewSlotItemClickListener itemClickListener;

    public ReviewSlotView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void initViews() {
        final View rootView = LayoutInflater.from(context).inflate(R.layout.review_slot_view, this, true);
        slotListView = rootView.findViewById(R.id.review_slot_list);
        // Created once with the DDP type and reused as the list header on every bind.
        imageSummaryView = new ReviewImageSummaryView(context, ReviewActivityType.DDP);
        final SlotFooterView footerView = new SlotFooterView(context);
        footerView.inflateFooter();
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (itemClickListener != null) {
                    itemClickListener.onFooterClick();
                }
            }
        });
        // The footer is added only here, so it stays through rebinds.
        slotListView.addFooterView(footerView);
    }

    /**
     * Returns whether the header should be shown. An image summary with no attachments hides the
     * view and returns false.
     */
    private boolean bindImageSummary(final ReviewImageSummaryVO reviewImageSummary) {
        final List<ReviewImageAttachmentInfoVO> imageInfoList = reviewImageSummary.getAttachedImageInfos();
        if (CollectionUtil.isEmpty(imageInfoList)) {
            imageSummaryView.setVisibility(GONE);
            return false;
        }

        final List<String> originImages = new ArrayList<>();
        final List<String> thumbnailImages = new ArrayList<>();
        for (ReviewImageAttachmentInfoVO imageInfoVO : imageInfoList) {
            thumbnailImages.add(imageInfoVO.getImgSrcThumbnail());
            originImages.add(imageInfoVO.getImgSrcOrigin());
        }

        imageSummaryView.bindData(reviewImageSummary);
        // The header tap is forwarded without the image lists it receives.
        imageSummaryView.setOnImageSummaryClick(new ReviewImageSummaryView.OnImageSummaryClickListener() {
            @Override
            public void onImageClick(final List<String> thumbImageList, final List<String> imageList) {
                if (itemClickListener != null) {
                    itemClickListener.onImageSummaryClick();
                }
            }
        });
        imageSummaryView.setVisibility(VISIBLE);
        return true;
    }

    public void init() {
        initViews();
    }

    public void bindSummary(final ReviewSummaryVO reviewSummaryVO) {
        // A null summary, or one without reviews, leaves the previous header and adapter in place.
        if (reviewSummaryVO == null || reviewSummaryVO.getReviews() == null) {
            return;
        }

        // The header is removed first so that a rebind never adds it twice; it is added back only
        // when there are images.
        slotListView.removeHeaderView(imageSummaryView);
        if (reviewSummaryVO.getAttachedImageSummary() != null) {
            if (bindImageSummary(reviewSummaryVO.getAttachedImageSummary())) {
                slotListView.addHeaderView(imageSummaryView);
            }
        }

        final List<ReviewContentVO> items = reviewSummaryVO.getReviews().getContent();
        // A new adapter is built on every bind, and it keeps at most the first three reviews.
        final ReviewSlotListAdapter adapter = new ReviewSlotListAdapter(getContext(), items);
        adapter.setItemClickListener(new ReviewSlotListAdapter.OnSlotItemClickListener() {
            @Override
            public void onSlotItemClick(final ReviewContentVO item) {
                if (itemClickListener == null) {
                    return;
                }

                itemClickListener.onReviewItemClick(item);
            }
        });
        slotListView.setAdapter(adapter);
    }

    public void setItemClickListener(OnReviewSlotItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnReviewSlotItemClickListener {
        void onImageSummaryClick();

        void onReviewItemClick(final ReviewContentVO item);

        void onFooterClick();
    }

    /**
     * A footer row that inflates the footer layout into itself; it keeps the context for that
     * inflation.
     */
    private static class SlotFooterView extends LinearLayout {
        private Context context;

        public SlotFooterView(final Context context, final AttributeSet attrs) {
            super(context, attrs);
            this.context = context;
        }

        public SlotFooterView(final Context context) {
            super(context);
            this.context = context;
        }

        public void inflateFooter() {
            LayoutInflater.from(context).inflate(R.layout.inc_review_slot_footer_view, this, true);
        }
    }
}
