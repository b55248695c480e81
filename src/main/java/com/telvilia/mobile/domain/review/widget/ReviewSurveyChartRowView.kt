/*
 * A row view that shows one survey question title and adds one inflated answer chart per answer to
 * a container. bindSurvey() picks the bar style for each answer from the summary type.
 * GROUP_BY_ANSWERS uses a progress bar, and every other type, including null, uses a split bar
 * made of two weighted image views. questionColor and chartColor are read during binding, so they
 * must be set before bindSurvey(). Rows are appended without clearing the container, so each call
 * adds to what is already shown.
 */
package com.telvilia.mobile.domain.review.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryType
import com.telvilia.mobile.foundation.util.NumberUtil

class ReviewSurveyChartRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Color resource ids; changing them after bindSurvey() does not recolor rows that already
     * exist.
     */
    var questionColor = com.telvilia.mobile.domain.review.common.R.color.review_main_black
    var chartColor = com.telvilia.mobile.commonui.R.color.gray_888888
    private val bestColor = com.telvilia.mobile.commonui.R.color.blue_648af4
    private var titleView: TextView
    private var chartContainer: LinearLayout

    init {
        // inflate attaches the layout to this view, so the lookups below search this view's own
        // children.
        val root = inflate(context, R.layout.review_survey_chart_row_view, this)
        titleView = root.findViewById(R.id.review_survey_row_title)
        chartContainer = root.findViewById(R.id.review_survey_chart_container)
    }

    private fun styleGroupedBar(answer: ReviewSurveyQuestionAnswerVO, surveyPercentTextView: TextView, surveyProgressBar: ProgressBar) {
        if (answer.isGrouped) {
            // Grouped answers get the normal drawable, the highlight color and bold text; others
            // get the gray drawable. The rating is used directly as the progress value.
            surveyProgressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_servey_chart_answer_normal)
            surveyPercentTextView.setTextColor(WidgetUtil.getColor(resources, R.color.review_survey_progress_color))
            surveyPercentTextView.typeface = Typeface.DEFAULT_BOLD
        } else {
            surveyProgressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_servey_chart_answer_gray)
        }
        surveyProgressBar.progress = answer.rating
    }

    private fun styleSplitBar(answer: ReviewSurveyQuestionAnswerVO, surveyPercentTextView: TextView, filledBar: ImageView, emptyBar: ImageView) {
        // The best answer uses bestColor for both the bar and bold percent text; the rest use
        // chartColor.
        if (answer.isBest) {
            filledBar.setBackgroundColor(WidgetUtil.getColor(resources, bestColor))
            surveyPercentTextView.setTextColor(WidgetUtil.getColor(resources, bestColor))
            surveyPercentTextView.typeface = Typeface.DEFAULT_BOLD
        } else {
            filledBar.setBackgroundColor(WidgetUtil.getColor(resources, chartColor))
        }
        // The weights add up to 100: for rating 30 the filled bar gets weight 70 and the empty bar
        // 30.
        val filledBarParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (100 - answer.rating).toFloat())
        val emptyBarParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, answer.rating.toFloat())
        filledBar.layoutParams = filledBarParam
        emptyBar.layoutParams = emptyBarParam
    }

    fun bindSurvey(type: ReviewSurveySummaryType?, surveyQuestion: String, answers: List<ReviewSurveyQuestionAnswerVO>?) {
        // A null or empty list leaves the view unchanged, including the title.
        if (answers == null || answers.isEmpty()) return
        titleView.text = surveyQuestion
        titleView.setTextColor(WidgetUtil.getColor(resources, questionColor))
        for (answer in answers) {
            // Inflated unattached, so the layout params come from this parent; the row is added to
            // chartContainer at the end of the loop.
            val answerView = LayoutInflater.from(context).inflate(R.layout.review_survey_answer_chart_view, this, false)
            val surveyAnswerTextView = answerView.findViewById<TextView>(R.id.review_survey_answer_text)
            surveyAnswerTextView.text = answer.answer
            val surveyPercentTextView = answerView.findViewById<TextView>(R.id.review_survey_percent_text)
            // The rating is formatted by NumberUtil, then inserted into the helpful_rate_percent
            // string.
            surveyPercentTextView.text = String.format(resources.getString(R.string.helpful_rate_percent), NumberUtil.format(answer.rating))
            val surveyBar = answerView.findViewById<View>(R.id.survey_bar)
            val surveyProgressBar = answerView.findViewById<ProgressBar>(R.id.review_survey_answer_progress)
            if (type === ReviewSurveySummaryType.GROUP_BY_ANSWERS) {
                // hide the split bar and show the progress bar
                surveyBar.visibility = INVISIBLE
                surveyProgressBar.visibility = View.VISIBLE
                styleGroupedBar(answer, surveyPercentTextView, surveyProgressBar)
            } else {
                // default: show the split bar
                surveyBar.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the unused bar's space, so rows of both types
                // keep the same layout size.
                surveyProgressBar.visibility = INVISIBLE
                val surveyFilledBar = answerView.findViewById<ImageView>(R.id.survey_filled_bar)
                val surveyEmptyBar = answerView.findViewById<ImageView>(R.id.survey_empty_bar)
                styleSplitBar(answer, surveyPercentTextView, surveyFilledBar, surveyEmptyBar)
            }
            chartContainer.addView(answerView)
        }
    }
}
