/*
 * Lays out one survey row with a question text, an answer text and a donut progress indicator. The
 * layout is inflated in init, which also fixes the donut stroke at 5dp and the row's minimum width
 * at 150dp, both converted to rounded pixels. The public setters only forward to the child views:
 * colours and progress go to the donut, and rich text goes to the two text views. They can be
 * called in any order.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class RecentSurveySummaryItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val questionTextView: TextView
    private val answerTextView: TextView
    private val donutProgressView: DonutProgressView

    init {
        orientation = HORIZONTAL
        gravity = android.view.Gravity.CENTER_VERTICAL
        inflate(context, R.layout.recent_survey_summary_item_view, this)
        questionTextView = findViewById<TextView>(R.id.recent_survey_question_text)
        answerTextView = findViewById<TextView>(R.id.recent_survey_answer_text)
        // The stroke width is set once here, so every instance draws the same ring thickness no
        // matter what colours or progress are set later.
        donutProgressView = findViewById<DonutProgressView>(R.id.donut_progress_view).apply {
            setStrokeWidth(dpToPxRounded(context, STROKE_WIDTH_DP))
        }
        minimumWidth = dpToPxRounded(context, MIN_WIDTH_DP)
    }

    fun setColors(barColor: Int, trackColor: Int) {
        donutProgressView.setBarColor(barColor)
        donutProgressView.setTrackColor(trackColor)
    }

    /**
     * The rich-text list is passed through unchanged, including null, for renderRichText to
     * handle.
     */
    fun setAnswerText(texts: List<RichTextItemVO<*>>?) = answerTextView.renderRichText(texts)

    /**
     * The value goes to the donut unchanged, and no clamping is done in this class.
     */
    fun setProgress(value: Int) = donutProgressView.setProgressValue(value)

    fun setQuestionText(texts: List<RichTextItemVO<*>>?) = questionTextView.renderRichText(texts)

    companion object {
        private const val MIN_WIDTH_DP = 150
        private const val STROKE_WIDTH_DP = 5
    }
}
