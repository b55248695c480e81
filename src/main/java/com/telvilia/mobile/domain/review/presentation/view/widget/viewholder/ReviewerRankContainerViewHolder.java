/*
 * Shows a ranked-reviewer block inside a review-lounge list. Header and footer texts come from a
 * ReviewerRankVO, and one RankedReviewerView per member is built into a container inflated from a
 * stub. initViews must run before bind, because bind and bindReviewerList write into
 * contentLayout. Clicks on the header, the footer and each reviewer row go to the listener set
 * through setClickListener. The header and footer share one callback but log separate events
 * through ReviewLoungeLogInteractor.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.dto.ReviewerRankMemberVO;
import com.telvilia.mobile.domain.review.dto.ReviewerRankVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewLoungeLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.widget.BestReviewView;
import com.telvilia.mobile.domain.review.presentation.view.widget.RankedReviewerView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class ReviewerRankContainerViewHolder extends ReviewLoungeEntityViewHolder {

    private final ReviewLoungeLogInteractor logInteractor;
    private ReviewerRankViewClickListener clickListener;

    public interface ReviewerRankViewClickListener {
        void onReviewerClick(View view, final ReviewerRankMemberVO reviewer);
        void onHeaderFooterClick();
    }

    public ReviewerRankContainerViewHolder(View itemView, ReferrerStore referrerStore) {
        super(itemView);
        logInteractor = new ReviewLoungeLogInteractor(referrerStore);
    }

    @Override
    protected void initViews(View itemView) {
        super.initViews(itemView);
        // The stub is inflated once here with the container layout and a fixed id, and the
        // resulting group is kept as contentLayout for every later bind.
        containerStub.setLayoutResource(R.layout.review_lounge_item_container);
        containerStub.setInflatedId(R.id.review_item_container);
        contentLayout = (ViewGroup) containerStub.inflate();
        // One dimension supplies both the top and the bottom padding, so the block is spaced
        // evenly above and below.
        final int topPadding = itemView.getResources().getDimensionPixelSize(R.dimen.reviewer_rank_top_bottom_padding);
        contentLayout.setPadding(contentLayout.getLeft(), topPadding, contentLayout.getPaddingRight(), topPadding);
    }

    @Override
    public void bind(Object o) {
        // Objects of any other type are ignored, so the previous item's texts and rows stay on
        // screen.
        if (!(o instanceof ReviewerRankVO)) {
            return;
        }

        final ReviewerRankVO reviewerRankVO = (ReviewerRankVO) o;
        titleView.setText(reviewerRankVO.getHeaderTitle());
        footerView.setText(reviewerRankVO.getFooterTitle());
        bindReviewerList(reviewerRankVO.getEntityList());
        ClickHookDispatcher.setOnClickListener(headerLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time. A listener set after bind still
                // receives clicks, and clicks are dropped while none is set.
                if (clickListener == null) {
                    return;
                }
                clickListener.onHeaderFooterClick();
                logInteractor.logRankHeaderClick();
            }
        });
        ClickHookDispatcher.setOnClickListener(footerLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener == null) {
                    return;
                }
                clickListener.onHeaderFooterClick();
                logInteractor.logRankFooterClick();
            }
        });

    }

    private void bindReviewerList(List entityList) {
        // An empty list hides the container without removing its children, so the old rows
        // reappear if a later bind brings entries again.
        if (CollectionUtil.isNotEmpty(entityList)) {
            for (int i = 0; i < entityList.size(); i++) {
                // Each index is handled in place. The old child at i is removed unless it is a
                // BestReviewView, and a freshly built row is inserted at i, so a recycled holder
                // never reuses old reviewer rows. A null entry removes the old child without
                // adding a replacement.
                if (contentLayout.getChildAt(i) != null && !(contentLayout.getChildAt(i) instanceof BestReviewView)) {
                    contentLayout.removeViewAt(i);
                }
                final ReviewerRankMemberVO reviewer = (ReviewerRankMemberVO) entityList.get(i);
                if (reviewer != null) {
                    final RankedReviewerView reviewerView = new RankedReviewerView(itemView.getContext());
                    reviewerView.bind(reviewer);
                    ClickHookDispatcher.setOnClickListener(reviewerView.getItemLayout(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener == null) {
                                return;
                            }
                            clickListener.onReviewerClick(reviewerView.getReviewerProfileImageView(), reviewer);
                        }
                    });
                    contentLayout.addView(reviewerView, i);
                }
            }
            // drop leftover views from a previous, longer list
            if (contentLayout.getChildCount() > entityList.size()) {
                // For example, with five children left after the loop and a three-entry list, this
                // removes two views starting at index 3.
                contentLayout.removeViews(entityList.size(), contentLayout.getChildCount() - entityList.size());
            }
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    public void setClickListener(ReviewerRankViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
