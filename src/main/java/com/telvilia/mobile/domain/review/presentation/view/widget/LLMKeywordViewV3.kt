/*
 * Wraps a keyword container that does its own binding. bind marks the container as shown, hands it
 * the data and both action holders, passes the logging data to scanLog, and hides this view when
 * the container ended up with no children. Scroll position save and restore are forwarded
 * unchanged to the container to implement LLMKeywordScrollHelper.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.review.common.model.dto.LLMKeywordVO
import com.telvilia.mobile.domain.review.databinding.ReviewLlmKeywordViewV3Binding
import com.telvilia.mobile.rds.parts.util.setGone

class LLMKeywordViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LLMKeywordScrollHelper {

    private val binding: ReviewLlmKeywordViewV3Binding =
        ReviewLlmKeywordViewV3Binding.inflate(LayoutInflater.from(context), this)

    private var keywordAction: Lazy<LLMKeywordAction>? = null
    private var scrollAction: Lazy<LLMKeywordScrollAction>? = null

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    fun bind(
        data: LLMKeywordVO,
        lLMKeywordAction: Lazy<LLMKeywordAction>,
        lLMKeywordScrollAction: Lazy<LLMKeywordScrollAction>
    ) {
        this.keywordAction = lLMKeywordAction
        this.scrollAction = lLMKeywordScrollAction

        binding.keywordContainer.apply {
            // The show state is set before the container binds its data.
            setShowState(true)
            bind(data, lLMKeywordAction, lLMKeywordScrollAction)
        }

        // 로깅
        ComponentLogFacade.scanLog(data.logging)

        // Checked only after the container has bound, so data that yields no keyword views hides
        // this whole view.
        if (binding.keywordContainer.childCount == 0) {
            setGone()
        }
    }

    /**
     * The Pair comes from the container unchanged; this view keeps no scroll state of its own.
     */
    override fun getScrollPosition(): Pair<Int, Int> {
        return binding.keywordContainer.getScrollPosition()
    }

    override fun restoreScrollPosition(scrollState: Pair<Int, Int>) {
        binding.keywordContainer.restoreScrollPosition(scrollState)
    }
}
