/*
 * Review list adapter that hands a click listener supplied by the caller to each
 * BestReviewViewHolder when the base adapter attaches item listeners.
 */
package com.telvilia.mobile.domain.review.adapter;

import com.telvilia.mobile.domain.review.widget.viewholder.BestReviewViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewViewHolder;

import java.util.Collection;

public class BestReviewAdapter extends ReviewBaseAdapter {
    private BestReviewViewHolder.BestReviewViewClickListener clickListener;

    public BestReviewAdapter(Collection items, ReviewListItemViewHolderFactory factory) {
        super(items, factory);
    }

    @Override
    protected void attachItemClickListener(ReviewViewHolder holder) {
        // A null listener is skipped, so a holder attached before setClickListener is called keeps
        // whatever listener it already had.
        if (holder instanceof BestReviewViewHolder && clickListener != null) {
            ((BestReviewViewHolder) holder).setClickListener(clickListener);
        }
    }

    public void setClickListener(BestReviewViewHolder.BestReviewViewClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
