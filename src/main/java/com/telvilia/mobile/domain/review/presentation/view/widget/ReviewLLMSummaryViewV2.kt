/*
 * Shows the same review summary data in a vertical LinearLayout. bindSummary fills the header and
 * contents from server-driven layouts when present and from the plain fields when not, shows
 * feedback if there is any, and sends exposure logs. Unlike ReviewLLMSummaryView, it has no
 * empty-summary collapse, no layoutType styling and no divider handling.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSmartSummaryVO
import com.telvilia.mobile.domain.review.common.view.widget.StickyViewAnchorView
import com.telvilia.mobile.domain.review.databinding.ReviewLlmReviewSummaryViewV2Binding
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBoxLayout
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ReviewLLMSummaryViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), StickyViewAnchorView {

    /**
     * This block is declared before binding, so orientation and layout params are set before the
     * children are inflated into this view.
     */
    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val binding = ReviewLlmReviewSummaryViewV2Binding.inflate(LayoutInflater.from(context), this)

    fun bindSummary(
        data: ReviewSmartSummaryVO,
        lLMFeedbackAreaAction: Lazy<LLMFeedbackAreaAction>,
    ) {
        // The server-driven header wins. llmReviewHeader is used only when it is null.
        data.sduiLlmReviewHeader?.let {
            binding.headerLayout.bindFlexLayoutSized(
                sduiLayoutVo = it,
                provider = DependenciesProviderImpl.createCommonProvider(context),
                widthMode = ViewGroup.LayoutParams.MATCH_PARENT,
                applyNext = true
            )
        } ?: binding.headerLayout.bindFlexBoxLayout(
            data.llmReviewHeader
        )

        // Contents use the same precedence, and the fallback applies no table styling.
        data.sduiLlmReviewContents?.let {
            binding.contentsLayout.bindFlexLayoutSized(
                sduiLayoutVo = it,
                provider = DependenciesProviderImpl.createCommonProvider(context),
                widthMode = ViewGroup.LayoutParams.MATCH_PARENT,
                applyNext = true
            )
        } ?: binding.contentsLayout.bindFlexBoxLayout(
            data.llmReviewContents
        )
        // The background container is shown only if some contents source is non-null.
        binding.backgroundContainer.setVisible(
            data.llmReviewContents != null || data.sduiLlmReviewContents != null
        )

        // The feedback area is made visible only when feedback is present. A null feedbackArea
        // leaves the area's visibility as it was.
        data.feedbackArea?.let {
            binding.feedbackArea.setVisible()
            binding.feedbackArea.bindFeedback(it, lLMFeedbackAreaAction)
        }

        // Logs are sent on every call, before the visibility check.
        ComponentLogFacade.sendExposureLogs(data.logging)

        // Hides the whole view when binding left the contents layout not visible.
        if (binding.contentsLayout.visibility != View.VISIBLE) {
            setGone()
        }
    }
}
