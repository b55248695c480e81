/*
 * Gives each bound holder in the lounge list the click listener that matches its concrete type:
 * best-review containers, banners and reviewer-rank containers. The best-review and reviewer-rank
 * listeners are stored in fields set from outside, while the banner listener is the inherited
 * bannerClickListener. Holders of any other type get no listener from this adapter.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter;

import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.BestReviewContainerViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewBannerViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewerRankContainerViewHolder;

import java.util.Collection;

public class ReviewLoungeListAdapter extends ReviewBaseAdapter {

    /**
     * Both listeners stay null until their setters run, and a holder receives whatever value the
     * field holds when attachItemClick reaches it.
     */
    private ReviewerRankContainerViewHolder.ReviewerRankViewClickListener reviewerRankClickListener;
    private BestReviewContainerViewHolder.BestReviewViewClickListener bestReviewClickListener;

    public ReviewLoungeListAdapter(Collection dataSet, ReviewListItemViewHolderFactory holderFactory, CommonViewTypeStore viewTypeStore) {
        super(dataSet, holderFactory, viewTypeStore);
    }

    @Override
    protected void attachItemClick(ReviewViewHolder viewHolder) {
        // The checks are exclusive, so a holder gets at most one listener here.
        if (viewHolder instanceof BestReviewContainerViewHolder) {
            ((BestReviewContainerViewHolder) viewHolder).setClickListener(bestReviewClickListener);
        } else if (viewHolder instanceof ReviewBannerViewHolder) {
            ((ReviewBannerViewHolder) viewHolder).setBannerClickListener(bannerClickListener);
        } else if (viewHolder instanceof ReviewerRankContainerViewHolder) {
            ((ReviewerRankContainerViewHolder)viewHolder).setClickListener(reviewerRankClickListener);
        }
    }

    /**
     * Only stores the listener; holders that were already attached keep the value they were given
     * earlier.
     */
    public void setBestReviewClickListener(BestReviewContainerViewHolder.BestReviewViewClickListener bestReviewClickListener) {
        this.bestReviewClickListener = bestReviewClickListener;
    }

    public void setReviewerRankClickListener(ReviewerRankContainerViewHolder.ReviewerRankViewClickListener reviewerRankClickListener) {
        this.reviewerRankClickListener = reviewerRankClickListener;
    }
}
