/*
 * Shows a review summary in the seller header view and keeps it in the inherited data field.
 * setupView attaches nothing and getViewController returns null, so this holder has no click
 * wiring and handles no header events.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp.headerviewholder;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.SellerListHeaderView;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;

public class ReviewSellerHeaderViewHolder extends ReviewHeaderViewHolder<SellerListHeaderView, ReviewSummaryVO> {
    public ReviewSellerHeaderViewHolder(SellerListHeaderView view) {
        super(view);
    }

    @Override
    public void bindData(ReviewSummaryVO data) {
        this.data = data;
        getView().update(this.data);
    }

    @Override
    public void setupView(SellerListHeaderView view) {
    }

    @Override
    public ReviewHeaderViewController getViewController() {
        return null;
    }
}
