/*
 * Shows a vertical list of star survey items built from a survey summary, with a divider only
 * between items. Each non-null setData call removes the old rows, adds one item per rating
 * question, equalizes their widths and then sends the summary's exposure logs. A null summary
 * hides the whole view.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ReviewRatingSurveyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.common_divider_10dp)
    }

    fun setData(vo: ReviewSurveySummaryVO?) {
        if (vo == null) {
            setGone()
            return
        }

        setVisible()
        // Clearing first keeps repeated calls from stacking rows from earlier data.
        removeAllViews()

        vo.ratingQuestions?.forEach { question ->
            addView(ReviewStarSurveyItemView(context).also {
                it.setData(question)
            })
        }

        // Collected after every item is added so all rows are sized together, and a null question
        // list gives an empty list here.
        val surveyItemViews = children.filterIsInstance<ReviewStarSurveyItemView>().toList()
        ReviewStarSurveyItemView.equalizeWidths(surveyItemViews)

        // Logs are sent on every non-null call, including a repeat call with the same summary.
        ComponentLogFacade.sendExposureLogs(vo.logging)
    }
}
