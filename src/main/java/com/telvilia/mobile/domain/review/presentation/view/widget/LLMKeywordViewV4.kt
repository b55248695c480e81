/*
 * A vertical, white-backed section that hands keyword rendering to keywordContainer and the result
 * text to feedbackArea. bind stores the action holders, binds the container first, then binds the
 * feedback area (which also receives data.layoutType), passes the logging data to scanLog, and
 * hides the view when the container has no children. Scroll save and restore go straight to the
 * container.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.review.common.model.dto.LLMKeywordVO
import com.telvilia.mobile.domain.review.databinding.ReviewLlmKeywordViewV4Binding
import com.telvilia.mobile.rds.parts.util.setGone

/**
 * LLM 키워드 뷰 V4
 */
class LLMKeywordViewV4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LLMKeywordScrollHelper {

    private val binding: ReviewLlmKeywordViewV4Binding =
        ReviewLlmKeywordViewV4Binding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        // The color resource comes from commonui's R, imported in place of this module's R, and is
        // set once at construction.
        setBackgroundResource(R.color.rds_white)
    }

    // bind 호출 시 사용될 변수를 멤버 변수에 유지
    private var keywordAction: Lazy<LLMKeywordAction>? = null
    /**
     * Replaced on every bind; Lazy, so the scroll action is only resolved when .value is read.
     */
    private var scrollAction: Lazy<LLMKeywordScrollAction>? = null

    /**
     * LLM 키워드 바인딩
     */
    fun bind(
        data: LLMKeywordVO,
        lLMFeedbackAreaAction: Lazy<LLMFeedbackAreaAction>,
        lLMKeywordAction: Lazy<LLMKeywordAction>,
        lLMKeywordScrollAction: Lazy<LLMKeywordScrollAction>
    ) {
        this.keywordAction = lLMKeywordAction
        this.scrollAction = lLMKeywordScrollAction
        // 키워드 아이템들 바인딩
        binding.keywordContainer.bind(data, lLMKeywordAction, lLMKeywordScrollAction)

        // 하단 결과 설명 바인딩
        binding.feedbackArea.bindFeedback(data.feedbackArea, lLMFeedbackAreaAction, data.layoutType)

        // 로깅
        ComponentLogFacade.scanLog(data.logging)

        // Runs after the container has bound, so empty keyword data hides the feedback area along
        // with the keywords.
        if (binding.keywordContainer.childCount == 0) {
            setGone()
        }
    }

    /**
     * The position Pair is produced and later accepted by the container; this view only forwards
     * it.
     */
    override fun getScrollPosition(): Pair<Int, Int> {
        return binding.keywordContainer.getScrollPosition()
    }

    override fun restoreScrollPosition(scrollState: Pair<Int, Int>) {
        binding.keywordContainer.restoreScrollPosition(scrollState)
    }
}
