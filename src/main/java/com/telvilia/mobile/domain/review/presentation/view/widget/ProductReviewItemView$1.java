/*
 * Click listener that forwards a tap to the owning ProductReviewItemView's item click listener,
 * together with the content object it holds, and does nothing while that listener is null.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.view.View;

import com.telvilia.mobile.domain.review.common.model.dto.DetailReviewContentVO;

class ProductReviewItemView$1 implements View.OnClickListener {
    DetailReviewContentVO detailReviewContentVO;
    ProductReviewItemView itemView;

    @Override
    public void onClick(View view) {
        // The listener is read through the static accessor at click time, so a listener set or
        // cleared after this object is created is respected.
        if (ProductReviewItemView.getClickListener(itemView) != null) {
            ProductReviewItemView.getClickListener(itemView).onItemClick(detailReviewContentVO);
        }
    }
}
