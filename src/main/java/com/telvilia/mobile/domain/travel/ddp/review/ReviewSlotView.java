/*
 * A review slot that holds a ListView of up to three reviews, an optional image-summary header and
 * a fixed footer, and routes taps on each to one OnReviewSlotItemClickListener. init must be
 * called before bind, since it inflates the layout, finds the list and builds the header and
 * footer that bind uses. Each bind removes the old header and adds it back only when the summary
 * has images. It then installs a new ReviewSlotListAdapter built from the summary's reviews.
 */
package com.telvilia.mobile.domain.travel.ddp.review;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.ddp.view.ReviewImageSummaryView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewSlotView extends RelativeLayout {
    private ReviewSlotListView listView;
    private ReviewImageSummaryView imageSummaryView;

    private Context context;
    /**
     * Shared by the footer, image-summary and list-item callbacks. Each reads it at tap time and
     * does nothing while it is null.
     */
    private OnReviewSlotItemClickListener itemClickListener;

    public ReviewSlotView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public interface OnReviewSlotItemClickListener {
        void onHeaderClick();
        void onFooterClick();
        void onListItemClick(@Nullable ReviewContentVO reviewContent);
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.review_slot_view, this, true);

        listView = rootView.findViewById(R.id.review_slot_list);

        // Created once here and kept, so bind can remove and re-add the same instance as the
        // header.
        imageSummaryView = new ReviewImageSummaryView(context, ReviewActivityType.DDP);

        SlotFooterView footerView = new SlotFooterView(context);
        footerView.inflateFooter();

        ClickHookDispatcher.setOnClickListener(footerView, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null) {
                    return;
                }
                itemClickListener.onFooterClick();
            }
        });

        // The footer is added once, before bind sets any adapter, and stays across every later
        // bind.
        listView.addFooterView(footerView);
    }

    /**
     * A plain container whose content comes only from inflateFooter; constructing it alone leaves
     * it empty.
     */
    private static class SlotFooterView extends LinearLayout {
        private Context context;

        public SlotFooterView(Context context) {
            super(context);
            this.context = context;
        }

        public SlotFooterView(@Nullable Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            this.context = context;
        }

        public void inflateFooter() {
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.inc_review_slot_footer_view, this, true);
        }
    }

    private boolean bindImageSummary(ReviewImageSummaryVO imageSummary) {
        List<ReviewImageAttachmentInfoVO> imgList = imageSummary.getAttachedImageInfos();

        // With no attached images, the summary view is hidden and false tells bind not to add it
        // as a header.
        if (CollectionUtil.isEmpty(imgList)) {
            imageSummaryView.setVisibility(GONE);
            return false;
        } else {
            List<String> thumbnailImgList = new ArrayList<>();
            List<String> originImgList = new ArrayList<>();

            for(ReviewImageAttachmentInfoVO info : imgList) {
                thumbnailImgList.add(info.getImgSrcThumbnail());
                originImgList.add(info.getImgSrcOrigin());
            }

            imageSummaryView.update(imageSummary);
            // The callback ignores the image lists it receives and reports a header click.
            imageSummaryView.setOnImageSummaryClick(new ReviewImageSummaryView.OnImageSummaryClickListener() {
                @Override
                public void onImageSummaryClick(List<String> thumbImages, List<String> items) {
                    if (itemClickListener == null) {
                        return;
                    }
                    itemClickListener.onHeaderClick();

                }
            });

            imageSummaryView.setVisibility(View.VISIBLE);
            return true;
        }
    }

    public void init() {
        initViews();
    }

    public void bind(ReviewSummaryVO vo) {
        // A null summary or null review page leaves the current list, header and adapter as they
        // were.
        if (vo == null || vo.getReviews() == null) {
            return;
        }

        // Removing the header first stops it being added twice across repeated binds. It also
        // drops the header when the new summary has no images.
        listView.removeHeaderView(imageSummaryView);

        if (vo.getAttachedImageSummary() != null) {
           if (bindImageSummary(vo.getAttachedImageSummary())) {
               listView.addHeaderView(imageSummaryView);
           }
        }

        List<ReviewContentVO> reviews = vo.getReviews().getContent();

        // The adapter trims the reviews to three and treats a null content list as empty.
        ReviewSlotListAdapter adapter = new ReviewSlotListAdapter(getContext(), reviews);

        // Bridges the adapter's row callback to onListItemClick on the slot's listener.
        adapter.setItemClickListener(new ReviewSlotListAdapter.OnSlotItemClickListener() {
            @Override
            public void onItemClickListener(ReviewContentVO reviewContent) {
                if (itemClickListener == null) {
                    return;
                }
                itemClickListener.onListItemClick(reviewContent);
            }
        });

        listView.setAdapter(adapter);
    }

    public void setItemClickListener(@Nullable OnReviewSlotItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
