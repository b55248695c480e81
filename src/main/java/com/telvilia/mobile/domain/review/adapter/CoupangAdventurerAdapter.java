/*
 * Review list adapter that gives each adventure item holder the click listener set through
 * setClickListener.
 */
package com.telvilia.mobile.domain.review.adapter;

import com.telvilia.mobile.domain.review.widget.viewholder.CoupangAdventureViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewViewHolder;

import java.util.Collection;

public class CoupangAdventurerAdapter extends ReviewBaseAdapter {
    private CoupangAdventureViewHolder.AdventureItemClickListener clickListener;

    public CoupangAdventurerAdapter(Collection items, ReviewListItemViewHolderFactory factory) {
        super(items, factory);
    }

    @Override
    protected void attachItemClickListener(ReviewViewHolder holder) {
        // The field is passed as it is, so a holder attached before setClickListener is called
        // receives null.
        if (holder instanceof CoupangAdventureViewHolder) {
            ((CoupangAdventureViewHolder) holder).setClickListener(clickListener);
        }
    }

    /**
     * Only affects holders attached after this call.
     */
    public void setClickListener(CoupangAdventureViewHolder.AdventureItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
