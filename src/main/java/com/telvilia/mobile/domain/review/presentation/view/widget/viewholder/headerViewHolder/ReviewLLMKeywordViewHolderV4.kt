/*
 * Follows the same binding path as the V3 keyword holder, but targets LLMKeywordViewV4, which also
 * takes a feedback-area action. The holder keeps no per-item state, only the three action objects
 * obtained through lazyInject.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder

import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.domain.review.common.model.dto.LLMKeywordVO
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordScrollAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordViewV4

class ReviewLLMKeywordViewHolderV4(private val view: LLMKeywordViewV4) : ReviewHeaderViewHolder<LLMKeywordViewV4, LLMKeywordVO>(view) {
    private val feedbackAreaAction by lazyInject<LLMFeedbackAreaAction>()
    private val keywordAction by lazyInject<LLMKeywordAction>()
    private val scrollAction by lazyInject<LLMKeywordScrollAction>()

    override fun getViewController() = null

    override fun bind(data: LLMKeywordVO) {
        // Arguments go in the order feedback area, keyword, scroll, matching the parameter order
        // of LLMKeywordViewV4.bind.
        view.bind(data, feedbackAreaAction, keywordAction, scrollAction)
    }
}
