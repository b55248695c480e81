/*
 * Renders a review summary card from a ReviewSmartSummaryVO and picks its background, padding and
 * blur overlay by layoutType ("V4", "V3" or any other value). bindSummary does all the work. For
 * an empty summary it collapses the view. Otherwise it shows the view, fills the header and
 * contents from server-driven layouts when present and from the plain fields when not, places
 * feedback inside or below the card, and sets up the divider. Exposure logs are sent on every
 * call, including the empty case. Each branch changes only the views it touches, so padding and
 * margins set by an earlier call can carry into the next one.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.FeedbackAreaVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSmartSummaryVO
import com.telvilia.mobile.domain.review.common.model.dto.isEmptySummary
import com.telvilia.mobile.domain.review.common.model.dto.isV3OrV4
import com.telvilia.mobile.domain.review.common.view.widget.StickyViewAnchorView
import com.telvilia.mobile.domain.review.databinding.ReviewLlmReviewSummaryViewBinding
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBoxLayout
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ReviewLLMSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), StickyViewAnchorView {

    private val binding = ReviewLlmReviewSummaryViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A null or empty colour string gives a transparent background. Any other string is passed to
     * parseColorOrDefault together with its fallback argument.
     */
    private fun String?.parseColor(): Int {
        return if (isNullOrEmpty()) {
            Color.TRANSPARENT
        } else {
            parseColorOrDefault("-1")
        }
    }

    fun bindSummary(
        data: ReviewSmartSummaryVO,
        lLMFeedbackAreaAction: Lazy<LLMFeedbackAreaAction>,
    ) {
        // An empty summary hides the view and also forces its height to 0. Logs are still sent
        // before the early return.
        if (data.isEmptySummary()) {
            setGone()
            layoutParams?.let { params ->
                params.height = 0
                layoutParams = params
            }
            ComponentLogFacade.sendExposureLogs(data.logging)
            return
        }
        // The view stays visible from here unless the contents check at the end hides it again.
        setVisible()

        // V4 uses the same background drawable as V3 but a smaller bottom padding (8dp instead of
        // 20dp), and it also reshapes the blur overlay.
        if (data.layoutType == "V4") {
            binding.contentsBackgroundLayout.setBackgroundResource(R.drawable.bg_review_summary_v3)
            binding.root.setPadding(0, 0, 0, 8.dpToPixels(context))
            binding.blurView.setVisible()
            (binding.blurView.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.height = 0
                // In a ConstraintLayout a height of 0 means match constraints. With its bottom
                // anchored to the background layout, the blur therefore stretches down to that
                // layout's bottom edge.
                params.bottomToBottom = binding.contentsBackgroundLayout.id
                binding.blurView.layoutParams = params
            }
            // The 12dp top padding on the inner feedback area is set only here. No other branch
            // resets it.
            binding.feedbackArea.setPadding(0, 12.dpToPixels(context), 0, 0)
        } else if (data.layoutType == "V3") {
            binding.contentsBackgroundLayout.setBackgroundResource(R.drawable.bg_review_summary_v3)
            binding.root.setPadding(0, 0, 0, 20.dpToPixels(context))
            binding.blurView.setVisible()
        } else {
            binding.root.setPadding(0, 0, 0, 0)
            binding.blurView.setGone()
        }
        // Restores the wrap-content height, which undoes the 0 height an earlier empty-summary
        // bind may have set.
        layoutParams?.let { params ->
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = params
        }

        // The server-driven header takes precedence. llmReviewHeader is bound only when it is
        // null.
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

        // Contents follow the same precedence. In the fallback, V3 and V4 layouts render the
        // summary wrapped as a styled table.
        data.sduiLlmReviewContents?.let {
            binding.contentsLayout.bindFlexLayoutSized(
                sduiLayoutVo = it,
                provider = DependenciesProviderImpl.createCommonProvider(context),
                widthMode = ViewGroup.LayoutParams.MATCH_PARENT,
                applyNext = true
            )
        } ?: if (data.layoutType.isV3OrV4()) {
            binding.contentsLayout.bindFlexBoxLayout(
                data.llmReviewContents,
                wrapSummaryAsTable = true,
                applyTableStyle = true
            )
        } else {
            binding.contentsLayout.bindFlexBoxLayout(
                data.llmReviewContents
            )
        }
        // The background card is shown when either contents source is non-null.
        binding.contentsBackgroundLayout.setVisible(
            data.llmReviewContents != null || data.sduiLlmReviewContents != null
        )

        data.feedbackArea?.let {
            val feedbackArea = data.feedbackArea
            // Feedback goes inside the card for any V3/V4 layout, and for other layouts only when
            // its location is INSIDE; otherwise it goes to the bottom area. The other area is
            // hidden so only one is shown. Only the inner area receives layoutType.
            if (data.layoutType.isV3OrV4() || feedbackArea?.location == FeedbackAreaVO.Location.INSIDE) {
                binding.feedbackBottomArea.setGone()
                binding.feedbackArea.setVisible()
                binding.feedbackArea.bindFeedback(it, lLMFeedbackAreaAction, data.layoutType)
            } else {
                binding.feedbackArea.setGone()
                binding.feedbackBottomArea.setVisible()
                binding.feedbackBottomArea.bindFeedback(it, lLMFeedbackAreaAction)
            }
            // When feedback exists, the divider margin becomes 8dp only if the divider is shown.
            // Otherwise it keeps whatever margin it had.
            if (data.isShowDivider) {
                (binding.divider.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = 8.dpToPixels(context)
                    binding.divider.layoutParams = params
                }
            }
        } ?: run {
            // With no feedback, both feedback areas are hidden and the divider gets a 16dp top
            // margin.
            binding.feedbackArea.setGone()
            binding.feedbackBottomArea.setGone()
            (binding.divider.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin = 16.dpToPixels(context)
                binding.divider.layoutParams = params
            }
        }

        if (data.isShowDivider) {
            binding.divider.setVisible()
        } else {
            binding.divider.setGone()
        }

        // The root background comes from style.background. A missing style or an empty value gives
        // transparent.
        binding.root.setBackgroundColor(data.style?.background.parseColor())
        // Logs are sent before the check below, so exposure is reported even when the view then
        // hides itself.
        ComponentLogFacade.sendExposureLogs(data.logging)

        // If binding left the contents layout not visible, the whole view is hidden, overriding
        // the setVisible call above.
        if (binding.contentsLayout.visibility != View.VISIBLE) {
            setGone()
        }
    }
}
