/*
 * Drives a plain view holding two sort buttons and a rating filter selector, and handles their
 * clicks itself. configureView must run before binding or controller events, since it looks up the
 * buttons and selector and registers this holder as their listener; it also starts with the
 * recommendation sort selected. Sort clicks are forwarded to the click listener and logged with
 * the product id and target. Rating picks are sent as a list of at most one rating. The controller
 * receives updated rating summaries, which are stored into data and shown on the selector, and the
 * product id used in logs.
 */
package com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder;

import android.view.View;
import android.widget.Button;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.ReviewConstants.SortType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewProductReviewListLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewRatingFilterSelectorView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewSortFilterViewHolder extends ReviewHeaderViewHolder<View, ReviewSummaryVO>
        implements ReviewRatingFilterSelectorView.OnSelectListener, View.OnClickListener {

    private ReviewRatingFilterSelectorView ratingFilterSelector;
    private Button sortByRecommendButton, sortByLatestButton;
    /**
     * Holds at most one rating, because onRatingSelected clears it before adding; an empty list
     * means no rating is picked.
     */
    private List<Integer> selectedRatings = new ArrayList<>();
    /**
     * Set only through the controller's product id event; until then it is null and is passed as
     * such to the sort click logs.
     */
    private String productId;

    public ReviewSortFilterViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public ReviewHeaderViewController getController() {
        // Created on first request and reused afterwards.
        if(controller != null) return controller;

        return controller = new ReviewHeaderViewController() {
            @Override
            public void handle(final Object param, final ReviewHeaderViewHandler handle) {
                switch (handle) {
                    case REVIEW_SUMMARY_RATING_SELECTOR_UPDATE:
                        if(param instanceof ReviewRatingSummaryTotalVO) {
                            final ReviewRatingSummaryTotalVO vo = (ReviewRatingSummaryTotalVO) param;
                            // Stored before it is shown, so data matches what the selector
                            // displays; storing is skipped when nothing has been bound yet.
                            storeRatingSummary(vo);
                            updateRatingSelector(vo);
                        }
                        break;
                    case REVIEW_HEADER_PRODUCT_ID:
                        if(param instanceof String) {
                            productId = (String)param;
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void configureView(final View itemView) {
        sortByRecommendButton = itemView.findViewById(R.id.sort_by_recommendation);
        sortByLatestButton = itemView.findViewById(R.id.sort_by_latest);
        ratingFilterSelector = itemView.findViewById(R.id.review_rating_filter);

        ratingFilterSelector.setOnSelectListener(this);

        sortByRecommendButton.setOnClickListener(this);
        sortByLatestButton.setOnClickListener(this);

        // Starting with recommendation selected means a first tap on that button is ignored, since
        // onClick skips a button that is already selected.
        updateSortSelection(SortType.SORT_BY_RECOMMEND);
    }

    @Override
    public void bindData(final ReviewSummaryVO summaryVO) {
        this.data = summaryVO;
        if(summaryVO.isOnlyRatingAvailable()) {
            // A summary with only ratings hides both sort buttons.
            setSortButtonsVisibility(View.GONE);
        }
        // The selector is refreshed only when rating summaries exist; otherwise it keeps what it
        // showed before.
        if(summaryVO.getRatingSummaryTotal() != null &&
                CollectionUtil.isNotEmpty(summaryVO.getRatingSummaryTotal().getRatingSummaries())) {
            updateRatingSelector(summaryVO.getRatingSummaryTotal());
        }
    }

    @Override
    public void onClick(final View view) {
        if(view.getId() == R.id.sort_by_recommendation) {
            // A tap on the already selected button does nothing, so the same sort is not requested
            // twice in a row; without a listener the selection does not change either.
            if(clickListener != null && !view.isSelected()) {
                clickListener.onItemClick(view, SortType.SORT_BY_RECOMMEND, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
                // The selection moves only after the listener has been told, and the log runs last
                // with the current productId and target.
                updateSortSelection(SortType.SORT_BY_RECOMMEND);
                ReviewProductReviewListLogInteractor.logSortByRecommendationClick(productId, target);
            }
        } else if(view.getId() == R.id.sort_by_latest) {
            if(clickListener != null && !view.isSelected()) {
                clickListener.onItemClick(view, SortType.SORT_BY_LATEST, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
                updateSortSelection(SortType.SORT_BY_LATEST);
                ReviewProductReviewListLogInteractor.logSortByLatestClick(productId, target);
            }
        }
    }

    @Override
    public void onRatingSelected(final int rating) {
        // Example: selecting 4 yields [4], while selecting 0 yields an empty list, which is sent
        // as no selected rating.
        selectedRatings.clear();
        if(rating > 0) {
            selectedRatings.add(rating);
        }
        if(clickListener != null) {
            // The same list instance is sent every time, so a receiver that keeps it sees it
            // change on later selections.
            clickListener.onItemClick(null, selectedRatings, ReviewHeaderClickType.REVIEW_SUMMARY_RATING_CHART_CLICK);
        }
    }

    private void updateRatingSelector(final ReviewRatingSummaryTotalVO ratingSummaryTotal) {
        // Re-applies the current pick: with [4] the selector gets 4 as its selection, and with an
        // empty list it gets 0.
        final int selectedRating = CollectionUtil.isNotEmpty(selectedRatings) ? selectedRatings.get(0) : 0;
        ratingFilterSelector.setRatings(ratingSummaryTotal != null ? ratingSummaryTotal.getRatingSummaries() : null, selectedRating);
    }

    private void updateSortSelection(final SortType sortType) {
        // Both buttons are set on each call, so exactly one ends up selected for either sort type.
        sortByRecommendButton.setSelected(sortType.equals(SortType.SORT_BY_RECOMMEND));
        sortByLatestButton.setSelected(sortType.equals(SortType.SORT_BY_LATEST));
    }

    private void setSortButtonsVisibility(int visibility) {
        sortByRecommendButton.setVisibility(visibility);
        sortByLatestButton.setVisibility(visibility);
    }

    private void storeRatingSummary(final ReviewRatingSummaryTotalVO ratingSummaryTotalVO) {
        if(data != null) {
            data.setRatingSummaryTotal(ratingSummaryTotalVO);
        }
    }
}
