/*
 * Binds LLM keyword data to an LLMKeywordViewV3 in the review header list. The view receives the
 * keyword and scroll action objects, obtained through lazyInject, together with each data item.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder

import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.domain.review.common.model.dto.LLMKeywordVO
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordScrollAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordViewV3

class ReviewLLMKeywordViewHolderV3(private val view: LLMKeywordViewV3) : ReviewHeaderViewHolder<LLMKeywordViewV3, LLMKeywordVO>(view) {
    private val keywordAction by lazyInject<LLMKeywordAction>()
    private val scrollAction by lazyInject<LLMKeywordScrollAction>()

    override fun getViewController() = null

    override fun bind(data: LLMKeywordVO) {
        // The holder stores no per-item state. Each bind forwards the new data and the holder's
        // two action objects.
        view.bind(data, keywordAction, scrollAction)
    }
}
