/*
 * Shows one product-spec survey question: a title line, an optional tag-styled answer line, and
 * one SpecsRatingBar per answer stacked in linearSurvey. bindQuestion fills the texts first, then
 * calls setWinnerSpec so each answer already carries its winner flag when its bar binds it. Every
 * bar gets the same LayoutParams instance, with full width and an 8dp bottom margin.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.specs

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyQuestion
import com.telvilia.mobile.commonui.rds.RdsStyleUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.databinding.ProductSpecsSurveyBinding
import com.telvilia.mobile.foundation.util.view.Dp

class SpecsSurveyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    private var binding = ProductSpecsSurveyBinding.inflate(LayoutInflater.from(context), this, true)
    private val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                setMargins(0, 0, 0, Dp.toPx(8, context))
            }

    // Marks every answer that has the highest percentage as a winner
    private fun setWinnerSpec(question: ProductReviewSurveyQuestion) {
        // Null or empty answers leave every winner flag as it is.
        if (question.answers.isNullOrEmpty()) return

        // The highest non-null percentage is found in one pass. For 40, 60, 60 the ratio ends at
        // 60, and the second and third answers become winners. If every percentage is null, the
        // ratio stays null and every answer matches it in the loop below.
        var ratio: Double? = null
        for (i in question.answers?.iterator()!!) {
            ratio = ratio ?: i.percentage
            i.percentage?.let {
                if (it > ratio!!) {
                    ratio = it
                }
            }
        }

        // Flags are only set to true here, never cleared.
        for (it in question.answers!!) {
            if (it.percentage == ratio) {
                it.winner = true
            }
        }
    }

    fun bindQuestion(surveyQuestion: ProductReviewSurveyQuestion) {
        surveyQuestion.attributedQuestion?.let { attr ->
            val valueTagStyle = attr.value?.copyTextVO()?.also {
                attr.valueTagStyle?.let { vo ->
                    it.backgroundColor = null
                    it.tagStyle = RdsStyleUtil.toTagStyle(vo).toString()
                }
            }
            val value = SpannedUtil.toSpannableFromAttribute(context, attr.name)
            var answer: SpannableStringBuilder? = null
            // The answer line appears whenever attr.value exists, because the copy is non-null
            // even without a tag style.
            valueTagStyle?.let {
                val builder = SpannableStringBuilder()
                builder.append(SpannedUtil.toSpannableFromAttribute(context, attr.value))
                SpannedUtil.applyTagStyle(context, builder, it, 0, it.text.length)
                answer = builder
            }
            binding.textProductSpec.text = value
            binding.textProductAnswer.text = answer
        } ?: kotlin.run {
            binding.textProductSpec.text = surveyQuestion.question
            binding.textProductAnswer.text = null
        }

        setWinnerSpec(surveyQuestion)
        surveyQuestion.answers?.forEach { answer ->
            SpecsRatingBar(context).apply {
                layoutParams = this@SpecsSurveyView.layoutParams
                bindAnswer(answer)
            }.run {
                binding.linearSurvey.addView(this)
            }
        }
    }

}
