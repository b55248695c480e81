/*
 * Binds best-review items through the shared review adapter and gives each best-review view holder
 * the single click listener stored here.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter;

import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.BestReviewViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewViewHolder;

import java.util.Collection;

public class BestReviewAdapter extends ReviewBaseAdapter {
    private BestReviewViewHolder.BestReviewViewClickListener clickListener;
    public BestReviewAdapter(Collection soloItems, ReviewListItemViewHolderFactory viewHolderFactory, CommonViewTypeStore viewTypeStore) {
        super(soloItems, viewHolderFactory, viewTypeStore);

    }

    /**
     * Overrides the base click wiring without calling super. A null listener is skipped, so a
     * holder keeps whatever listener it already had.
     */
    @Override
    protected void attachItemClick(ReviewViewHolder holder) {
        if (holder instanceof BestReviewViewHolder) {
            if (clickListener != null) {
                ((BestReviewViewHolder) holder).setClickListener(clickListener);
            }
        }
    }

    /**
     * Only stores the listener; a holder receives it the next time attachItemClick runs for that
     * holder.
     */
    public void setClickListener(BestReviewViewHolder.BestReviewViewClickListener listener) {
        this.clickListener = listener;
    }
}
