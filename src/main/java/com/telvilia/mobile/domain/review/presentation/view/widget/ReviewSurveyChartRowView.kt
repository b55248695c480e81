/*
 * Renders one survey question as a title followed by one inflated row per answer. Each row shows
 * the answer text, a formatted percentage, and either a progress bar or a pair of weight-sized bar
 * views. bindSurvey drives the flow: it first calls applyTheme, which can change text size,
 * spacing and the three colour resource ids, and then fills the title and builds the rows. Bar
 * styling goes to applyProgressStyle for GROUP_BY_ANSWERS and to applyBarStyle for every other
 * type.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.review.common.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryType
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.commonui.R as CommonUiR
import com.telvilia.mobile.domain.review.R as ReviewR

class ReviewSurveyChartRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * These hold colour resource ids, not resolved colours. Callers may set them before
     * bindSurvey, but an RLUX theme overwrites them in applyTheme.
     */
    var questionColor = R.color.review_main_black
    var chartColor = CommonUiR.color.gray_888888
    private var highlightColor = CommonUiR.color.blue_648af4
    private lateinit var titleView: TextView
    private lateinit var answerContainer: LinearLayout

    /**
     * Both views come from the freshly inflated layout, so the lateinit fields are set before any
     * bind or theme call reads them.
     */
    init {
        View.inflate(context, ReviewR.layout.review_survey_chart_row_view, this)
        titleView = findViewById(ReviewR.id.review_survey_row_title)
        answerContainer = findViewById(ReviewR.id.review_survey_chart_container)
    }

    private fun applyProgressStyle(vo: ReviewSurveyQuestionAnswerVO, percentText: TextView, progress: ProgressBar) {
        // Grouped answers get the normal drawable and a coloured, bold percentage. Other answers
        // only get the gray drawable and keep the percentage's inflated style.
        if (vo.isGrouped) {
            progress.progressDrawable = ContextCompat.getDrawable(context, ReviewR.drawable.progress_servey_chart_answer_normal)
            percentText.setTextColor(WidgetUtil.getColorCompat(resources, ReviewR.color.review_survey_progress_color))
            percentText.typeface = Typeface.DEFAULT_BOLD
        } else {
            progress.progressDrawable = ContextCompat.getDrawable(context, ReviewR.drawable.progress_servey_chart_answer_gray)
        }
        // ProgressBar clamps rating to its own range, so values outside it show as an empty or
        // full bar.
        progress.progress = vo.rating
    }

    private fun applyBarStyle(vo: ReviewSurveyQuestionAnswerVO, percentText: TextView, filledBar: ImageView, spaceBar: ImageView) {
        // Only the best answer gets highlightColor on both bar and text. The rest use chartColor
        // for the bar and leave the percentage as inflated.
        if (vo.isBest) {
            filledBar.setBackgroundColor(WidgetUtil.getColorCompat(resources, highlightColor))
            percentText.setTextColor(WidgetUtil.getColorCompat(resources, highlightColor))
            percentText.typeface = Typeface.DEFAULT_BOLD
        } else {
            filledBar.setBackgroundColor(WidgetUtil.getColorCompat(resources, chartColor))
        }
        // The two views split their parent by weight: the first takes 100 minus rating and the
        // second takes rating. For example, rating 30 gives weights 70 and 30, a 70:30 split,
        // which holds only while rating stays within 0 to 100.
        filledBar.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, (100 - vo.rating).toFloat())
        spaceBar.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, vo.rating.toFloat())
    }

    fun bindSurvey(type: ReviewSurveySummaryType?, surveyQuestion: String, questionTemplates: List<RichTextTemplateVO>?, answers: List<ReviewSurveyQuestionAnswerVO>?, theme: Theme?) {
        // With no answers, the method returns before theming or setting the title, so the row
        // stays as inflated.
        if (answers.isNullOrEmpty()) {
            return
        }

        // The theme is applied first because it can replace questionColor, highlightColor and
        // chartColor, which the title and bar steps below read.
        applyTheme(theme)

        // Rich-text templates take precedence over the plain question, and questionColor is
        // applied only on the plain-text path.
        if (!questionTemplates.isNullOrEmpty()) {
            titleView.renderRichTextWithFlag(questionTemplates)
        } else {
            titleView.text = surveyQuestion
            titleView.setTextColor(WidgetUtil.getColorCompat(resources, questionColor))
        }

        for (i in 0 until answers.size) {
            val answerVO = answers[i]
            // Both answer layouts must define every view id looked up below.
            val answerView = if (theme == Theme.RLUX) {
                LayoutInflater.from(context).inflate(ReviewR.layout.review_rlux_survey_answer_chart_view, this, false)
            } else {
                LayoutInflater.from(context).inflate(ReviewR.layout.review_survey_answer_chart_view, this, false)
            }
            val answerText = answerView.findViewById<TextView>(ReviewR.id.review_survey_answer_text)
            if (answerVO.answerExpression.isNullOrEmpty()) {
                answerText.text = answerVO.answer
            } else {
                answerText.renderRichTextWithFlag(answerVO.answerExpression)
            }

            val percentText = answerView.findViewById<TextView>(ReviewR.id.review_survey_percent_text)
            percentText.text = String.format(resources.getString(ReviewR.string.helpful_rate_percent), NumberUtil.formatNumber(answerVO.rating))

            val spaceBarView = answerView.findViewById<View>(ReviewR.id.survey_bar)
            val progressView = answerView.findViewById<ProgressBar>(ReviewR.id.review_survey_answer_progress)
            // INVISIBLE rather than GONE keeps the hidden view's space in the row layout.
            if (type == ReviewSurveySummaryType.GROUP_BY_ANSWERS) {
                spaceBarView.visibility = View.INVISIBLE
                progressView.visibility = View.VISIBLE
                applyProgressStyle(answerVO, percentText, progressView)
            } else {
                spaceBarView.visibility = View.VISIBLE
                progressView.visibility = View.INVISIBLE
                val chartBarView = answerView.findViewById<ImageView>(ReviewR.id.survey_filled_bar)
                val emptyBarView = answerView.findViewById<ImageView>(ReviewR.id.survey_empty_bar)
                applyBarStyle(answerVO, percentText, chartBarView, emptyBarView)
            }
            answerContainer.addView(answerView)
        }
    }

    fun applyTheme(theme: Theme?) {
        // Only RLUX changes anything; any other theme, including null, leaves sizes, spacing and
        // colours untouched.
        if (theme == Theme.RLUX) {
            titleView.textSize = 14f
            titleView.setTypeface(null, Typeface.BOLD)
            answerContainer.dividerDrawable = ContextCompat.getDrawable(answerContainer.context, ReviewR.drawable.common_shape_spacer_4)

            // Only the top margin changes, to 8dp; start, end and bottom are carried over. The
            // params are reassigned so the container applies them, and the step is skipped if the
            // params are not margin params.
            val layoutParams = answerContainer.layoutParams as? ViewGroup.MarginLayoutParams
            if (layoutParams != null) {
                layoutParams.setMargins(
                    layoutParams.marginStart,
                    dpToPixels(8, answerContainer.context),
                    layoutParams.marginEnd,
                    (answerContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
                answerContainer.layoutParams = layoutParams
            }

            questionColor = ReviewR.color.rds_bluegray_1000
            highlightColor = ReviewR.color.rds_bluegray_1000
            chartColor = ReviewR.color.rds_bluegray_700
        }
    }
}
