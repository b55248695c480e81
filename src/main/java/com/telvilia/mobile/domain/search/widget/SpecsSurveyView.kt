/*
 * Shows one survey question with one rating bar per answer, stacked vertically. showQuestion sets
 * the question text, then flags every answer that holds the highest percentage as a winner. It
 * then creates a SpecsRatingBar for each answer and adds it to the answer container, so each bar
 * is bound with its winner state already set.
 */
package com.telvilia.mobile.domain.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyQuestion
import com.telvilia.mobile.domain.search.databinding.ProductSpecsSurveyBinding
import com.telvilia.mobile.foundation.util.view.Dp

class SpecsSurveyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the survey layout becomes this view's child
     * immediately.
     */
    private val binding = ProductSpecsSurveyBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * One params instance is shared by all answer bars, giving each an 8dp bottom gap.
     */
    private val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply { this.setMargins(0, 0, 0, Dp.dpToPx(8, context)) }

    private fun setWinnerSpec(productReviewQuestion: ProductReviewSurveyQuestion) {
        val specs = productReviewQuestion.answers
        if (specs.isNullOrEmpty()) return

        // Starts null so the first answer's percentage seeds the maximum.
        var maxPercentage: Double? = null
        specs.forEach { spec ->
            val percentage = maxPercentage
            if (percentage == null) {
                maxPercentage = spec.percentage
            } else if (spec.percentage > percentage) {
                maxPercentage = spec.percentage
            }
        }

        // Ties all win: percentages 40, 40, 20 give a maximum of 40 and flag the first two
        // answers.
        specs.forEach {
            if (it.percentage == maxPercentage) {
                it.setWinner(true)
            }
        }
    }

    fun showQuestion(surveyQuestion: ProductReviewSurveyQuestion) {
        binding.questionText.text = surveyQuestion.question
        setWinnerSpec(surveyQuestion)
        surveyQuestion.answers?.forEach {
            val specsView = SpecsRatingBar(context)
            specsView.layoutParams = layoutParams
            specsView.bind(it)
            binding.answerContainer.addView(specsView)
        }
    }
}
