/*
 * Renders a vertical strip of text tabs from a RecentSurveyTabVO, colouring the selected tab blue
 * and the others blue-gray. bindTabs throws away and rebuilds every tab view on each call. Each
 * tab's click handler captures the VO and the tab's index. A click sends the tab's click log,
 * writes the index back into that shared VO, rebinds the tabs so the highlight moves, and only
 * then tells the registered listener.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.RecentSurveyTabItemVO
import com.telvilia.mobile.domain.review.common.model.dto.RecentSurveyTabVO
import com.telvilia.mobile.rds.parts.util.getColorSafely

class RecentSurveyTabView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val tabContainer: LinearLayout

    init {
        inflate(context, R.layout.recent_survey_tab_view, this)
        orientation = VERTICAL
        tabContainer = findViewById(R.id.recent_survey_tab_item_container)
    }

    /**
     * The tab object and index are captured in the click closure, so each rebuilt view refers to
     * the VO it was created from.
     */
    private fun createTabView(selected: Boolean, item: RecentSurveyTabItemVO?, tab: RecentSurveyTabVO, index: Int) =
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(
                if (selected) {
                    context.getColorSafely(R.color.rds_blue_600)
                } else {
                    context.getColorSafely(R.color.rds_bluegray_700)
                }
            )
            text = item?.text
            ClickHookDispatcher.setOnClickListener(this) {
                onTabClicked(item, tab, index)
            }
        }

    private fun onTabClicked(item: RecentSurveyTabItemVO?, tab: RecentSurveyTabVO, index: Int) {
        ComponentLogFacade.sendClickLogs(item?.logging)
        // The VO passed in is changed in place, so a later bindTabs with the same object keeps
        // this selection.
        tab.selectedIndex = index
        bindTabs(tab)
        // The listener runs after the rebuild, so the new highlight is already visible. Nothing is
        // notified if no listener is set.
        tabChangedListener?.invoke(index, item)
    }

    fun bindTabs(vo: RecentSurveyTabVO?) {
        if (vo == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        // A negative index is raised to 0, so selectedIndex -1 highlights the first tab.
        val selectedIndex = vo.selectedIndex.coerceAtLeast(0).let {
            it.coerceAtMost(vo.items?.size ?: 0)
        }
        // Old tabs are removed first because every call builds a full new set.
        tabContainer.removeAllViews()
        vo.items?.indices?.forEach { index ->
            tabContainer.addView(createTabView(index == selectedIndex, vo.items?.getOrNull(index), vo, index),
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            )
        }
    }

    /**
     * Only one listener is kept, and each call to setOnTabChangedListener replaces the previous
     * one.
     */
    private var tabChangedListener: ((index: Int, item: RecentSurveyTabItemVO?) -> Unit)? = null

    fun setOnTabChangedListener(onTabChanged: (index: Int, item: RecentSurveyTabItemVO?) -> Unit) {
        tabChangedListener = onTabChanged
    }
}
