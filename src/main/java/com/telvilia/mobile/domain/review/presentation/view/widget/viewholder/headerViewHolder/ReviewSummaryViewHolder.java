/*
 * Binds a ReviewSummaryView to a review summary and routes later header updates into it. bindData
 * stores the summary and hands it to the view together with the inherited target and theme. The
 * view controller then delivers partial updates: rating totals, survey summaries, expand state,
 * show and hide, product id, social proof scroll events and translation status. Rating and survey
 * updates are first written back into the stored summary and then re-rendered, so the stored data
 * matches what is shown. setupView and setItemClickListener both pass the item click listener down
 * to the view.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder;

import android.view.View;

import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaAction;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSummarySocialProofScrollEvent;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSummaryView;

public class ReviewSummaryViewHolder extends ReviewHeaderViewHolder<ReviewSummaryView, ReviewSummaryVO> {

    public ReviewSummaryViewHolder(ReviewSummaryView itemView) {
        super(itemView);
    }

    @Override
    public ReviewHeaderViewController getViewController() {
        // The controller is created once and cached in the inherited viewController field.
        if (viewController != null) {
            return viewController;
        }
        return viewController = (contents, handle) -> {
            // Contents of an unexpected type are ignored; the hide and show handles ignore their
            // contents.
            switch (handle) {
                case REVIEW_SUMMARY_RATING_SUMMARY_UPDATE:
                    if (contents instanceof ReviewRatingSummaryTotalVO) {
                        ReviewRatingSummaryTotalVO data = (ReviewRatingSummaryTotalVO) contents;
                        updateRatingSummary(data);
                    }
                    break;
                case REVIEW_SUMMARY_SURVEY_SUMMARY_UPDATE:
                    if (contents instanceof ReviewSurveySummaryVO) {
                        ReviewSurveySummaryVO data = (ReviewSurveySummaryVO) contents;
                        updateSurveySummary(data);
                    }
                    break;
                case REVIEW_SUMMARY_SURVEY_EXPAND:
                    if (contents instanceof Boolean) {
                        setSurveyExpanded((Boolean)contents);
                    }
                    break;
                case REVIEW_SUMMARY_HIDE:
                    hideSummaryContent();
                    break;
                case REVIEW_SUMMARY_SHOW:
                    showSummaryContent();
                    break;
                case REVIEW_HEADER_PRODUCT_ID:
                    // Product id and translation status are passed straight to the view and are
                    // not stored in this holder.
                    if (contents instanceof String) {
                        ((ReviewSummaryView) getView()).setProductId((String) contents);
                    }
                    break;
                case REVIEW_SUMMARY_SOCIAL_PROOF_SCROLL:
                    // This is the only handle that also checks the view type before it forwards
                    // the event.
                    if (contents instanceof ReviewSummarySocialProofScrollEvent && getView() instanceof ReviewSummaryView) {
                        ((ReviewSummaryView) getView()).onSocialProofScroll((ReviewSummarySocialProofScrollEvent) contents);
                    }
                    break;
                case REVIEW_AUTO_TRANSLATION_STATUS:
                    if (contents instanceof String) {
                        ((ReviewSummaryView) getView()).setReviewAutoTranslationStatus((String) contents);
                    }
                    break;
                default:
                    break;
            }
        };
    }

    private void hideSummaryContent() {
        ReviewSummaryView reviewSummaryView = (ReviewSummaryView) getView();
        if (reviewSummaryView != null) {
            // Only the view's first child changes visibility, so the ReviewSummaryView itself
            // keeps its place; showSummaryContent reverses this on the same child.
            View child = reviewSummaryView.getChildAt(0);
            child.setVisibility(View.GONE);
        }
    }

    private void syncRatingSummaryTotal(final ReviewRatingSummaryTotalVO ratingSummaryTotalVO) {
        // Does nothing until bindData has stored a summary.
        if (data != null) this.data.setRatingSummaryTotal(ratingSummaryTotalVO);
    }

    private void syncSurveySummary(final ReviewSurveySummaryVO surveySummaryVO) {
        // Does nothing until bindData has stored a summary.
        if (data != null) this.data.setSurveySummary(surveySummaryVO);
    }

    private void showSummaryContent() {
        ReviewSummaryView reviewSummaryView = (ReviewSummaryView) getView();
        if (reviewSummaryView != null) {
            View child = reviewSummaryView.getChildAt(0);
            child.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setItemClickListener(ReviewHeaderItemClickListener itemClickListener) {
        super.setItemClickListener(itemClickListener);

        // Runs after the superclass stores the listener, so the holder and the view hold the same
        // listener.
        if (itemView instanceof ReviewSummaryView)
            ((ReviewSummaryView) itemView).setReviewHeaderItemClickListener(itemClickListener);
    }

    public void setSurveyExpanded(boolean shouldExpand) {
        // Ignored when the item view is not a ReviewSummaryView.
        if (itemView instanceof ReviewSummaryView) {
            ((ReviewSummaryView) getView()).setExpanded2(shouldExpand);
        }
    }

    @Override
    public void setupView(ReviewSummaryView view) {
        // Passes the listener held at setup time; a later setItemClickListener call replaces it on
        // the view.
        view.setReviewHeaderItemClickListener(itemClickListener);
        // Gives the view a feedback action that is injected lazily through this holder.
        view.setLlmFeedbackAreaAction(ViewHolderGetModuleExtKt.injectLazy(this, LLMFeedbackAreaAction.class));
    }

    @Override
    public void bindData(ReviewSummaryVO data) {
        // The cast requires the item view to be a ReviewSummaryView. The data is stored before
        // binding, so later rating and survey updates sync into this same object.
        ReviewSummaryView reviewSummaryView = (ReviewSummaryView) itemView;
        this.data = data;
        // The target is set before bindSummary so the view can use it while binding.
        reviewSummaryView.setTarget(reviewTarget);
        reviewSummaryView.bindSummary(data, theme);
    }

    /**
     * 별점, social proof 컴포넌트
     */
    public void updateRatingSummary(ReviewRatingSummaryTotalVO data) {
        // Requires bindData to have stored a summary with a rating total, because the incoming
        // total first takes that total's type. The branch is then chosen as follows: a view type
        // leads to social proof with the stored nudge; otherwise a type leads to rating-only
        // social proof; otherwise the plain themed rating summary is shown. For example, an
        // incoming total with a null view type, inheriting a non-null stored type, goes to
        // bindSocialProofRatingOnly.
        if (itemView instanceof ReviewSummaryView) {
            data.setType(this.data.getRatingSummaryTotal().getType());
            syncRatingSummaryTotal(data);
            if (data.getViewType() != null) {
                ((ReviewSummaryView) getView()).bindSocialProofRating(data, this.data.getSocialProofNudge());
            } else if (data.getType() != null) {
                ((ReviewSummaryView) getView()).bindSocialProofRatingOnly(data, theme);
            } else {
                ((ReviewSummaryView) getView()).bindRatingSummaryWithTheme(data, theme, null);
            }
        }
    }

    public void updateSurveySummary(ReviewSurveySummaryVO data) {
        // Stores the survey summary in the bound data, skipped if none is bound, before
        // re-rendering it with the current theme.
        if (itemView instanceof ReviewSummaryView) {
            syncSurveySummary(data);
            ((ReviewSummaryView) getView()).bindSurveySummaryWithTheme(data, theme);
        }
    }
}
