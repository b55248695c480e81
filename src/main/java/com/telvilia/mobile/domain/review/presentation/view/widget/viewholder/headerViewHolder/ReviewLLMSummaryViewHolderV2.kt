/*
 * Does the same summary binding as ReviewLLMSummaryViewHolder, but targets ReviewLLMSummaryViewV2.
 * Both summary views take the same ReviewSmartSummaryVO type.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder

import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSmartSummaryVO
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaAction
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewLLMSummaryViewV2

class ReviewLLMSummaryViewHolderV2(private val view: ReviewLLMSummaryViewV2) : ReviewHeaderViewHolder<ReviewLLMSummaryViewV2, ReviewSmartSummaryVO>(view) {
    private val feedbackAreaAction by lazyInject<LLMFeedbackAreaAction>()

    override fun getViewController() = null

    override fun bind(data: ReviewSmartSummaryVO) {
        // On a reused holder this just calls bindSummary again with the new data and the holder's
        // feedback action.
        view.bindSummary(data, feedbackAreaAction)
    }
}
