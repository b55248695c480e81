/*
 * Adapts the product review filter bar to the review header holder contract. bindData keeps the
 * summary and passes it to the view, and the cached controller turns each handler type plus a
 * loosely typed payload into one view call. The payload's runtime type is checked before each
 * cast, so a mismatched payload does nothing. bindView hands the view the holder's clickListener
 * field, and setClickListener also pushes a new listener straight to the view.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.headerViewHolder;

import android.view.View;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.ProductReviewListFilterView;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;

public class ProductReviewListFilterHolder extends ReviewHeaderViewHolder<ProductReviewListFilterView, ReviewSummaryVO> {
    public ProductReviewListFilterHolder(ProductReviewListFilterView productReviewListFilterView) {
        super(productReviewListFilterView);
    }

    @Override
    public ReviewHeaderViewController getController() {
        // The controller is built once and stored in the inherited controller field, so later
        // calls return the same instance.
        if (controller == null) {
            controller = new ReviewHeaderViewController() {

                @Override
                public void handle(Object data, ReviewHeaderViewHandler type) {
                    // Handler types with no case below are ignored.
                    switch (type) {
                        case REVIEW_SUMMARY_SORT_BUTTON_SELECT_STATUS_CHANGE: {
                            // A null or wrongly typed payload, or a missing view, leaves the sort
                            // buttons unchanged.
                            if (data instanceof ReviewConstants.SortType && getView() != null) {
                                getView().setSortButtonStatusByType((ReviewConstants.SortType) data);
                            }
                            break;
                        }
                        case REVIEW_SORT_FILTER_DISPLAY_RATING_FILTER_VALUE: {
                            // The Integer payload is unboxed before the call; for example, a
                            // payload of 4 becomes showRatingFilter(4).
                            if (data instanceof Integer && getView() != null) {
                                //View에 별점을 보여준다.
                                getView().showRatingFilter((int) data);
                            }
                            break;
                        }
                        case REVIEW_SORT_FILTER_DISPLAY_KEYWORD: {
                            if (data instanceof String && getView() != null) {
                                //View에 키워드를 보여준다.
                                getView().showTextFilter((String) data);
                            }
                            break;
                        }
                        // Reset uses no payload, so data is ignored here.
                        case REVIEW_SORT_FILTER_RESET_VIEW: {
                            if (getView() != null) {
                                //Filter 선택 모두 초기화를 한다.
                                getView().resetFilter();
                            }
                            break;
                        }
                        // Only the filter container inside the view goes GONE, which also frees
                        // its layout space; the view itself keeps its visibility, unlike
                        // REVIEW_SORT_FILTER_VIEW_HIDE, which hides the whole view.
                        case REVIEW_SORT_FILTER_HIDE: {
                            getView().setFilterContainerVisibility(View.GONE);
                            break;
                        }
                        // Show and hide switch the whole filter view between VISIBLE and GONE.
                        case REVIEW_SORT_FILTER_VIEW_SHOW: {
                            getView().setVisibility(View.VISIBLE);
                            break;
                        }
                        case REVIEW_SORT_FILTER_VIEW_HIDE: {
                            getView().setVisibility(View.GONE);
                            break;
                        }
                        // The product id and review target are passed on only when the payload has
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
        // The view gets the listener at once, so a view that is already bound does not have to
        // wait for bindView.
        getView().setReviewHeaderItemClickListener(clickListener);
    }

    @Override
    public void bindView(ProductReviewListFilterView view) {
        view.setReviewHeaderItemClickListener(clickListener);
    }

    @Override
    public void bindData(ReviewSummaryVO item) {
        // The summary is kept in data and the same reference is handed to the view through
        // setSummary.
        this.data = item;
        getView().setSummary(item);
    }
}
