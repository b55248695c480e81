/*
 * Binds an LLM keyword header. The keyword view gets the LLMKeywordVO along with two Lazy actions,
 * one for the feedback area and one for keywords. Both are resolved through the module container,
 * and each is created once per holder on first bind.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder

import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.domain.review.common.model.dto.LLMKeywordVO
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordView

internal class ReviewLLMKeywordViewHolder(view: LLMKeywordView)
    : ReviewHeaderViewHolder<LLMKeywordView, LLMKeywordVO>(view) {

    private val keywordView = view

    override fun getViewController(): Nothing? = null

    private val feedbackActionLazy by lazy {
        createLazy(LLMFeedbackAreaAction::class, null, null, { findModuleContainer() }, null)
    }

    private val keywordActionLazy by lazy {
        createLazy(LLMKeywordAction::class, null, null, { findModuleContainer() }, null)
    }

    override fun attachView(view: LLMKeywordView?) {
        // This override only delegates to the base class. Unlike the empty-state holder, it sets
        // no layout params here.
        super.attachView(view)
    }

    override fun bindData(data: LLMKeywordVO) {
        keywordView.bind(data, feedbackActionLazy, keywordActionLazy)
    }
}
