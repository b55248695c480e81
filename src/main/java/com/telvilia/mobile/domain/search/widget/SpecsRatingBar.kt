/*
 * Shows one survey answer as a row: answer text, percentage text and a bar filled to that
 * percentage. A winning answer gets the blue colour on both its percentage and its bar fill, and
 * other answers use the colours the answer itself provides.
 */
package com.telvilia.mobile.domain.search.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyAnswer
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.SpcesRatingBarLayoutBinding

class SpecsRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated straight into this row.
     */
    private var binding = SpcesRatingBarLayoutBinding.inflate(LayoutInflater.from(context), this)
    private val defaultTextColor: Int
    private val winnerTextColor: Int

    init {
        gravity = Gravity.CENTER_VERTICAL
        defaultTextColor = ContextCompat.getColor(context, R.color.rds_bluegray_800)
        winnerTextColor = ContextCompat.getColor(context, R.color.rds_blue_600)
    }

    fun bind(surveyAnswer: ProductReviewSurveyAnswer) {
        binding.answerText.also {
            it.text = surveyAnswer.answer
            it.setTextColor(defaultTextColor)
            // The 12sp size is set on every bind and overrides any size from the layout.
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }

        // Percentage
        binding.percentageText.also {
            it.text = surveyAnswer.percentageString
            // Only the percentage changes colour for a winner; the answer text always stays in the
            // default colour.
            it.setTextColor(if (surveyAnswer.isWinner) winnerTextColor else defaultTextColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }

        // A winner's bar uses the fixed blue instead of its filledColor. The empty colour is
        // always parsed from the answer, and the answer's percentage is passed as the fill amount.
        binding.ratingBar.setRatio(
            if (surveyAnswer.isWinner) winnerTextColor
            else WidgetUtil.parseColor(surveyAnswer.filledColor),
            WidgetUtil.parseColor(surveyAnswer.emptyColor),
            surveyAnswer.percentage.toFloat()
        )
    }
}
