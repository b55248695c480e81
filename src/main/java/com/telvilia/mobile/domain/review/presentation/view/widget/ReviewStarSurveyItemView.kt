/*
 * Shows one survey question with its average as stars and as a text label picked from a string
 * array, and lets a group of these rows share one label width. equalizeWidths measures each row's
 * label without constraints and applies the largest width to every row. It therefore gives useful
 * widths only after setData has set the label texts.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.domain.review.common.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO
import com.telvilia.mobile.domain.review.databinding.ReviewStarSurveyItemViewBinding
import com.telvilia.mobile.rds.extension.StarRatingUtil

class ReviewStarSurveyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ReviewStarSurveyItemViewBinding =
        ReviewStarSurveyItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // These are default params, used when the parent adds the row without supplying its own.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        StarRatingUtil.setupStarRating(binding.starRating)
    }

    fun getScoreTextWidth(): Int {
        // Measuring with UNSPECIFIED specs gives the label's natural text width, even before or
        // outside layout.
        binding.scoreText.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        return binding.scoreText.measuredWidth
    }

    fun setData(questionAnswer: ReviewSurveyQuestionAnswerVO) {
        binding.questionText.text = questionAnswer.name
        val scoreTexts: Array<out String> = resources.getStringArray(R.array.review_rating_index_text)
        // The average is truncated toward zero and then clamped to the array's indices. For
        // example, 3.7 becomes index 3, and any value past the last index maps to the last entry.
        val scoreIndex = questionAnswer.average.toInt().coerceIn(0 until scoreTexts.size)
        val scoreText: String = scoreTexts[scoreIndex]
        binding.starRating.setRating(questionAnswer.average)
        binding.scoreText.text = scoreText
    }

    fun setWidth(width: Int) {
        // Does nothing when the label has no layout params yet.
        binding.scoreText.layoutParams?.apply {
            this.width = width
            binding.scoreText.layoutParams = this
        }
    }

    companion object {

        fun equalizeWidths(views: List<ReviewStarSurveyItemView>) {
            if (views.isEmpty()) return

            val maxWidth = views.maxOfOrNull { it.getScoreTextWidth() } ?: return

            // A largest width of 0, for example when every label is empty, leaves all widths
            // unchanged.
            if (maxWidth > 0) {
                views.forEach { it.setWidth(maxWidth) }
            }
        }
    }
}
