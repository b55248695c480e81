/*
 * Adapts the seller review filter view to the review header holder contract. A cached controller
 * maps handler-typed commands to view calls and checks each payload's type before casting, so a
 * mismatched payload does nothing. bindData only records the summary and does not give it to the
 * view. The click listener reaches the view through both setClickListener and bindView.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.headerViewHolder;

import android.view.View;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.SellerReviewListFilterView;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;

public class SellerReviewListFilterHolder extends ReviewHeaderViewHolder<SellerReviewListFilterView, ReviewSummaryVO> {
    public SellerReviewListFilterHolder(SellerReviewListFilterView sellerReviewListFilterView) {
        super(sellerReviewListFilterView);
    }

    @Override
    public ReviewHeaderViewController getController() {
        // The controller is built once and reused from the inherited controller field.
        if (controller == null) {
            controller = new ReviewHeaderViewController() {
                @Override
                public void handle(Object data, ReviewHeaderViewHandler type) {
                    // Only five handler types are handled; any other, such as the rating or
                    // keyword display commands, does nothing here.
                    switch (type) {
                        case REVIEW_SUMMARY_SORT_BUTTON_SELECT_STATUS_CHANGE: {
                            // This sort-button command expects a SellerFilterType, not a SortType;
                            // a SortType payload fails the check and is ignored.
                            if (data instanceof ReviewConstants.SellerFilterType) {
                                getView().setFilterButtonStatusByType((ReviewConstants.SellerFilterType) data);
                            }
                            break;
                        }
                        // These two cases switch the whole view between VISIBLE and GONE, and GONE
                        // also frees its layout space.
                        case REVIEW_SORT_FILTER_VIEW_SHOW: {
                            getView().setVisibility(View.VISIBLE);
                            break;
                        }
                        case REVIEW_SORT_FILTER_VIEW_HIDE: {
                            getView().setVisibility(View.GONE);
                            break;
                        }
                        // The product id and review target are forwarded only when the payload has
                        // the expected type.
                        case REVIEW_HEADER_PRODUCT_ID: {
                            if (data instanceof String) {
                                getView().setProductId((String) data);
                            }
                            break;
                        }
                        case REVIEW_HEADER_REVIEW_TYPE: {
                            if (data instanceof ReviewConstants.ReviewTarget) {
                                getView().setTarget((ReviewConstants.ReviewTarget) data);
                            }
                            break;
                        }
                    }
                }
            };
        }
        return controller;
    }

    @Override
    public void setClickListener(ReviewHeaderItemClickListener clickListener) {
        super.setClickListener(clickListener);
        // The view gets the new listener at once, so a view that is already bound is updated
        // without another bindView.
        getView().setReviewHeaderItemClickListener(clickListener);
    }

    @Override
    public void bindView(SellerReviewListFilterView view) {
        view.setReviewHeaderItemClickListener(clickListener);
    }

    @Override
    public void bindData(ReviewSummaryVO item) {
        // The summary is only stored; nothing on the view changes here.
        data = item;
    }
}
