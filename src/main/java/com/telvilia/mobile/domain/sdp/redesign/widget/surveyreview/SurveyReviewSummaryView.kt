/*
 * Vertical list holder that turns a SurveyReviewSummaryEntity into one SurveyReviewSummaryItemView
 * per review attribute. bind hands the entity's inner DTO to setData. setData hides the view when
 * that DTO is null. Otherwise it rebuilds its children and shows itself. Padding is set once in
 * init from the companion constants.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.surveyreview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.redesign.dto.SurveyReviewItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.SurveyReviewSummaryEntity
import com.telvilia.mobile.foundation.util.view.dpToPx

/**
 * Survey review summary.
 */
class SurveyReviewSummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IViewHolder<SurveyReviewSummaryEntity> {

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        // Applies 16dp left and right, 12dp top and no bottom padding.
        setVerticalPadding(context)
    }

    companion object {
        const val PADDING_VERTICAL = 12
        const val PADDING_HORIZONTAL = 16
    }

    /**
     * Nothing is released here; the child views stay until the next setData.
     */
    override fun unbind(item: SurveyReviewSummaryEntity?) {

    }

    /**
     * Attributes 별 설문조사 표시
     */
    fun setData(attrs: SurveyReviewItemDTO?) {

        if (attrs != null) {
            val reviewAttributes = attrs.reviewAttributes
            if (reviewAttributes != null) {
                // Clearing first keeps rebinding from stacking duplicates. An empty list leaves no
                // children. A null list skips this step and keeps the old children.
                this.removeAllViews()
                for (category in reviewAttributes) {
                    val itemView = SurveyReviewSummaryItemView(context)
                    itemView.setData(category)

                    this.addView(itemView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                }
            }
            // Shown even when reviewAttributes is null.
            this.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
        }
    }

    private fun setVerticalPadding(context: Context) {
        this.setPadding(dpToPx(PADDING_HORIZONTAL, context), dpToPx(PADDING_VERTICAL, context), dpToPx(PADDING_HORIZONTAL, context), 0)
    }

    override fun bind(item: SurveyReviewSummaryEntity?, viewEventSender: ViewEventSender?) {
        // A null item or a null entity both reach setData's else branch and hide the view.
        setData(item?.entity)
    }
}
