/*
 * Renders one review row from an LLMKeywordVO by showing a rich-text summary and a feedback area.
 * Each part is hidden when its data is missing. Every bind sets visibility in both branches, so a
 * reused holder never keeps the previous item's state.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder

import android.view.View
import android.widget.TextView
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.LLMKeywordVO
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaView
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder
import com.telvilia.mobile.rds.extension.disableFontPadding
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ReviewLLMSummaryItemViewHolder(itemView: View) :
    ReviewHeaderViewHolder<View, LLMKeywordVO>(itemView) {

    private val summaryText: TextView = itemView.findViewById(R.id.llm_summary_text)
    private val feedbackAreaView: LLMFeedbackAreaView = itemView.findViewById(R.id.llm_feedback_area)

    /**
     * The Lazy wrapper itself is handed to the feedback area, so the action is not resolved in
     * this class.
     */
    private val action: Lazy<LLMFeedbackAreaAction> by lazyInject()

    /**
     * This holder supplies no view controller.
     */
    override fun getViewController(): Nothing? = null

    override fun bindData(data: LLMKeywordVO) {
        val summary = data.llmFeedbackItemSummaryText
        // Null and "" both hide the text, but a whitespace-only summary is still shown.
        if (!summary.isNullOrEmpty()) {
            summaryText.disableFontPadding()
            summaryText.renderRichTextWithFlag(data.llmFeedbackItemSummaryText)
            summaryText.setVisible()
        } else {
            summaryText.setGone()
        }

        // A null feedbackArea skips the let block and the elvis branch hides the view.
        data.feedbackArea?.let {
            feedbackAreaView.bindFeedback(it, action, "V3")
            feedbackAreaView.setVisible()
        } ?: feedbackAreaView.setGone()
    }
}
