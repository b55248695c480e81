/*
 * Review list adapter that passes one shared AdventurerStatusVO into every
 * AdventurerProductViewHolder it binds and attaches the inherited productItemClickListener to
 * those holders. Other holder types get the base adapter's behaviour unchanged.
 */
package com.telvilia.mobile.domain.review.adapter;

import com.telvilia.mobile.domain.review.model.dto.AdventurerStatusVO;
import com.telvilia.mobile.domain.review.widget.viewholder.AdventurerProductViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewViewHolder;

import java.util.Collection;

public class AdventurerProductAdapter extends ReviewBaseAdapter {
    private AdventurerStatusVO adventurerStatus;

    public AdventurerProductAdapter(Collection items, ReviewListItemViewHolderFactory factory) {
        super(items, factory);
    }

    @Override
    protected void attachItemClickListener(ReviewViewHolder holder) {
        if (holder instanceof AdventurerProductViewHolder) {
            ((AdventurerProductViewHolder) holder).setClickListener(productItemClickListener);
        }
    }

    /**
     * The status is set before super.bindItem, so the holder already has it when its item data is
     * bound.
     */
    @Override
    protected void bindItem(ReviewViewHolder holder, Object item, int position) {
        if (holder instanceof AdventurerProductViewHolder) {
            ((AdventurerProductViewHolder) holder).setAdventurerStatus(adventurerStatus);
        }

        super.bindItem(holder, item, position);
    }

    /**
     * Only stores the value; rows already bound keep the old status until they are bound again.
     */
    public void setAdventurerStatus(AdventurerStatusVO status) {
        this.adventurerStatus = status;
    }
}
