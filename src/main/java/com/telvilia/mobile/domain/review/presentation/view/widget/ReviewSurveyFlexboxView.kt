/*
 * Shows a server-driven survey summary flexbox and keeps its question divider matched to how the
 * flexbox wraps. bindSummary hides the view when there is no summary or flexbox. Otherwise it
 * binds the flexbox data into this container and sends exposure logs. If the data holds a
 * questionDivider entry, it waits for the next layout pass and then runs refreshDivider, which
 * needs the flex lines that layout produces.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindContainerView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO
import com.google.android.flexbox.FlexboxLayout

class ReviewSurveyFlexboxView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LegoContainerView(context, attrs, defStyleAttr) {

    /**
     * Returns with no change in three cases: no questionDivider node is found, the node is not a
     * ViewHolder, or its parent is not a FlexboxLayout.
     */
    private fun refreshDivider() {
        val dividerView = (viewHolder?.findTemplateNodeById("questionDivider") as? ViewHolder)?.view ?: return
        val parent = dividerView.parent
        if (parent !is FlexboxLayout) return
        if (parent.flexLines.size > 1) {
            // hides when questions are wrapped (more than 1 line)
            dividerView.visibility = View.INVISIBLE
        } else {
            // shows when there is only 1 line in the single container
            dividerView.visibility = View.VISIBLE
        }
    }

    fun bindSummary(summaryVO: ReviewSurveySummaryVO?) {
        val sduiFlexbox = summaryVO?.sduiFlexbox
        if (summaryVO == null || sduiFlexbox == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        bindContainerView(
                this,
                sduiFlexbox,
                DependenciesProviderImpl.createCommonProvider(context)
        )

        // Sent on every bind that has both a summary and a flexbox, so binding the same summary
        // again logs again.
        ComponentLogFacade.sendExposureLogs(summaryVO.logging)

        // check questionDivider exist
        val questionDivider = sduiFlexbox.data?.get("questionDivider")
        if (questionDivider != null) {
            // questionDivider 속성이 있는 경우
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    refreshDivider()
                }
            })
        }
    }

    companion object
}
