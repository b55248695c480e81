/*
 * Lays out a vertical chart item with one summary row on top and detail rows below. The detail
 * rows are created only when needed and are reused across binds. bindData stores its data so that
 * showDetails and hideDetails can rebind later without it being passed again.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSize

class RecentSurveyChartItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Added once in init and always kept as the first child.
     */
    private val summaryView = RecentSurveySummaryItemView(context)
    private val detailViews = mutableListOf<RecentSurveyDetailItemView>()
    private var summaryData: ReviewSurveySummaryViewData? = null

    init {
        orientation = VERTICAL
        addView(summaryView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun bindData(summaryData: ReviewSurveySummaryViewData?, isDetailVisible: Boolean) {
        this.summaryData = summaryData
        bindSummaryItem(summaryView, summaryData?.summary)
        bindDetails(summaryData, isDetailVisible)
    }

    fun showDetails() = bindDetails(summaryData, true)
    fun hideDetails() = bindDetails(summaryData, false)

    private fun bindDetails(summaryData: ReviewSurveySummaryViewData?, isVisible: Boolean) {
        // Hiding only sets the existing rows to GONE. Nothing is removed, so the rows can be
        // reused.
        if (!isVisible) {
            detailViews.forEach { it.visibility = GONE }
            return
        }

        val requiredCount = summaryData?.details?.size ?: 0
        // The list grows to match the number of details and never shrinks. Rows beyond the current
        // count are not rebound.
        while (detailViews.size < requiredCount) {
            val detailView = RecentSurveyDetailItemView(context)
            addView(
                detailView,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    // The first detail row gets the summary-to-detail spacing, and later rows get
                    // the detail spacing. For example, with 3 details, row 1 uses the summary
                    // spacing and rows 2 and 3 use the detail spacing.
                    topMargin = context.getDimensionPixelSize(
                        if (detailViews.isEmpty()) R.dimen.review_recent_survey_donut_view_summary_detail_spacing
                        else R.dimen.review_recent_survey_donut_view_details_spacing
                    )
                }
            )
            detailViews.add(detailView)
        }

        // Indexing is in range because the loop above made detailViews at least as long as
        // details.
        summaryData?.details?.forEachIndexed { index, item ->
            bindDetailItem(detailViews[index], item)
        }
    }
}
