/*
 * Shows one survey answer as a label text, a percentage text and a RatingBar filled to the
 * answer's percentage. bindAnswer first sets plain text, color and 12 sp size on both texts. It
 * then replaces either text with a spannable built from its expression when one is present. The
 * winning answer uses the winner color for the percentage text and the bar fill; other answers
 * take their bar colors parsed from the answer.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.specs

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyAnswer
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.SpcesRatingBarLayoutBinding

class SpecsRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding = SpcesRatingBarLayoutBinding.inflate(LayoutInflater.from(context), this)
    private val defaultTextColor: Int =
        ContextCompat.getColor(context, R.color.rds_bluegray_800)
    private val winnerColor: Int =
        ContextCompat.getColor(context, R.color.rds_blue_600)

    init {
        gravity = Gravity.CENTER_VERTICAL
    }

    fun bindAnswer(surveyAnswer: ProductReviewSurveyAnswer) {
        with(binding.answerText) {
            // The plain answer text is set before the expression check, so a non-null expression
            // replaces only the text, while the color and size set here stay as the base style.
            text = surveyAnswer.answer
            setTextColor(defaultTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            surveyAnswer.answerExpression?.let {
                text = SpannedUtil.buildSpannableList(context, it)
            }
        }

        with(binding.percentageText) {
            text = surveyAnswer.percentageString

            // Only the winner's percentage text is highlighted; the answer text always uses the
            // default color.
            setTextColor(if (surveyAnswer.isWinner) winnerColor else defaultTextColor)

            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            surveyAnswer.percentageStringExpression?.let {
                text = SpannedUtil.buildSpannableList(context, it)
            }
        }

        // For a winner, the answer's filledColor is not used; emptyColor is always parsed from the
        // answer. percentage becomes RatingBar's fraction, which is multiplied by the width, so a
        // value of 0.4 fills 40 percent of the bar.
        binding.ratingBar.setValues(
            filledColor =
            if (surveyAnswer.isWinner) winnerColor
            else WidgetUtil.parseColor(surveyAnswer.filledColor),
            emptyColor = WidgetUtil.parseColor(surveyAnswer.emptyColor),
            fraction = surveyAnswer.percentage.toFloat()
        )
    }
}
