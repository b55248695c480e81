/*
 * Lounge screen adapter that swaps the base whole-row click for per-section listeners. Best review
 * containers, banners and reviewer rank containers each get their own listener at bind time, and
 * any other holder gets no click wiring. The listeners are read at bind, so they should be set
 * before rows are bound.
 */
package com.telvilia.mobile.domain.review.adapter;

import com.telvilia.mobile.domain.review.widget.viewholder.BestReviewContainerViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewBannerViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewerRankContainerViewHolder;

import java.util.Collection;

public class ReviewLoungeListAdapter extends ReviewBaseAdapter {
    private BestReviewContainerViewHolder.BestReviewViewClickListener bestReviewClickListener;
    private ReviewerRankContainerViewHolder.ReviewerRankViewClickListener rankClickListener;

    public ReviewLoungeListAdapter(Collection<?> items, ReviewListItemViewHolderFactory viewHolderFactory) {
        super((Collection) items, viewHolderFactory);
    }

    @Override
    protected void attachItemClickListener(ReviewViewHolder holder) {
        // The banner listener is the base field set through setBannerClickListener.
        if (holder instanceof BestReviewContainerViewHolder) {
            ((BestReviewContainerViewHolder) holder).setClickListener(this.bestReviewClickListener);
        } else if (holder instanceof ReviewBannerViewHolder) {
            ((ReviewBannerViewHolder) holder).setClickListener(this.bannerClickListener);
        } else if (holder instanceof ReviewerRankContainerViewHolder) {
            ((ReviewerRankContainerViewHolder) holder).setClickListener(this.rankClickListener);
        }
    }

    public void setBestReviewClickListener(BestReviewContainerViewHolder.BestReviewViewClickListener clickListener) {
        this.bestReviewClickListener = clickListener;
    }

    public void setReviewerRankClickListener(ReviewerRankContainerViewHolder.ReviewerRankViewClickListener clickListener) {
        this.rankClickListener = clickListener;
    }
}
