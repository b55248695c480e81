/*
 * Turns an image summary click into the slot's onHeaderClick callback and ignores both image lists
 * it receives; nothing happens while no listener is set.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import java.util.List;

class ReviewSlotView$3 implements ReviewImageSummaryView.OnImageSummaryClickListener {
    ReviewSlotView slotView;

    @Override
    public void onImageSummaryClick(List uploadImages, List reviewImageUrlList) {
        if (ReviewSlotView.getItemClickListener(slotView) != null) {
            ReviewSlotView.getItemClickListener(slotView).onHeaderClick();
        }
    }
}
