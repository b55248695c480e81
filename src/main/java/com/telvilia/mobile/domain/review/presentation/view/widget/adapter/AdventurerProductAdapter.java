/*
 * Specializes the review list adapter for adventurer product items by pushing a language and an
 * adventurer status into matching view holders. setAdventurerStatus only stores the status; it
 * reaches a holder on that holder's next bind, so holders bound earlier keep the old value. Click
 * wiring uses listener fields inherited from the base adapter.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter;

import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.dto.AdventurerStatusVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.AdventurerProductViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewFlexBoxViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewViewHolder;
import com.telvilia.mobile.i18n.locale.CoupangLanguage;

import java.util.Collection;

public class AdventurerProductAdapter extends ReviewBaseAdapter {
    private AdventurerStatusVO adventurerStatus;
    private CoupangLanguage language;

    public AdventurerProductAdapter(Collection reviews, ReviewListItemViewHolderFactory factory, CommonViewTypeStore viewTypeStore, CoupangLanguage inLanguage) {
        super(reviews, factory, viewTypeStore);
        language = inLanguage;
    }

    public void setAdventurerStatus(AdventurerStatusVO vo) {
        this.adventurerStatus = vo;
    }

    @Override
    protected void bindItem(ReviewViewHolder holder, Object item, int position) {

        // Language and status are set on the holder before super.bindItem runs, so they are
        // already in place during the base bind.
        if (holder instanceof AdventurerProductViewHolder) {
            ((AdventurerProductViewHolder) holder).setLanguage(language);
            ((AdventurerProductViewHolder) holder).setAdventurerStatus(adventurerStatus);
        }
        super.bindItem(holder, item, position);
    }

    /**
     * Replaces the base click wiring without calling super. Product holders get the inherited
     * product listener and flex-box holders the inherited adventurer listener; any other holder
     * type gets nothing.
     */
    @Override
    protected void attachItemClick(ReviewViewHolder holder) {

        if (holder instanceof AdventurerProductViewHolder) {
            ((AdventurerProductViewHolder) holder).setLanguage(language);
            ((AdventurerProductViewHolder) holder).setClickListener(productItemClickListener);
        }

        if (holder instanceof ReviewFlexBoxViewHolder) {
            ((ReviewFlexBoxViewHolder) holder).setAdventurerListener(adventurerClickListener);
        }
    }
}
