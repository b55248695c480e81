/*
 * Builds a review slot: a list with up to three reviews, an optional image-summary header and a
 * footer. Taps on these are forwarded to one OnReviewSlotItemClickListener. initialize() must run
 * before bindSummary(), since it inflates the layout, finds the list, builds the DDP-type image
 * summary view and attaches the footer. bindSummary() can then be called again and again; each
 * call swaps the header in or out and installs a new adapter.
 */
package com.telvilia.mobile.domain.review.common.widget;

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

    public interface OnReviewSlotItemClickListener {
        void onReviewClick(ReviewContentVO review);
        void onFooterClick();
        void onImageSummaryClick();
    }

    /**
     * Kept from the constructor for inflating in initViews().
     */
    private Context context;
    private ReviewSlotListView slotList;
    private ReviewImageSummaryView imageSummaryView;
    /**
     * May be null. Each forwarding handler checks it at tap time, so it can be set before or after
     * binding.
     */
    private OnReviewSlotItemClickListener itemClickListener;

    public ReviewSlotView(Context context) {
        super(context);
        this.context = context;
    }

    public void setItemClickListener(OnReviewSlotItemClickListener itemClickListener) { this.itemClickListener = itemClickListener; }

    public ReviewSlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Without this call slotList stays null and bindSummary() throws NullPointerException.
     */
    public void initialize() {
        initViews();
    }

    private void initViews() {
        final View view = LayoutInflater.from(context).inflate(R.layout.review_slot_view, this, true);
        slotList = (ReviewSlotListView) view.findViewById(R.id.review_slot_list);
        imageSummaryView = new ReviewImageSummaryView(context, ReviewActivityType.DDP);

        final SlotFooterView footerView = new SlotFooterView(context);
        footerView.inflateContent();
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onFooterClick();
                }
            }
        });

        // The footer is added only here, so rebinding never adds it twice.
        slotList.addFooterView(footerView);
    }

    public void bindSummary(ReviewSummaryVO summary) {
        // A null summary or a null review page leaves the current content as it is.
        if (summary == null || summary.getReviews() == null) {
            return;
        }

        // Removing the header first stops repeated binds from stacking headers. Removing a header
        // that is not attached only returns false.
        slotList.removeHeaderView(imageSummaryView);

        // The header is added back only when bindImageSummary() reports at least one image.
        if (summary.getAttachedImageSummary() != null && bindImageSummary(summary.getAttachedImageSummary())) {
            slotList.addHeaderView(imageSummaryView);
        }

        final List<ReviewContentVO> reviewContents = summary.getReviews().getContent();
        // The adapter cuts the content down to three reviews.
        final ReviewSlotListAdapter reviewSlotListAdapter = new ReviewSlotListAdapter(getContext(), reviewContents);

        reviewSlotListAdapter.setItemClickListener(new ReviewSlotListAdapter.OnSlotItemClickListener() {
            @Override
            public void onSlotItemClick(ReviewContentVO reviewContentVO) {
                if (itemClickListener == null) {
                    return;
                }

                itemClickListener.onReviewClick(reviewContentVO);
            }
        });

        slotList.setAdapter(reviewSlotListAdapter);
    }

    /**
     * Returns false and hides the view when the image list is null or empty. Otherwise it binds
     * the summary, routes the header's summary tap to onImageSummaryClick without passing the URL
     * lists on, and shows the view.
     */
    private boolean bindImageSummary(ReviewImageSummaryVO imageSummary) {
        final List<ReviewImageAttachmentInfoVO> attachedImageInfos = imageSummary.getAttachedImageInfos();
        if (CollectionUtil.isEmpty(attachedImageInfos)) {
            imageSummaryView.setVisibility(GONE);

            return false;
        }

        final List<String> attachedThumbnailImageSrcs = new ArrayList<>();
        final List<String> attachedOrginalImageSrcs = new ArrayList<>();
        for (ReviewImageAttachmentInfoVO imageInfo : attachedImageInfos) {
            attachedThumbnailImageSrcs.add(imageInfo.getImgSrcThumbnail());
            attachedOrginalImageSrcs.add(imageInfo.getImgSrcOrigin());
        }

        imageSummaryView.bind(imageSummary);
        imageSummaryView.setOnImageSummaryClick(new ReviewImageSummaryView.OnImageSummaryClickListener() {
            @Override
            public void onSummaryClick(List<String> attachedThumbnailImageSrcs, List<String> attachedOriginalImageSrcs) {
                if (itemClickListener != null) {
                    itemClickListener.onImageSummaryClick();
                }
            }
        });
        imageSummaryView.setVisibility(VISIBLE);

        return true;
    }

    /**
     * Footer row that stays empty until inflateContent() fills it from the footer layout.
     */
    private static class SlotFooterView extends LinearLayout {
        private Context context;

        public SlotFooterView(Context context) {
            super(context);
            this.context = context;
        }

        public SlotFooterView(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.context = context;
        }

        public void inflateContent() {
            LayoutInflater.from(context).inflate(R.layout.inc_review_slot_footer_view, this, true);
        }
    }
}
