/*
 * Binds ProductDetailViewHolderFactory to SurveyReviewSummaryEntity and SurveyReviewSummaryView
 * without adding behavior. The class is final and its constructor is protected, so only code in
 * this package can create it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.surveyreview;

import com.telvilia.mobile.domain.sdp.dto.SurveyReviewSummaryEntity;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.commonlist.viewholder.ProductDetailViewHolderFactory;

public final class SurveyReviewSummaryViewFactory
extends ProductDetailViewHolderFactory<SurveyReviewSummaryEntity, SurveyReviewSummaryView> {
    protected SurveyReviewSummaryViewFactory() {
        super(null);
    }
}
