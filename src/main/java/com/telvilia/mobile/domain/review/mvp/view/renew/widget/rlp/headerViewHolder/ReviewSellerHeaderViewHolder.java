/*
 * Binds the seller review list header. bindData keeps the summary and passes it to
 * SellerListHeaderView.setData, while bindView does nothing and getController returns null, so
 * this holder accepts no controller commands and sets no listener on the view.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.headerViewHolder;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.SellerListHeaderView;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;

public class ReviewSellerHeaderViewHolder extends ReviewHeaderViewHolder<SellerListHeaderView, ReviewSummaryVO> {
    public ReviewSellerHeaderViewHolder(SellerListHeaderView itemView) {
        super(itemView);
    }

    @Override
    public void bindView(SellerListHeaderView view) {
    }

    @Override
    public void bindData(ReviewSummaryVO item) {
        this.data = item;
        getView().setData(item);
    }

    @Override
    public ReviewHeaderViewController getController() {
        return null;
    }
}
