/*
 * Review list adapter that builds on the base by tagging each bound row and header with a
 * ReviewTarget and by routing clicks per holder type. ReviewListItemViewHolder rows use the review
 * item click listener, while other review holders get the shared ReviewListListener. Before each
 * non-header bind the holder's activity type is set, falling back to LIST when none is set.
 */
package com.telvilia.mobile.domain.review.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;

import java.util.Collection;

public class ReviewListAdapter extends ReviewBaseAdapter {
    private ReviewListItemViewHolder.OnReviewListItemClickListener reviewItemClickListener;
    /**
     * Private and assigned only here, so every bound row and header gets PRODUCT.
     */
    private ReviewConstants.ReviewTarget reviewTarget = ReviewConstants.ReviewTarget.PRODUCT;

    public ReviewListAdapter(Collection<?> items, ReviewListItemViewHolderFactory viewHolderFactory) {
        super((Collection) items, viewHolderFactory);
    }

    public ReviewListAdapter(ReviewListItemViewHolderFactory viewHolderFactory) {
        super(viewHolderFactory);
    }

    @Override
    protected void attachItemClickListener(ReviewViewHolder holder) {
        // Replaces the base whole-row click listener with a per-holder listener.
        if (holder instanceof ReviewListItemViewHolder) {
            ((ReviewListItemViewHolder) holder).setClickListener(this.reviewItemClickListener);
        } else {
            holder.setListener(this.reviewListListener);
        }
    }

    @Override
    protected void prepareViewHolder(ReviewViewHolder holder) {
        // A null activity type, possible after setActivityType(null), falls back to LIST.
        if (this.activityType == null) {
            holder.setActivityType(ReviewActivityType.LIST);
        } else {
            holder.setActivityType(this.activityType);
        }
    }

    public void setOnReviewListItemClickListener(ReviewListItemViewHolder.OnReviewListItemClickListener listener) {
        this.reviewItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Base binding runs first and the target is set afterwards; the header test matches the
        // base so the same rows count as headers.
        super.onBindViewHolder(holder, position);
        if ((holder instanceof ReviewHeaderViewHolder) && (this.dataSet.get(position) instanceof ReviewHeaderDataWrapper)) {
            ((ReviewHeaderViewHolder) holder).setReviewTarget(this.reviewTarget);
        } else if (holder instanceof ReviewViewHolder) {
            ((ReviewViewHolder) holder).setTarget(this.reviewTarget);
        }
    }
}
