/*
 * Relays a tapped list item's review content from the slot list adapter to the slot's
 * onListItemClick callback; with no slot listener set, the tap is dropped.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;

class ReviewSlotView$2 implements ReviewSlotListAdapter.OnSlotItemClickListener {
    ReviewSlotView slotView;

    @Override
    public void onItemClickListener(ReviewContentVO reviewContent) {
        if (ReviewSlotView.getItemClickListener(slotView) == null) {
            return;
        }
        ReviewSlotView.getItemClickListener(slotView).onListItemClick(reviewContent);
    }
}
