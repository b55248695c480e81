/*
 * Holds the summary section of the review header, a ReviewSummaryView showing rating and survey
 * summaries. bindData keeps the summary VO as data and gives the view the target, then the
 * summary. Later updates arrive by direct calls or through the lazily created controller. Each
 * update first writes the new part into data, when data exists, and then pushes it to the view.
 * The controller also toggles the summary's visibility and the survey's folding, and passes on the
 * product id.
 */
package com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder;

import android.view.View;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO;
import com.telvilia.mobile.domain.review.widget.ReviewSummaryView;

public class ReviewSummaryViewHolder extends ReviewHeaderViewHolder<ReviewSummaryView, ReviewSummaryVO> {

    public ReviewSummaryViewHolder(final ReviewSummaryView itemView) {
        super(itemView);
    }

    @Override
    public void bindData(final ReviewSummaryVO summaryVO) {
        final ReviewSummaryView summaryView = (ReviewSummaryView) itemView;
        data = summaryVO;
        summaryView.setTarget(target);
        summaryView.setSummary(summaryVO);
    }

    public void updateRatingSummary(final ReviewRatingSummaryTotalVO ratingSummaryTotalVO) {
        // The instanceof check guards the getView call; if itemView were another type, the update
        // would be dropped from both data and the view.
        if(itemView instanceof ReviewSummaryView) {
            storeRatingSummary(ratingSummaryTotalVO);
            getView().setRatingSummary(ratingSummaryTotalVO);
        }
    }

    public void updateSurveySummary(final ReviewSurveySummaryVO surveySummaryVO) {
        if(itemView instanceof ReviewSummaryView) {
            storeSurveySummary(surveySummaryVO);
            getView().setSurveySummary(surveySummaryVO);
        }
    }

    @Override
    public ReviewHeaderViewController getController() {
        // The controller is created once and reused by every later caller.
        if(controller != null) return controller;

        controller = new ReviewHeaderViewController() {
            @Override
            public void handle(final Object param, final ReviewHeaderViewHandler handle) {
                switch (handle) {
                    case REVIEW_SUMMARY_RATING_SUMMARY_UPDATE:
                        if(param instanceof ReviewRatingSummaryTotalVO) {
                            updateRatingSummary((ReviewRatingSummaryTotalVO) param);
                        }
                        break;
                    case REVIEW_SUMMARY_SURVEY_SUMMARY_UPDATE:
                        if(param instanceof ReviewSurveySummaryVO) {
                            updateSurveySummary((ReviewSurveySummaryVO) param);
                        }
                        break;
                    case REVIEW_SUMMARY_SURVEY_EXPAND:
                        if(param instanceof Boolean) {
                            // The Boolean is passed on as the folded-layout flag, so true selects
                            // the folded survey layout.
                            setSurveyExpanded((Boolean) param);
                        }
                        break;
                    // Hide and show take no param and change only the first child of the summary
                    // view, leaving the view itself in place.
                    case REVIEW_SUMMARY_HIDE:
                        hideSummary();
                        break;
                    case REVIEW_SUMMARY_SHOW:
                        showSummary();
                        break;
                    case REVIEW_HEADER_PRODUCT_ID:
                        if(param instanceof String) {
                            getView().setProductId((String) param);
                        }
                        break;
                }
            }
        };

        return controller;
    }


    @Override
    public void setClickListener(final ReviewHeaderItemClickListener clickListener) {
        // The listener is stored in the base class and also given to the view; configureView
        // passes it too, covering a listener set before configuration.
        super.setClickListener(clickListener);

        if(itemView instanceof ReviewSummaryView) {
            ((ReviewSummaryView) itemView).setReviewHeaderItemClickListener(clickListener);
        }
    }

    private void storeRatingSummary(final ReviewRatingSummaryTotalVO ratingSummaryTotalVO) {
        // Updates that arrive before bindData are shown on the view but not stored.
        if(data != null) {
            data.setRatingSummaryTotal(ratingSummaryTotalVO);
        }
    }

    private void storeSurveySummary(final ReviewSurveySummaryVO surveySummaryVO) {
        if(data != null) {
            data.setSurveySummary(surveySummaryVO);
        }
    }

    private void showSummary() {
        final ReviewSummaryView summaryView = getView();
        if (summaryView != null) {
            // The summary content is taken to be the view's first child, so the view must have at
            // least one child.
            final View summary = summaryView.getChildAt(0);
            summary.setVisibility(View.VISIBLE);
        }
    }

    private void hideSummary() {
        final ReviewSummaryView summaryView = getView();
        if (summaryView != null) {
            final View summary = summaryView.getChildAt(0);
            summary.setVisibility(View.GONE);
        }
    }

    /**
     * Public so it can be called directly as well as through the controller's survey expand event.
     */
    public void setSurveyExpanded(final boolean useFoldedLayout) {
        if(itemView instanceof ReviewSummaryView) {
            getView().setSurveyFolded(useFoldedLayout);
        }
    }

    @Override
    public void configureView(final ReviewSummaryView view) {
        view.setReviewHeaderItemClickListener(clickListener);
    }
}
