/*
 * Drives the product review list header. bindData stores the summary and hands it to
 * ProductListHeaderView, and a cached controller applies commands to both the view and the stored
 * summary. Rating and survey summary updates are first written into the held ReviewSummaryVO and
 * then bound on the view, so the stored data and the display match; before any summary is bound,
 * only the view changes. Other commands toggle the view's first child, expand or collapse the
 * survey, or pass the product id and review target on. The one-argument constructor passes a null
 * click listener.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.headerViewHolder;

import android.view.View;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.ProductListHeaderView;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;

public class ReviewProductHeaderViewHolder extends ReviewHeaderViewHolder<ProductListHeaderView, ReviewSummaryVO> {
    public ReviewProductHeaderViewHolder(ProductListHeaderView itemView) {
        this(itemView, null);
    }

    public ReviewProductHeaderViewHolder(ProductListHeaderView itemView, ReviewHeaderItemClickListener clickListener) {
        super(itemView, clickListener);
    }

    /**
     * Only child 0 of the header layout is hidden, and showSummary makes the same child visible
     * again; the other children are untouched.
     */
    private void hideSummary() {
        if (getView() != null) {
            getView().getChildAt(0).setVisibility(View.GONE);
        }
    }

    /**
     * This keeps the held summary in step with the view. If bindData has not yet run, data is null
     * and only the view gets the update.
     */
    private void updateRatingSummary(ReviewRatingSummaryTotalVO vo) {
        if (data != null) {
            data.setRatingSummaryTotal(vo);
        }
    }

    private void updateSurveySummary(ReviewSurveySummaryVO vo) {
        if (data != null) {
            data.setSurveySummary(vo);
        }
    }

    private void showSummary() {
        if (getView() != null) {
            getView().getChildAt(0).setVisibility(View.VISIBLE);
        }
    }

    private void expandSurvey(boolean expand) {
        // A false instanceof check on the root view leaves survey expansion unchanged.
        if (itemView instanceof ProductListHeaderView) {
            getView().setSurveyExpanded(expand);
        }
    }

    @Override
    public void bindView(ProductListHeaderView view) {
        view.setReviewHeaderItemClickListener(clickListener);
    }

    @Override
    public void bindData(ReviewSummaryVO item) {
        // The summary is stored so that later rating and survey updates can write into it.
        data = item;
        ((ProductListHeaderView) itemView).bindData(item);
    }

    @Override
    public ReviewHeaderViewController getController() {
        // The controller is created once, assigned to the inherited field, and returned on every
        // later call.
        if (controller != null) {
            return controller;
        }
        return controller = new ReviewHeaderViewController() {

            @Override
            public void handle(Object data, ReviewHeaderViewHandler type) {
                // Handler types with no case here are ignored.
                switch (type) {
                    // The stored summary is updated before the view. For example, a
                    // ReviewRatingSummaryTotalVO payload replaces the rating summary total in data
                    // and is then drawn by bindRatingSummary.
                    case REVIEW_SUMMARY_RATING_SUMMARY_UPDATE:
                        if (data instanceof ReviewRatingSummaryTotalVO) {
                            updateRatingSummary((ReviewRatingSummaryTotalVO) data);
                            getView().bindRatingSummary((ReviewRatingSummaryTotalVO) data);
                        }
                        break;
                    case REVIEW_SUMMARY_SURVEY_SUMMARY_UPDATE:
                        if (data instanceof ReviewSurveySummaryVO) {
                            updateSurveySummary((ReviewSurveySummaryVO) data);
                            getView().bindSurveySummary((ReviewSurveySummaryVO) data);
                        }
                        break;
                    case REVIEW_SUMMARY_SURVEY_EXPAND:
                        // A Boolean payload is unboxed, and its true or false value goes straight
                        // to setSurveyExpanded.
                        if (data instanceof Boolean) {
                            expandSurvey((boolean) data);
                        }
                        break;
                    // Hide and show use no payload.
                    case REVIEW_SUMMARY_HIDE:
                        hideSummary();
                        break;
                    case REVIEW_SUMMARY_SHOW:
                        showSummary();
                        break;
                    case REVIEW_HEADER_PRODUCT_ID:
                        if (data instanceof String) {
                            getView().setProductId((String) data);
                        }
                        break;
                    case REVIEW_HEADER_REVIEW_TYPE:
                        if (data instanceof ReviewConstants.ReviewTarget) {
                            getView().setTarget((ReviewConstants.ReviewTarget) data);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void setClickListener(ReviewHeaderItemClickListener clickListener) {
        super.setClickListener(clickListener);
        // If the root is not a ProductListHeaderView, only the superclass receives the listener.
        if (itemView instanceof ProductListHeaderView) {
            ((ProductListHeaderView) itemView).setReviewHeaderItemClickListener(clickListener);
        }
    }
}
