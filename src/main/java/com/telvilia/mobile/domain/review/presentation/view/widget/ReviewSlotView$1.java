/*
 * Forwards a click on the view it is attached to into the slot's footer callback, and does nothing
 * while no slot listener is set.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.view.View;

class ReviewSlotView$1 implements View.OnClickListener {
    ReviewSlotView slotView;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (ReviewSlotView.getItemClickListener(slotView) != null) {
            ReviewSlotView.getItemClickListener(slotView).onFooterClick();
        }
    }
}
