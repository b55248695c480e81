/*
 * Shows survey reviews as a vertical stack, one SurveyReviewSummaryItemView per review. setData
 * rebuilds the children and binds each item view with its index. It registers each item with
 * ImplicitManager under "LIST_ITEM" and the same index, and sets the top padding from the entity's
 * margin. A null entity hides the view.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.surveyreview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.dto.SurveyReviewSummaryEntity
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitManager

@CommonViewTypeInList(type = "PRODUCT_DETAIL_SURVEY_REVIEW_SUMMARY")
class SurveyReviewSummaryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IViewHolder<SurveyReviewSummaryEntity> {

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        // Gives the padding before any data arrives: 16dp on each side, 12dp on top and 0 at the
        // bottom.
        setPadding(PADDING_VERTICAL)
    }

    companion object {
        const val PADDING_VERTICAL = 12
        const val PADDING_HORIZONTAL = 16
    }

    /**
     * A null padding falls back to PADDING_VERTICAL; e.g. null gives 12dp on top and 8 gives 8dp,
     * with 16dp on both sides every time.
     */
    private fun setPadding(padding: Int?) {
        val horizontalPadding = PADDING_HORIZONTAL.dpToPixels(context)

        setPadding(horizontalPadding, (padding ?: PADDING_VERTICAL).dpToPixels(context), horizontalPadding, 0)
    }

    override fun setData(surveyReviewSummaryEntity: SurveyReviewSummaryEntity?) {
        val entity = surveyReviewSummaryEntity?.entity
        if (surveyReviewSummaryEntity != null && entity != null) {
            val reviewAttributes = entity.reviewAttributes
            if (reviewAttributes != null) {
                // The children are cleared only when the list is non-null; a null list keeps the
                // earlier rows and the view still becomes visible.
                removeAllViews()

                for ((index, item) in reviewAttributes.withIndex()) {
                    val itemView = SurveyReviewSummaryItemView(context)
                    itemView.bind(item, index)
                    addView(itemView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                    // The index registered here matches the position each item view logs on click.
                    ImplicitManager.getInstance().registerListItem(itemView, surveyReviewSummaryEntity, "LIST_ITEM", index)
                }
            }

            val margin = entity.margin
            // A missing margin or top value resets the top padding to 12dp.
            setPadding(margin?.top)

            invalidate()
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    override fun adjustStyle(entity: SurveyReviewSummaryEntity) {}
}
