/*
 * Builds a survey question title with one progress-bar row per answer, using a fixed title style
 * instead of a theme. The init block styles the title and sets the answer container's top margin,
 * then bindAnswers fills the title and inflates a row for each answer. The public style field
 * picks the bar height, the answer text width and which of the two progress helpers runs, so it
 * must be set before bindAnswers.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewStyle
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getColorSafely

class ReviewSurveyChartRowViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Style is read per row while bindAnswers runs; changing it later does not restyle rows
     * already added.
     */
    var style = ReviewStyle.NON_GRAPH_STYLE_TYPE
    private lateinit var titleView: TextView
    private lateinit var answerContainer: LinearLayout

    /**
     * Title size, weight and colour are fixed here once; bindAnswers only changes the title's
     * text.
     */
    init {
        View.inflate(context, R.layout.review_survey_chart_row_view, this)
        titleView = findViewById(R.id.review_survey_row_title)
        titleView.textSize = 18f
        titleView.typeface = Typeface.DEFAULT_BOLD
        titleView.setTextColor(getColorSafely(context, R.color.black_212b36))
        answerContainer = findViewById(R.id.review_survey_chart_container)
        (answerContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPixels(8, context)
    }

    private fun applyAnswerProgressStyle(vo: ReviewSurveyQuestionAnswerVO, percentText: TextView, progress: ProgressBar) {
        // Grouped or best answers both get the highlighted drawable and a bold percentage. Other
        // answers get the gray drawable and keep the inflated text style.
        if (vo.isGrouped || vo.isBest) {
            progress.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_servey_chart_answer_normal_b)
            percentText.typeface = Typeface.DEFAULT_BOLD
        } else {
            progress.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_servey_chart_answer_gray_b)
        }
        progress.progress = vo.rating
    }

    /**
     * Same rules as applyAnswerProgressStyle, but with the _c drawable pair used for the graph
     * style.
     */
    private fun applyAnswerProgressAltStyle(vo: ReviewSurveyQuestionAnswerVO, percentText: TextView, progress: ProgressBar) {
        if (vo.isGrouped || vo.isBest) {
            progress.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_servey_chart_answer_normal_c)
            percentText.typeface = Typeface.DEFAULT_BOLD
        } else {
            progress.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_servey_chart_answer_gray_c)
        }
        progress.progress = vo.rating
    }

    fun bindAnswers(surveyQuestion: String, questionTemplates: List<RichTextTemplateVO>?, answers: List<ReviewSurveyQuestionAnswerVO>?) {
        // With no answers nothing is touched, so the title keeps its inflated text.
        if (answers.isNullOrEmpty()) {
            return
        }

        // Templates take precedence over the plain question text; the title colour stays as set in
        // init.
        if (!questionTemplates.isNullOrEmpty()) {
            titleView.renderRichTextWithFlag(questionTemplates)
        } else {
            titleView.text = surveyQuestion
        }

        for (i in 0 until answers.size) {
            val answerVO = answers[i]
            val answerView = LayoutInflater.from(context).inflate(R.layout.review_survey_answer_chart_view_new, this, false)
            val answerText = answerView.findViewById<TextView>(R.id.review_survey_answer_text)
            if (answerVO.answerExpression.isNullOrEmpty()) {
                answerText.text = answerVO.answer
            } else {
                answerText.renderRichTextWithFlag(answerVO.answerExpression)
            }

            val percentText = answerView.findViewById<TextView>(R.id.review_survey_percent_text)
            percentText.text = String.format(resources.getString(R.string.helpful_rate_percent), NumberUtil.formatNumber(answerVO.rating))

            val progressView = answerView.findViewById<ProgressBar>(R.id.review_survey_answer_progress)
            // Sizes go into the row's params before addView, so they apply when the row is laid
            // out. If style matches neither value, the row keeps its XML sizes and no drawable or
            // progress is set.
            if (style == ReviewStyle.NON_GRAPH_STYLE_TYPE) {
                progressView.layoutParams.height = dpToPixels(10, context)
                answerText.layoutParams.width = dpToPixels(150, context)
                applyAnswerProgressStyle(answerVO, percentText, progressView)
            } else if (style == ReviewStyle.GRAPH_STYLE_TYPE) {
                progressView.layoutParams.height = dpToPixels(7, context)
                answerText.layoutParams.width = dpToPixels(130, context)
                applyAnswerProgressAltStyle(answerVO, percentText, progressView)
            }

            // Each row is appended after any views already in the container.
            answerContainer.addView(answerView)
        }
    }
}
