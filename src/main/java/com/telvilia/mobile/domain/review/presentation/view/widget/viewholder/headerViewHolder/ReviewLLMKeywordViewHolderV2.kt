/*
 * Works like the first keyword holder but for LLMKeywordViewV2. It passes a third Lazy
 * LLMKeywordScrollAction alongside the feedback-area and keyword actions. All three are resolved
 * through the module container and created on the first bind.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder

import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.domain.review.common.model.dto.LLMKeywordVO
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordScrollAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordViewV2

internal class ReviewLLMKeywordViewHolderV2(view: LLMKeywordViewV2)
    : ReviewHeaderViewHolder<LLMKeywordViewV2, LLMKeywordVO>(view) {

    private val keywordView = view

    override fun getViewController(): Nothing? = null

    private val feedbackActionLazy by lazy {
        createLazy(LLMFeedbackAreaAction::class, null, null, { findModuleContainer() }, null)
    }

    private val keywordActionLazy by lazy {
        createLazy(LLMKeywordAction::class, null, null, { findModuleContainer() }, null)
    }

    private val scrollActionLazy by lazy {
        createLazy(LLMKeywordScrollAction::class, null, null, { findModuleContainer() }, null)
    }

    override fun bindData(data: LLMKeywordVO) {
        // The holder never reads these Lazy values itself. When the actions are resolved is left
        // to the view's bind.
        keywordView.bind(data, feedbackActionLazy, keywordActionLazy, scrollActionLazy)
    }
}
