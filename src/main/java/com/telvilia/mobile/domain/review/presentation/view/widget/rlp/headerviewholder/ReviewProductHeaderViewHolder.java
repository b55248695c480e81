/*
 * Shows the product-level review header and keeps its bound summary in step with updates sent
 * through the controller. Rating and survey summary updates are first written into the bound
 * ReviewSummaryVO, when one is bound, and then passed to the view. Other events expand the survey,
 * show or hide the first child section, or set the view's referrer and target. The controller is
 * built once and cached. The click listener can come from the two-argument constructor or later
 * from setItemClickListener.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp.headerviewholder;

import android.view.View;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.rlp.ProductListHeaderView;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;

public class ReviewProductHeaderViewHolder extends ReviewHeaderViewHolder<ProductListHeaderView, ReviewSummaryVO> {
    public ReviewProductHeaderViewHolder(ProductListHeaderView view) {
        // Starts without a click listener; one can be supplied later through setItemClickListener.
        this(view, null);
    }

    public ReviewProductHeaderViewHolder(ProductListHeaderView view, ReviewHeaderItemClickListener clickListener) {
        super(view, clickListener);
    }

    @Override
    public void bindData(ReviewSummaryVO data) {
        // Stores the summary, then updates the view through itemView cast to the header type
        // rather than through getView().
        this.data = data;
        ((ProductListHeaderView)itemView).update(data);
    }

    @Override
    public void setupView(ProductListHeaderView view) {
        view.setReviewHeaderItemClickListener(itemClickListener);
    }

    @Override
    public ReviewHeaderViewController getViewController() {
        // Returns the cached controller, so one instance serves the holder for its lifetime.
        if (viewController != null) {
            return viewController;
        }

        viewController = (value, handler) -> {
            switch (handler) {
                case REVIEW_SUMMARY_RATING_SUMMARY_UPDATE:
                    if (value instanceof ReviewRatingSummaryTotalVO) {
                        // Writes into the bound summary before the view; if nothing is bound yet,
                        // only the view changes.
                        applyRatingSummary((ReviewRatingSummaryTotalVO) value);
                        getView().updateRatingSummary((ReviewRatingSummaryTotalVO) value);
                    }
                    break;
                case REVIEW_SUMMARY_SURVEY_SUMMARY_UPDATE:
                    if (value instanceof ReviewSurveySummaryVO) {
                        applySurveySummary((ReviewSurveySummaryVO) value);
                        getView().updateSurveySummary((ReviewSurveySummaryVO) value);
                    }
                    break;
                case REVIEW_SUMMARY_SURVEY_EXPAND:
                    if (value instanceof Boolean) {
                        // The instanceof check keeps null out, so the unboxing cast cannot fail.
                        expandSurvey((boolean)value);
                    }
                    break;
                case REVIEW_SUMMARY_HIDE:
                    // Hide and show need no value; they act on the header's first child.
                    hideSummaryView();
                    break;

                case REVIEW_SUMMARY_SHOW:
                    showSummaryView();
                    break;
                case REVIEW_HEADER_PRODUCT_ID:
                    if (value instanceof String) {
                        // The string sent with the product-id handler becomes the view's referrer.
                        getView().setReferrer((String) value);
                    }
                    break;

                case REVIEW_HEADER_REVIEW_TYPE:
                    if (value instanceof ReviewConstants.ReviewTarget) {
                        getView().setTarget((ReviewConstants.ReviewTarget) value);
                    }
                    break;

                // Sort and filter handlers belong to the filter holders and are ignored here.
                default:
                    break;
            }
        };
        return viewController;
    }

    @Override
    public void setItemClickListener(ReviewHeaderViewHolder.ReviewHeaderItemClickListener listener) {
        super.setItemClickListener(listener);
        // The listener is forwarded only when itemView is the header type; otherwise only the base
        // state changes.
        if (itemView instanceof ProductListHeaderView) {
            ((ProductListHeaderView)itemView).setReviewHeaderItemClickListener(listener);
        }
    }

    private void expandSurvey(boolean expand) {
        // Expansion reaches the view only when itemView is the header type.
        if (itemView instanceof ProductListHeaderView) {
            getView().setSurveyExpanded(expand);
        }
    }

    // The summary section is the header's first child.
    private void hideSummaryView() {
        final ProductListHeaderView view = getView();
        if (view != null) {
            // This needs the header to have at least one child; show below sets the same child
            // visible, so the two undo each other.
            view.getChildAt(0).setVisibility(View.GONE);
        }
    }

    private void showSummaryView() {
        final ProductListHeaderView view = getView();
        if (view != null) {
            view.getChildAt(0).setVisibility(View.VISIBLE);
        }
    }

    private void applyRatingSummary(final ReviewRatingSummaryTotalVO totalVO) {
        // Only the bound summary changes, so the next bindData call replaces it.
        if (data != null) {
            data.setRatingSummaryTotal(totalVO);
        }
    }

    private void applySurveySummary(final ReviewSurveySummaryVO surveySummaryVO) {
        if (data != null) {
            data.setSurveySummary(surveySummaryVO);
        }
    }
}
