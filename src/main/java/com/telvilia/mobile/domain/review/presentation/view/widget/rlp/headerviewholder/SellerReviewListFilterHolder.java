/*
 * Shows seller review filters and passes header events on to the filter view. bindData only stores
 * the summary and does not push it to the view. The controller is an anonymous class, built on
 * first request and cached in viewController, so every later call returns the same instance. Its
 * sort-status event expects a SellerFilterType, not the SortType used by the product filter.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp.headerviewholder;

import android.view.View;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.SellerReviewListFilterView;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;

public class SellerReviewListFilterHolder extends ReviewHeaderViewHolder<SellerReviewListFilterView, ReviewSummaryVO> {

    public SellerReviewListFilterHolder(SellerReviewListFilterView view) {
        super(view);
    }

    @Override
    public void bindData(ReviewSummaryVO data) {
        // Only stored; the view is not refreshed when data is bound.
        this.data = data;
    }

    @Override
    public void setupView(SellerReviewListFilterView view) {
        view.setReviewHeaderItemClickListener(itemClickListener);
    }

    @Override
    public ReviewHeaderViewController getViewController() {
        if (viewController == null) {
            // Created once while the field is null and then reused.
            viewController = new ReviewHeaderViewController() {
                @Override
                public void handle(Object value, ReviewHeaderViewHandler handler) {
                    switch (handler) {
                        case REVIEW_SUMMARY_SORT_BUTTON_SELECT_STATUS_CHANGE:
                            // Same handler as the product filter's sort-status event, but a
                            // SortType or any other type is ignored here.
                            if (value instanceof ReviewConstants.SellerFilterType) {
                                getView().setFilterButtonStatusByType((ReviewConstants.SellerFilterType) value);
                            }
                            break;

                        case REVIEW_SORT_FILTER_VIEW_SHOW:
                            // Show and hide act on the whole filter view and need no value.
                            getView().setVisibility(View.VISIBLE);
                            break;

                        case REVIEW_SORT_FILTER_VIEW_HIDE:
                            getView().setVisibility(View.GONE);
                            break;

                        case REVIEW_HEADER_PRODUCT_ID:
                            if (value instanceof String) {
                                getView().setProductId((String) value);
                            }
                            break;

                        case REVIEW_HEADER_REVIEW_TYPE:
                            if (value instanceof ReviewConstants.ReviewTarget) {
                                getView().setTarget((ReviewConstants.ReviewTarget) value);
                            }
                            break;

                        // Reset, keyword, rating and container-hide events are not handled and are
                        // ignored here.
                        default:
                            break;
                    }
                }
            };
        }
        return viewController;
    }

    @Override
    public void setItemClickListener(ReviewHeaderViewHolder.ReviewHeaderItemClickListener listener) {
        // The base class is updated first, then the listener goes to the view so its clicks reach
        // it.
        super.setItemClickListener(listener);
        getView().setReviewHeaderItemClickListener(listener);
    }
}
