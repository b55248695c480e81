/*
 * Holds the review sort and filter header. bindData stores the ReviewSummaryVO as currentData and
 * hands it to the ReviewSortFilterView. The lazily created view controller maps
 * ReviewHeaderViewHandler actions to calls on that view. The show and hide filter actions read
 * currentData to choose between the smart filter area and the whole filter container. They depend
 * on bindData having run first; before that, they always act on the container.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder;

import android.view.View;

import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSortFilterView;

public class ReviewSortFilterV2Holder extends ReviewHeaderViewHolder<ReviewSortFilterView, ReviewSummaryVO> {

    public ReviewSortFilterV2Holder(ReviewSortFilterView view) {
        super(view);
    }

    /**
     * Returns false until bindData has stored data. With the review revamp A/B test on, a smart
     * filter button alone counts as having a smart filter. With the test off, only getSmartFilter
     * is checked.
     */
    private boolean hasSmartFilter() {
        if (CommonABTest.isReviewRevampEnabled()) {
            return currentData != null && (currentData.getSmartFilter() != null || currentData.getSmartFilterButton() != null);
        } else {
            return currentData != null && currentData.getSmartFilter() != null;
        }
    }

    /**
     * The data must suit the action. REVIEW_HEADER_REVIEW_TYPE casts data to
     * ReviewConstants.ReviewTarget without checking, so callers must pass that type or null. The
     * scroll and auto-translation actions check the type themselves and ignore anything else.
     * Actions not listed here are ignored.
     */
    private void dispatchViewAction(Object data, ReviewHeaderViewHandler viewAction) {
        final ReviewSortFilterView sortFilterView = getView();
        if (sortFilterView == null) {
            return;
        }
        switch (viewAction) {
            case REVIEW_SUMMARY_SORT_BUTTON_SELECT_STATUS_CHANGE:
                sortFilterView.setSortButtonStatusByType(data);
                break;
            case REVIEW_SORT_FILTER_DISPLAY_RATING_FILTER_VALUE:
                sortFilterView.setFilterRatingObject(data);
                break;
            case REVIEW_SORT_FILTER_DISPLAY_KEYWORD:
                sortFilterView.setFilterValueObject(data);
                break;
            case REVIEW_SORT_FILTER_RESET_VIEW:
                sortFilterView.resetFilterView();
                break;
            case REVIEW_SORT_FILTER_HIDE:
                if (hasSmartFilter()) {
                    sortFilterView.setSmartFilterVisibility(View.GONE);
                } else {
                    sortFilterView.setFilterContainerVisibility(View.GONE);
                }
                break;
            case REVIEW_SORT_FILTER_SHOW:
                if (hasSmartFilter()) {
                    sortFilterView.setSmartFilterVisibility(View.VISIBLE);
                } else {
                    sortFilterView.setFilterContainerVisibility(View.VISIBLE);
                }
                break;
            case REVIEW_SORT_FILTER_VIEW_SHOW:
                sortFilterView.setVisibility(View.VISIBLE);
                break;
            case REVIEW_SORT_FILTER_VIEW_HIDE:
                sortFilterView.setVisibility(View.GONE);
                break;
            case REVIEW_HEADER_PRODUCT_ID:
                sortFilterView.setProductId(data);
                break;
            case REVIEW_HEADER_REVIEW_TYPE:
                sortFilterView.setTarget((ReviewConstants.ReviewTarget) data);
                break;
            case REVIEW_SORT_ON_LIST_SCROLL:
                // Only an Integer position updates the divider. Null or other types leave it
                // unchanged.
                if (data instanceof Integer) {
                    int pos = (int) data;
                    sortFilterView.updateDividerForCount(pos);
                }
                break;
            case REVIEW_SORT_CLEAR_SEARCH_FOCUS:
                sortFilterView.clearSearchFocus();
                break;
            case REVIEW_SORT_CLEAR_SEARCH_STREAM:
                sortFilterView.disposeSearch();
                break;
            case REVIEW_AUTO_TRANSLATION_STATUS:
                if (data instanceof String) {
                    sortFilterView.setReviewAutoTranslationStatus((String) data);
                }
                break;
            default:
                // do nothing
        }
    }

    @Override
    public ReviewHeaderViewController getViewController() {
        // The controller is created on first request and then reused, so every caller shares one
        // dispatcher bound to this holder.
        if (viewController == null) {
            viewController = (data, viewAction) -> dispatchViewAction(data, viewAction);
        }
        return viewController;
    }

    @Override
    public void setItemClickListener(ReviewHeaderItemClickListener itemClickListener) {
        super.setItemClickListener(itemClickListener);
        // The listener is also pushed straight into the view, so replacing it after configureView
        // has run still reaches clicks inside the view.
        if (itemView instanceof ReviewSortFilterView) {
            ((ReviewSortFilterView) itemView).setReviewHeaderItemClickListener(itemClickListener);
        }
    }

    @Override
    public void configureView(ReviewSortFilterView view) {
        // This copies whatever listener is set at configure time, which may be null. A later
        // setItemClickListener call updates the view again.
        view.setReviewHeaderItemClickListener(itemClickListener);
    }

    @Override
    public void bindData(ReviewSummaryVO data) {
        // This assumes itemView is a ReviewSortFilterView. Any other view here would throw
        // ClassCastException.
        final ReviewSortFilterView sortFilterView = (ReviewSortFilterView) itemView;
        // currentData is stored before the view is bound, so hasSmartFilter sees the new summary
        // in any action that runs after this bind.
        this.currentData = data;
        sortFilterView.theme = theme;
        sortFilterView.bindReviewSummary(data);
    }
}
