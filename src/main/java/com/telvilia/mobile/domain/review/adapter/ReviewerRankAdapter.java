/*
 * Reuses the base adapter's item handling and gives reviewer-rank rows a click listener. Each
 * holder passed to attachItemClickListener receives the listener stored at that moment, but only
 * if it is a ReviewerRankViewHolder. Other holder types get nothing, so set the listener before
 * rows are bound.
 */
package com.telvilia.mobile.domain.review.adapter;

import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewerRankViewHolder;

import java.util.Collection;

public class ReviewerRankAdapter extends ReviewBaseAdapter {
    private ReviewerRankViewHolder.ReviewerRankClickListener clickListener;

    public ReviewerRankAdapter(Collection items, ReviewListItemViewHolderFactory reviewListItemViewHolderFactory) {
        super(items, reviewListItemViewHolderFactory);
    }

    @Override
    protected void attachItemClickListener(ReviewViewHolder viewHolder) {
        // Holders of any other type are left without a listener.
        if(viewHolder instanceof ReviewerRankViewHolder){
            ((ReviewerRankViewHolder)viewHolder).setClickListener(clickListener);
        }
    }

    public void setClickListener(ReviewerRankViewHolder.ReviewerRankClickListener listener){
        clickListener = listener;
    }
}
