/*
 * Drives a review header row that holds two sort buttons and a star-rating filter selector.
 * setupView must run before anything else touches the buttons: it looks them up, registers this
 * holder as their listener and marks the recommendation sort as selected. Taps on an unselected
 * sort button and rating picks are forwarded to the inherited item click listener, and sort taps
 * are also logged. The view controller supplies the product id and translation status used by
 * those logs, and new rating summaries that are re-applied together with the current rating
 * choice.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder;

import android.view.View;
import android.widget.Button;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewProductReviewListLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewRatingFilterSelectorView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewSortFilterViewHolder extends ReviewHeaderViewHolder<View, ReviewSummaryVO> implements ReviewRatingFilterSelectorView.OnSelectListener, View.OnClickListener {

    private Button recommendationButton;
    private Button latestButton;
    private ReviewRatingFilterSelectorView ratingFilterSelector;

    /**
     * Holds at most one star score: the latest positive pick from onOptionSelect, or nothing after
     * a pick of zero or less. The list is raw, so applyRatingFilter casts the element back to int.
     */
    private List selectedRatings = new ArrayList<>();
    /**
     * Set only by the REVIEW_HEADER_PRODUCT_ID handle and passed to the sort-click logs; it is
     * null until that handle arrives.
     */
    private String productId;
    /**
     * Set only by the REVIEW_AUTO_TRANSLATION_STATUS handle and passed to the sort-click logs; it
     * is null until that handle arrives.
     */
    private String autoTranslationStatus;
    /**
     * Built once per holder from the referrer store given to the constructor.
     */
    private final ReviewProductReviewListLogInteractor logInteractor;

    public ReviewSortFilterViewHolder(View itemView, final ReferrerStore referrerStore) {
        super(itemView);
        logInteractor = new ReviewProductReviewListLogInteractor(referrerStore);
    }

    @Override
    public ReviewHeaderViewController getViewController() {
        // The controller is created once and cached in the inherited viewController field, so
        // repeated calls return the same instance.
        if (viewController != null) {
            return viewController;
        }
        return viewController = (contents, handle) -> {
            // Contents whose type does not match what a handle expects are ignored, and handles
            // not listed here do nothing.
            switch (handle) {
                case REVIEW_SUMMARY_RATING_SELECTOR_UPDATE:
                    if (contents instanceof ReviewRatingSummaryTotalVO) {
                        ReviewRatingSummaryTotalVO data = (ReviewRatingSummaryTotalVO) contents;
                        // The new total is written into the bound summary before the selector
                        // refresh; the write is skipped if bindData has not run yet.
                        syncRatingSummaryTotal(data);
                        applyRatingFilter(data);
                    }
                    break;
                case REVIEW_HEADER_PRODUCT_ID:
                    if (contents instanceof String) {
                        productId = (String) contents;
                    }
                    break;
                case REVIEW_AUTO_TRANSLATION_STATUS:
                    if (contents instanceof String) {
                        autoTranslationStatus = (String) contents;
                    }
                    break;
                default:
                    break;
            }
        };
    }

    @Override
    public void setupView(View view) {
        recommendationButton = view.findViewById(R.id.sort_by_recommendation);
        latestButton = view.findViewById(R.id.sort_by_latest);
        ratingFilterSelector = view.findViewById(R.id.review_rating_filter);

        ratingFilterSelector.setOnSelectListener(this);

        ClickHookDispatcher.setOnClickListener(recommendationButton, this);
        ClickHookDispatcher.setOnClickListener(latestButton, this);
        // Starts with recommendation selected, so onClick ignores a first tap on that button.
        updateSortSelection(ReviewConstants.SortType.SORT_BY_RECOMMEND);
    }

    @Override
    public void onClick(final View view) {
        // Both branches return early when no listener is set or the tapped button is already
        // selected, so re-tapping the active sort sends no event and logs nothing.
        if(view.getId() == R.id.sort_by_recommendation) {
            if ((itemClickListener == null) || view.isSelected()) { return; }
            // The listener is told first, then the button states switch so that only the tapped
            // one is selected, then the click is logged with whatever product id and translation
            // status are stored.
            itemClickListener.onItemClick(view, ReviewConstants.SortType.SORT_BY_RECOMMEND, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
            updateSortSelection(ReviewConstants.SortType.SORT_BY_RECOMMEND);
            logInteractor.logSortByRecommendationClick(productId, reviewTarget, autoTranslationStatus);
        } else if (view.getId() == R.id.sort_by_latest) {
            if ((itemClickListener == null) || view.isSelected()) { return; }
            itemClickListener.onItemClick(view, ReviewConstants.SortType.SORT_BY_LATEST, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
            updateSortSelection(ReviewConstants.SortType.SORT_BY_LATEST);
            logInteractor.logSortByLatestClick(productId, reviewTarget, autoTranslationStatus);
        }
    }

    @Override
    public void onOptionSelect(int score) {
        // Clearing first keeps the list to one entry. For example, a pick of 4 leaves [4], and a
        // later pick of 0 leaves it empty; the empty list is still sent to the listener.
        selectedRatings.clear();
        if(score > 0) selectedRatings.add(score);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(null, selectedRatings, ReviewHeaderClickType.REVIEW_SUMMARY_RATING_CHART_CLICK);
        }
    }

    @Override
    public void bindData(final ReviewSummaryVO data) {
        this.data = data;
        // Hides both sort buttons when the summary reports that only ratings are available; the
        // rating selector stays visible.
        if (data.isOnlyRatingAvailable()) {
            setButtonsVisibility(View.GONE);
        }
        // The selector is refreshed only when a summary total exists and has at least one rating
        // summary.
        if (data.getRatingSummaryTotal() != null && CollectionUtil.isNotEmpty(data.getRatingSummaryTotal().getRatingSummaries())) {
            applyRatingFilter(data.getRatingSummaryTotal());
        }
    }

    private void syncRatingSummaryTotal(final ReviewRatingSummaryTotalVO ratingSummaryTotalVO) {
        // Does nothing until bindData has stored a summary.
        if (data != null) this.data.setRatingSummaryTotal(ratingSummaryTotalVO);
    }

    private void updateSortSelection(final ReviewConstants.SortType sortType) {
        // Each button is compared with its own sort type, so exactly one button ends up selected
        // for these two types.
        recommendationButton.setSelected(sortType.equals(ReviewConstants.SortType.SORT_BY_RECOMMEND));
        latestButton.setSelected(sortType.equals(ReviewConstants.SortType.SORT_BY_LATEST));
    }

    private void setButtonsVisibility(final int visibility) {
        recommendationButton.setVisibility(visibility);
        latestButton.setVisibility(visibility);
    }

    private void applyRatingFilter(final ReviewRatingSummaryTotalVO ratingSummaryTotalVO) {
        // Re-applies the stored choice so that new summary data keeps the current selection: [4]
        // yields 4, and an empty list yields 0.
        int selectedScore = CollectionUtil.isNotEmpty(selectedRatings) ? (int) selectedRatings.get(0) : 0;
        // A null total sends null summaries to the selector along with the score.
        ratingFilterSelector.updateSelection(ratingSummaryTotalVO != null ? ratingSummaryTotalVO.getRatingSummaries() : null, selectedScore);
    }
}
