/*
 * Shows one survey row with a question, an answer and, for contributors only, a helpful-rate
 * percentage. The layout is inflated directly into this horizontal, vertically centered
 * LinearLayout. Each bindSurvey call rewrites all three texts.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyDescriptionVO
import com.telvilia.mobile.domain.review.databinding.ReviewRluxBestSurveyViewBinding
import com.telvilia.mobile.foundation.util.NumberUtil

class RluxBestReviewSurveyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: ReviewRluxBestSurveyViewBinding

    init {
        // Passing this as the parent attaches the inflated views directly to this layout.
        binding = ReviewRluxBestSurveyViewBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }
    fun bindSurvey(reviewSurveyDescriptionVO: ReviewSurveyDescriptionVO, isContributor: Boolean) {
        binding.bestSurveyQuestionText.setText(reviewSurveyDescriptionVO.question)
        binding.bestSurveyAnswerText.setText(reviewSurveyDescriptionVO.answer)

        // For contributors, the rating is run through NumberUtil.formatNumber and placed into the
        // helpful_rate_percent string.
        if(isContributor) {
            binding.bestSurveyPercentText.setVisibility(View.VISIBLE)
            binding.bestSurveyPercentText.setText(String.format(
                resources.getString(R.string.helpful_rate_percent),
                NumberUtil.formatNumber(reviewSurveyDescriptionVO.rating)
            ))
        } else {
            // GONE rather than INVISIBLE, so the row reserves no space for the hidden percent.
            binding.bestSurveyPercentText.setVisibility(View.GONE)
        }
    }
}
