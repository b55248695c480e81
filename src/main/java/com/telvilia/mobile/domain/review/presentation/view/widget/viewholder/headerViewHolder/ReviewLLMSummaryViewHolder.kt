/*
 * Binds a ReviewSmartSummaryVO to a ReviewLLMSummaryView in the review header and hands the view
 * the feedback-area action obtained through lazyInject. The holder itself keeps nothing per item.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder

import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSmartSummaryVO
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaAction
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewLLMSummaryView

class ReviewLLMSummaryViewHolder(private val view: ReviewLLMSummaryView) : ReviewHeaderViewHolder<ReviewLLMSummaryView, ReviewSmartSummaryVO>(view) {
    private val feedbackAreaAction by lazyInject<LLMFeedbackAreaAction>()

    /**
     * Returns null rather than a controller object, as every holder in this package does.
     */
    override fun getViewController() = null

    override fun setView(view: ReviewLLMSummaryView?) {
        super.setView(view)
    }

    override fun bind(data: ReviewSmartSummaryVO) {
        view.bindSummary(data, feedbackAreaAction)
    }
}
