/*
 * A RelativeLayout that inflates the review survey layout and rebuilds its rows on each bind. Each
 * bind clears both containers, then adds description rows, a chart row per question and rating
 * rows. It then sets the visibility of itself, the header, the expand control and the dividers.
 * The expand control switches detailsLayout between VISIBLE and GONE through expand() and fold(),
 * reports the new state through onExpandChanged and logs the click. A bind sets hasContent, which
 * setExpandLayoutVisible reads, so that call only gives a meaningful result after a bind.
 * applyTheme restyles the view only for RLUX.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R as CommonUiR
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ExpandButtonStyle
import com.telvilia.mobile.domain.review.common.model.dto.ReviewStyle
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyDescriptionVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewProductReviewListLogInteractor
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class ReviewSurveyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Expandable {
    /**
     * Passed to the fold-click log, together with productId.
     */
    var target: ReviewConstants.ReviewTarget? = null
    /**
     * Set from outside, and overwritten during bind by each survey question in turn, so the last
     * question's value is the one that gets logged.
     */
    var productId: String? = null
    /**
     * Called only from the expand-control click (true after expand, false after fold); calling
     * expand() or fold() directly does not invoke it.
     */
    var onExpandChanged: ((Boolean) -> Unit)? = null
    /**
     * True when the latest bind outside the one-row branch had at least one survey question; a
     * one-row bind leaves the previous value in place.
     */
    private var hasContent = false

    /**
     * Built on the first click, from the Hilt entry point of the application.
     */
    private val reviewListLogInteractor: ReviewProductReviewListLogInteractor by lazy { createLogInteractor(this) }

    /**
     * Default colour resources passed to legacy chart rows in addChartRow.
     */
    private val chartColor = CommonUiR.color.gray_888888
    private val questionColor = android.R.color.black
    private lateinit var contentContainer: ViewGroup
    private lateinit var headerTitle: TextView
    private lateinit var answerContainer: LinearLayout
    private lateinit var expandText: TextView
    private lateinit var expandArrow: ImageView
    private lateinit var detailsLayout: ViewGroup
    private lateinit var oldDivider: View
    private lateinit var rdsDivider: View
    private lateinit var expandLayout: ViewGroup

    init {
        // Attaches the inflated children to this view, so the findViewById lookups below must come
        // after this call.
        LayoutInflater.from(context).inflate(R.layout.review_survey_view, this, true)
        contentContainer = findViewById(R.id.review_survey_content)
        headerTitle = findViewById(R.id.best_answer_header)
        answerContainer = findViewById(R.id.best_answer_container)
        expandText = findViewById(R.id.expand_review_survey_text)
        expandArrow = findViewById(R.id.expand_review_survey_arrow)
        detailsLayout = findViewById(R.id.review_survey_content_layout)
        oldDivider = findViewById(R.id.old_divider)
        rdsDivider = findViewById(R.id.rds_divider)
        expandLayout = findViewById(R.id.expand_review_survey_layout)

        // Uses isShown, which is also false when this view or an ancestor is hidden; in that case
        // a click expands.
        ClickHookDispatcher.setOnClickListener(expandLayout) {
            if (detailsLayout.isShown) {
                fold()
                onExpandChanged?.invoke(false)
            } else {
                expand()
                onExpandChanged?.invoke(true)
            }
            // isShown is read after the toggle, so the log records the new state.
            reviewListLogInteractor.logSurveySummaryFoldClick(productId, detailsLayout.isShown, target)
        }
    }

    /**
     * Adds one row per description: GROUP_BY_ANSWERS gives a progress row, otherwise RLUX gives
     * the Rlux row and any other theme gives the default row. A null list returns before the title
     * alignment is scheduled, while an empty list still schedules it.
     */
    private fun addDescriptionViews(
        type: ReviewSurveySummaryType?,
        descriptions: List<ReviewSurveyDescriptionVO>?,
        isShowSummaryPercent: Boolean,
        theme: Theme?,
        style: ReviewStyle?
    ) {
        if (descriptions == null) return
        descriptions.forEach {
            if (type == ReviewSurveySummaryType.GROUP_BY_ANSWERS) {
                answerContainer.addView(
                    BestReviewProgressView(context, style).apply {
                        setData(it)
                    }
                )
            } else {
                if(theme == Theme.RLUX){
                    val rluxBestReviewSurveyView = RluxBestReviewSurveyView(context).apply {
                        bindSurvey(it, isShowSummaryPercent)
                    }
                    answerContainer.addView(rluxBestReviewSurveyView)
                } else {
                    answerContainer.addView(
                        BestReviewSurveyView(
                            context,
                            it,
                            isShowSummaryPercent,
                            style
                        )
                    )
                }
            }
        }
        // Runs after all rows exist, so the alignment sees every title.
        postAlignTitles(style, type)
    }

    /**
     * Null-safe: a null list adds nothing.
     */
    private fun addRatingViews(ratingQuestions: List<ReviewSurveyQuestionAnswerVO>?) {
        ratingQuestions?.forEach {
            answerContainer.addView(ReviewRatingSurveySummaryView(context, it))
        }
    }

    /**
     * Legacy chart row for styles other than the two graph styles; a null question name is shown
     * as an empty string.
     */
    private fun addChartRow(
        type: ReviewSurveySummaryType?,
        question: ReviewSurveyQuestionVO,
        @ColorRes questionColor: Int,
        @ColorRes chartColor: Int,
        theme: Theme?
    ) {
        val chartRowView = ReviewSurveyChartRowView(context).apply {
            this.questionColor = questionColor
            this.chartColor = chartColor
        }
        chartRowView.bindSurvey(
            type,
            question.name.orEmpty(),
            question.nameExpression,
            question.answers,
            theme
        )
        contentContainer.addView(chartRowView)
    }

    /**
     * Chart row for NON_GRAPH_STYLE_TYPE and GRAPH_STYLE_TYPE, styled by the given ReviewStyle.
     */
    private fun addChartRowNew(
        question: ReviewSurveyQuestionVO,
        style: ReviewStyle?
    ) {
        val chartRowView = ReviewSurveyChartRowViewNew(context).apply {
            this.style = style
        }
        chartRowView.bindAnswers(
            question.name.orEmpty(),
            question.nameExpression,
            question.answers
        )
        contentContainer.addView(chartRowView)
    }

    /**
     * Applies only to the two graph styles. The title id must match the row type that
     * addDescriptionViews created for the same summary type.
     */
    private fun postAlignTitles(style: ReviewStyle?, type: ReviewSurveySummaryType?) {
        if(style != ReviewStyle.NON_GRAPH_STYLE_TYPE && style != ReviewStyle.GRAPH_STYLE_TYPE) return
        val titleViewId = if (ReviewSurveySummaryType.GROUP_BY_ANSWERS == type) {
            R.id.review_survey_title
        } else {
            R.id.best_survey_question_text
        }
        // Posted so that it runs after the current bind returns, once the rows have had a chance
        // to be measured.
        answerContainer.post{
            alignTitleWidths(this, titleViewId)
        }
    }

    // Widens every title in the answer container to the widest measured one
    private fun alignTitleWidths(self: ReviewSurveyView, titleResId: Int) {
        // Example: measured title widths of 80, 120 and 95 give a maximum of 120, so the 80 and 95
        // titles are set to 120. Rows without that title id are skipped.
        var maxWidth = 0
        for (view in self.answerContainer.children) {
            val textView = view.findViewById<TextView>(titleResId) ?: continue
            if (textView.measuredWidth > maxWidth) {
                maxWidth = textView.measuredWidth
            }
        }
        for (view in self.answerContainer.children) {
            val progressView = view.findViewById<TextView>(titleResId) ?: continue
            // Compares against the layout-param width, not the measured width. WRAP_CONTENT and
            // MATCH_PARENT are negative values, so those titles always get the fixed maximum
            // width.
            if (progressView.layoutParams.width < maxWidth) {
                progressView.layoutParams.width = maxWidth
                progressView.requestLayout()
            }
        }
    }

    /**
     * Pulls referrerStore from the application-level CommonModuleEntryPoint.
     */
    private fun createLogInteractor(view: View): ReviewProductReviewListLogInteractor {
        val moduleEntryPoint = EntryPointAccessors.fromApplication(view.context, CommonModuleEntryPoint::class.java)
        return ReviewProductReviewListLogInteractor(moduleEntryPoint.referrerStore)
    }

    /**
     * No-op when already visible. Otherwise shows the details, switches the label to "fold" and
     * flips the arrow by 180 degrees.
     */
    override fun expand() {
        if (detailsLayout.visibility != View.VISIBLE) {
            detailsLayout.visibility = View.VISIBLE
            expandText.text = resources.getString(R.string.fold)
            expandArrow.rotation = 180f
        }
    }

    /**
     * No-op unless visible. Otherwise hides the details, sets the "see details" label and resets
     * the arrow rotation.
     */
    override fun fold() {
        if (detailsLayout.visibility == View.VISIBLE) {
            detailsLayout.visibility = View.GONE
            expandText.text = resources.getString(R.string.see_details)
            expandArrow.rotation = 0f
        }
    }

    /**
     * Both conditions must hold. For example, visible = true after a bind with no questions still
     * leaves the expand control gone.
     */
    fun setExpandLayoutVisible(visible: Boolean) {
        WidgetUtil.setVisibleOrGone(expandLayout, visible and hasContent)
    }

    /**
     * Binds without a theme, so description and chart rows use their non-RLUX variants.
     */
    fun bind(viewData: ReviewSurveySummaryVO?, summaryVO: ReviewSummaryVO?) {
        bindWithTheme(viewData, summaryVO)
    }

    /**
     * A null viewData returns at once and leaves the previous content and visibility untouched.
     */
    public fun bindWithTheme(
        viewData: ReviewSurveySummaryVO?,
        summaryVO: ReviewSummaryVO? = null,
        dtoTheme : Theme? = null
    ) {
        viewData ?: return
        // Hidden while rebuilding. It becomes visible again only if there are survey or rating
        // questions, so descriptions alone keep it gone.
        visibility = View.GONE
        // Clearing both containers stops repeated binds from stacking rows; the percent flag below
        // defaults to true when it is null.
        answerContainer.removeAllViews()
        contentContainer.removeAllViews()

        addDescriptionViews(
            viewData.type,
            viewData.descriptions,
            viewData.isShowSummaryPercent ?: true,
            dtoTheme,
            viewData.style,
        )

        val questions = viewData.surveySummaryQuestions
        questions?.forEach {
            // Example: with questions for products 1 and 2, productId ends as "2".
            productId = it.productId.toString()

            // The same two-style check as postAlignTitles picks the new or legacy chart row.
            if(viewData.style == ReviewStyle.NON_GRAPH_STYLE_TYPE || viewData.style == ReviewStyle.GRAPH_STYLE_TYPE) {
                addChartRowNew(it, viewData.style)
            } else {
                addChartRow(viewData.type, it, questionColor, chartColor, dtoTheme)
            }
        }

        if (CollectionUtil.isNotEmpty(viewData.ratingQuestions)) {
            addRatingViews(viewData.ratingQuestions)
        }

        WidgetUtil.setVisibleOrGone(this, !questions.isNullOrEmpty() || !viewData.ratingQuestions.isNullOrEmpty())

        // A null or empty header hides the title; otherwise it is rendered as rich text.
        if (viewData.headerTitle.isNullOrEmpty()) {
            headerTitle.visibility = View.GONE
        } else {
            headerTitle.visibility = View.VISIBLE
            headerTitle.renderRichTextWithFlag(viewData.headerTitle)
        }

        // The DTO carries the button type as a string, so it is compared with the enum's string
        // form. The one-row type hides the expand control and leaves hasContent unchanged.
        if (summaryVO?.expandButtonType == ExpandButtonStyle.ONE_ROW_TEXT_BUTTON.toString()) {
            expandLayout.visibility = View.GONE
        } else {
            // Rating questions alone do not count as content for the expand control.
            hasContent = !questions.isNullOrEmpty()
            WidgetUtil.setVisibleOrGone(
                expandLayout,
                hasContent
            )
        }

        // Exactly one of the two dividers is visible after each bind.
        if (viewData.useRDSDivider) {
            oldDivider.setGone()
            rdsDivider.setVisible()
        } else {
            oldDivider.setVisible()
            rdsDivider.setGone()
        }

        // Requires expandLayout's parent to use FrameLayout params. The control is right-aligned
        // when a social proof nudge is present and left-aligned otherwise. Params are reassigned
        // so the new gravity takes effect.
        if (summaryVO?.socialProofNudge != null) {
            (expandLayout.layoutParams as FrameLayout.LayoutParams).apply { gravity = Gravity.RIGHT }.run { expandLayout.layoutParams = this }
        } else {
            (expandLayout.layoutParams as FrameLayout.LayoutParams).apply { gravity = Gravity.LEFT }.run { expandLayout.layoutParams = this }
        }

        // Sent on every bind that passes the null check, including rebinds.
        ComponentLogFacade.sendExposureLogs(viewData.logging)
    }


    /**
     * Only RLUX changes anything, and nothing is reset for other themes, so styling applied
     * earlier stays in place.
     */
    fun applyTheme(dtoTheme : Theme?) {
        if(dtoTheme == Theme.RLUX) {
            expandText.setTextColor(ContextCompat.getColor(expandText.context,R.color.rds_bluegray_1000))
            expandText.setTypeface(null, Typeface.BOLD)

            // A 12dp square arrow in pixels for this view's display.
            val arrowDimen = Dp.toPx(expandArrow, 12)

            // Replaces the arrow's layout params entirely, so any earlier margins or weights are
            // dropped.
            expandArrow.layoutParams = LinearLayoutCompat.LayoutParams(arrowDimen, arrowDimen)
            expandArrow.setImageResource(R.drawable.rds_ic_arrow_down_outline)
            expandArrow.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(expandArrow.context,R.color.rds_bluegray_1000))

            // Sets the drawable placed between rows of the answer container.
            answerContainer.dividerDrawable = ContextCompat.getDrawable(answerContainer.context,R.drawable.common_shape_spacer_12)
            (answerContainer.layoutParams as? MarginLayoutParams)?.let {
                // Adds 16dp bottom padding and clears the other sides; the params are reassigned
                // unchanged, which requests a layout.
                answerContainer.setPadding(0,0,0, Dp.toPx(answerContainer, 16))
                answerContainer.layoutParams = it
            }

            oldDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_200))
            rdsDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_200))

            (expandLayout.layoutParams as? MarginLayoutParams)?.let{
                // Keeps start and end margins, sets the top margin to 0 and the bottom margin to
                // 10dp.
                it.setMargins(it.marginStart,0,it.marginEnd, Dp.toPx(expandLayout, 10))
                expandLayout.layoutParams = it
            }

            (detailsLayout.layoutParams as? MarginLayoutParams)?.let {
                // Keeps start and end margins, sets 16dp above and below the details section.
                it.setMargins(it.marginStart, Dp.toPx(detailsLayout, 16),it.marginEnd, Dp.toPx(detailsLayout, 16))
                detailsLayout.layoutParams = it
            }

            (contentContainer.layoutParams as? MarginLayoutParams)?.let {
                // Keeps start and end margins, sets 8dp above and below the chart rows.
                it.setMargins(it.marginStart, Dp.toPx(contentContainer, 8),it.marginEnd, Dp.toPx(contentContainer, 8))
                contentContainer.layoutParams = it
            }


        }
    }


}
