/*
 * Binds adventure items through the shared review adapter and gives each adventure view holder the
 * single click listener stored here.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter;

import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.CoupangAdventureViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewViewHolder;

import java.util.Collection;

public class CoupangAdventurerAdapter extends ReviewBaseAdapter {
    private CoupangAdventureViewHolder.AdventureItemClickListener clickListener;

    public CoupangAdventurerAdapter(Collection soloItems, ReviewListItemViewHolderFactory viewHolderFactory, CommonViewTypeStore viewTypeStore) {
        super(soloItems, viewHolderFactory, viewTypeStore);
    }

    /**
     * Overrides the base click wiring without calling super. The stored listener is passed even
     * when it is null, unlike the best-review adapter, which skips null.
     */
    @Override
    protected void attachItemClick(ReviewViewHolder holder) {
        if (holder instanceof CoupangAdventureViewHolder) {
            ((CoupangAdventureViewHolder) holder).setClickListener(clickListener);
        }
    }

    /**
     * Only stores the listener; a holder receives it the next time attachItemClick runs for that
     * holder.
     */
    public void setClickListener(CoupangAdventureViewHolder.AdventureItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
