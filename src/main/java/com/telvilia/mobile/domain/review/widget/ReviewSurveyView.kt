/*
 * Renders a review survey summary into a collapsible layout and logs each fold toggle with
 * productId and target. bind clears and refills two containers: best answers and rating summaries
 * go into bestAnswerContainer, and one chart row per survey question goes into chartContainer. The
 * click listener on expandLayout switches between expand and collapse, which share state only
 * through contentLayout's visibility. bind does not reset that fold state, so a rebound view keeps
 * whatever expanded or collapsed state it had.
 */
package com.telvilia.mobile.domain.review.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.review.Expandable
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyDescriptionVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewProductReviewListLogInteractor
import com.telvilia.mobile.foundation.util.CollectionUtil

class ReviewSurveyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Expandable {

    /**
     * Both colors are resource ids, not resolved ARGB values, and are passed unchanged to every
     * chart row.
     */
    private val chartColor: Int = R.color.gray_888888
    private val questionColor: Int = android.R.color.black
    private var chartContainer: ViewGroup
    private var bestAnswerContainer: ViewGroup
    private var expandText: TextView
    private var expandArrow: ImageView
    private var contentLayout: ViewGroup
    private var expandLayout: ViewGroup

    // 로그 관련
    var productId: String? = null
    /**
     * Only used as an argument to the fold-click log call, together with productId.
     */
    var target: ReviewConstants.ReviewTarget? = null

    init {
        LayoutInflater.from(context).inflate(com.telvilia.mobile.domain.review.R.layout.review_survey_view, this, true)
        chartContainer = findViewById(com.telvilia.mobile.domain.review.R.id.review_survey_content)
        bestAnswerContainer = findViewById(com.telvilia.mobile.domain.review.R.id.best_answer_container)
        expandText = findViewById(com.telvilia.mobile.domain.review.R.id.expand_review_survey_text)
        expandArrow = findViewById(com.telvilia.mobile.domain.review.R.id.expand_review_survey_arrow)
        contentLayout = findViewById(com.telvilia.mobile.domain.review.R.id.review_survey_content_layout)
        expandLayout = findViewById(com.telvilia.mobile.domain.review.R.id.expand_review_survey_layout)
        // The log call runs after the toggle, so contentLayout.isShown reports the new state
        // rather than the one that was clicked.
        expandLayout.setOnClickListener {
            if (contentLayout.isShown) {
                collapse()
            } else {
                expand()
            }
            ReviewProductReviewListLogInteractor.logSurveySummaryFoldClick(productId, contentLayout.isShown, target)
        }
    }

    /**
     * For GROUP_BY_ANSWERS each description becomes a progress view. Any other type, including
     * null, builds a BestReviewSurveyView that also takes the percent flag. A null list adds
     * nothing.
     */
    private fun addBestAnswers(
        type: ReviewSurveySummaryType?, surveyDescriptions: List<ReviewSurveyDescriptionVO>?,
        isShowSummaryPercent: Boolean
    ) {
        surveyDescriptions?.forEach {
            if (type == ReviewSurveySummaryType.GROUP_BY_ANSWERS) {
                val answerView = BestReviewProgressView(context)
                answerView.setData(it)
                bestAnswerContainer.addView(answerView)
            } else {
                bestAnswerContainer.addView(BestReviewSurveyView(context, it, isShowSummaryPercent))
            }
        }
    }

    /**
     * Each rating question becomes one summary view appended to bestAnswerContainer, so these
     * appear after the best answers added earlier in bind.
     */
    private fun addRatingSummaries(reviewSurveyQuestionAnswerList: List<ReviewSurveyQuestionAnswerVO>?) {
        reviewSurveyQuestionAnswerList?.forEach {
            bestAnswerContainer.addView(ReviewRatingSurveySummaryView(context, it))
        }
    }

    private fun addChartRow(type: ReviewSurveySummaryType?, question: ReviewSurveyQuestionVO, questionColor: Int, chartColor: Int) {
            val view = ReviewSurveyChartRowView(context)
            view.questionColor = questionColor
            view.chartColor = chartColor

            // A question with a null name is bound with an empty string.
            view.bindSurvey(type, question.name ?: "", question.answers)
            chartContainer.addView(view)
    }

    override fun expand() {
        // The guard makes repeated calls do nothing. The arrow is turned 180 degrees and the label
        // changes to the fold text.
        if (contentLayout.visibility != View.VISIBLE) {
            contentLayout.visibility = View.VISIBLE
            expandText.text = resources.getString(com.telvilia.mobile.domain.review.R.string.fold)
            expandArrow.rotation = 180f
        }
    }

    override fun collapse() {
        // GONE rather than INVISIBLE, so the collapsed content takes no layout space.
        if (contentLayout.visibility == View.VISIBLE) {
            contentLayout.visibility = View.GONE
            expandText.text = resources.getString(com.telvilia.mobile.domain.review.R.string.see_details)
            expandArrow.rotation = 0f
        }
    }

    fun bind(surveySummary: ReviewSurveySummaryVO?) {
        // A null summary leaves the previous content and visibility untouched.
        if (surveySummary == null) {
            return
        }

        // The view is hidden first, and both containers are emptied so that binding again does not
        // duplicate rows.
        this.visibility = View.GONE
        bestAnswerContainer.removeAllViews()
        chartContainer.removeAllViews()

        addBestAnswers(
                surveySummary.type,
                surveySummary.descriptions,
                surveySummary.isShowSummaryPercent ?: true
        )

        surveySummary.surveySummaryQuestions?.forEach {
            addChartRow(surveySummary.type, it, questionColor, chartColor)
        }

        if(CollectionUtil.isNotEmpty(surveySummary.ratingQuestions)) {
            addRatingSummaries(surveySummary.ratingQuestions)
        }

        // True when the question list is null or empty. With no questions and two rating
        // questions, the view gets true and expandLayout gets false. With both lists empty, the
        // view itself gets false.
        val impressesReadySummary = surveySummary.surveySummaryQuestions?.isNullOrEmpty() ?: true
        WidgetUtil.setVisible(this, !(impressesReadySummary && surveySummary.ratingQuestions.isNullOrEmpty()))
        WidgetUtil.setVisible(expandLayout, !impressesReadySummary)
    }
}
