/*
 * Shows a survey summary as a header plus a wrapping row of chart items, but only when the
 * summary's view type is DONUT_CHART; otherwise the view hides itself. bindSummary drives the
 * work: updateHeader sets the title, then bindItems pairs each description with the answers at the
 * same index and fills the item container through getOrCreateItemView. Existing item children are
 * reused in place, and leftover children are trimmed. setCollapsed and setExpanded can be called
 * afterwards to change the bottom padding and hide or show the details of every item already
 * bound.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.forEach
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryViewType
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.dimenToPx
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.google.android.flexbox.FlexboxLayout

class RecentSurveyDonutView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the layout is
     * inflated here before the findViewById properties below look up its views.
     */
    init {
        orientation = VERTICAL
        inflate(context, R.layout.recent_survey_chart_view, this)
    }

    private val itemSpacing: Int = dpToPxRounded(context, 12)
    /**
     * Each inner edge gets half the spacing, so two neighbours are separated by about itemSpacing
     * in total; integer division drops an odd pixel (33px gives 16 per side, a 32px gap).
     */
    private val halfItemSpacing: Int = itemSpacing / 2
    private val itemContainer: FlexboxLayout = findViewById(R.id.review_item_views)
    private val headerTitleView: AppCompatTextView = findViewById(R.id.recent_review_title_view)

    private fun updateHeader(vo: ReviewSurveySummaryVO?) {
        // A null vo also lands here, because the safe call yields null and isNullOrEmpty is true.
        if (vo?.headerTitle.isNullOrEmpty()) {
            headerTitleView.visibility = View.GONE
            return
        }
        headerTitleView.renderRichText(vo?.headerTitle)
        headerTitleView.visibility = View.VISIBLE
    }

    private fun bindItems(vo: ReviewSurveySummaryVO?) {
        // One entry is made per description. Answers come from the question at the same index, so
        // a missing question gives null answers, and questions beyond the last description are
        // ignored.
        val viewData = buildList {
            vo?.descriptions?.indices?.forEach { index ->
                add(
                    ReviewSurveySummaryViewData(
                        vo.descriptions?.getOrNull(index),
                        vo.surveySummaryQuestions?.getOrNull(index)?.answers
                    )
                )
            }
        }

        viewData.indices.forEach { index ->
            getOrCreateItemView(index)?.apply {
                bindData(
                    recentReviewSurveyViewData = viewData[index],
                    isExpanded = vo?.isExpanded ?: false
                )
                // Outer edges get no horizontal padding. For three items the left/right padding is
                // 0/half, half/half and half/0; a single item gets 0/0.
                setPadding(
                    if (index == 0) 0 else halfItemSpacing,
                    0,
                    if (index == viewData.lastIndex) 0 else halfItemSpacing,
                    0
                )
            }
        }

        // 남은 자식 뷰 제거
        while (itemContainer.childCount > viewData.size) {
            // Removing from the end keeps the indices of the reused children unchanged.
            itemContainer.removeViewAt(itemContainer.childCount - 1)
        }
    }

    private fun getOrCreateItemView(index: Int): RecentSurveyChartItemView? {
        var child = itemContainer.getChildAt(index)
        // A child of another type at this slot is dropped so that a chart item can take exactly
        // this index.
        if (child != null && child !is RecentSurveyChartItemView) {
            itemContainer.removeViewAt(index)
            child = null
        }
        if (child == null) {
            val newChild = RecentSurveyChartItemView(context)
            val params = FlexboxLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            itemContainer.addView(newChild, index, params)
            child = newChild
        }
        return child as? RecentSurveyChartItemView
    }

    fun bindSummary(vo: ReviewSurveySummaryVO?) {
        // A null summary or any other view type hides the whole view, and no exposure log is sent.
        if (vo == null || vo.viewType != ReviewSurveySummaryViewType.DONUT_CHART) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        updateHeader(vo)
        bindItems(vo)
        // Exposure logs are sent again on every successful bind.
        ComponentLogFacade.sendExposureLogs(vo.logging)
    }

    /**
     * setPadding replaces all four sides, so left, top and right are reset to 0 here and in
     * setExpanded. Children that are not chart items are skipped.
     */
    fun setCollapsed() {
        // 접힌 상태 패딩 설정
        setPadding(
            0,
            0,
            0,
            dimenToPx(context, R.dimen.review_recent_survey_donut_view_bottom_collapsed_padding)
        )

        // 모든 자식 뷰 접기
        itemContainer.forEach { child ->
            (child as? RecentSurveyChartItemView)?.hideDetails()
        }
    }

    fun setExpanded() {
        // 펼친 상태 패딩 설정
        setPadding(
            0,
            0,
            0,
            dimenToPx(context, R.dimen.review_recent_survey_donut_view_bottom_expanded_padding)
        )

        // 모든 자식 뷰 펼치기
        itemContainer.forEach { child ->
            (child as? RecentSurveyChartItemView)?.showDetails()
        }
    }
}
