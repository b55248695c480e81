/*
 * Holds the sort and filter bar of the review header, whose layout and clicks live inside
 * ReviewSortFilterView. The holder mostly forwards to that view. Header events arrive through a
 * lazily created controller and are dispatched to view setters by event type. The click listener
 * is passed down to the view both when it is set and when the view is configured. bindData keeps
 * the summary VO as data and hands it to the view.
 */
package com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder;

import android.view.View;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.widget.ReviewSortFilterView;

public class ReviewSortFilterV2Holder extends ReviewHeaderViewHolder<ReviewSortFilterView, ReviewSummaryVO> {

    public ReviewSortFilterV2Holder(final ReviewSortFilterView itemView) {
        super(itemView);
    }

    @Override
    public ReviewHeaderViewController getController() {
        // Created once on first request and reused, so every caller gets the same controller bound
        // to this holder.
        if (controller == null) {
            controller = new ReviewHeaderViewController() {
                @Override
                public void handle(final Object param, final ReviewHeaderViewHandler handle) {
                    switch (handle) {
                        case REVIEW_SUMMARY_SORT_BUTTON_SELECT_STATUS_CHANGE:
                            // Cases that take a param check its type first; a param of the wrong
                            // type is dropped without a ClassCastException.
                            if (param instanceof ReviewConstants.SortType && getView() != null) {
                                getView().setSortButtonStatusByType((ReviewConstants.SortType) param);
                            }
                            break;
                        case REVIEW_SORT_FILTER_DISPLAY_RATING_FILTER_VALUE:
                            if (param instanceof Integer && getView() != null) {
                                getView().showRatingFilter((Integer) param);
                            }
                            break;
                        case REVIEW_SORT_FILTER_DISPLAY_KEYWORD:
                            if(param instanceof String && getView() != null) {
                                getView().showFilterText((String) param);
                            }
                            break;
                        // The reset event ignores its param.
                        case REVIEW_SORT_FILTER_RESET_VIEW :
                            if(getView() != null) {
                                getView().reset();
                            }
                            break;
                        // This only collapses the filter container inside the view, while
                        // VIEW_HIDE below removes the whole bar with GONE.
                        case REVIEW_SORT_FILTER_HIDE :
                            getView().setFilterContainerVisibility(View.GONE);
                            break;
                        case REVIEW_SORT_FILTER_VIEW_SHOW :
                            getView().setVisibility(View.VISIBLE);
                            break;
                        case REVIEW_SORT_FILTER_VIEW_HIDE :
                            getView().setVisibility(View.GONE);
                            break;
                        case REVIEW_HEADER_PRODUCT_ID:
                            // The product id and review target are handed to the view, which keeps
                            // them for its own use.
                            if(param instanceof String) {
                                getView().setProductId((String) param);
                            }
                            break;
                        case REVIEW_HEADER_REVIEW_TYPE:
                            if(param instanceof ReviewConstants.ReviewTarget) {
                                getView().setTarget((ReviewConstants.ReviewTarget) param);
                            }
                            break;
                        case REVIEW_OPTION_CHECK_UPDATE:
                            if (param instanceof Boolean) {
                                getView().setOptionCheckBox((Boolean) param);
                            }
                        break;
                    }
                }
            };
        }
        return controller;
    }


    @Override
    public void setClickListener(final ReviewHeaderItemClickListener clickListener) {
        // The listener is stored in the base class and also pushed to the view, so clicks raised
        // inside the view reach it; the instanceof guard skips that when itemView is another type.
        super.setClickListener(clickListener);

        if(itemView instanceof ReviewSortFilterView) {
            ((ReviewSortFilterView) itemView).setReviewHeaderItemClickListener(clickListener);
        }
    }

    @Override
    public void configureView(final ReviewSortFilterView view) {
        // Uses the listener current at configuration time; a listener set later reaches the view
        // through setClickListener.
        view.setReviewHeaderItemClickListener(clickListener);
    }

    @Override
    public void bindData(final ReviewSummaryVO summaryVO) {
        // The cast holds because the constructor accepts only a ReviewSortFilterView.
        final ReviewSortFilterView sortFilterView = (ReviewSortFilterView) itemView;
        data = summaryVO;
        sortFilterView.updateSummary(summaryVO);
    }
}
