/*
 * Click listener for a tooltip's dismiss control that runs a composite action's list in order.
 * Blacklist actions record their event id and time-to-live in EventsSharedPref, and close actions
 * take the tooltip off screen.
 */
package com.telvilia.mobile.commonui.widgetplatform.anchor

import android.view.View
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.action.BlacklistEventActionVO
import com.telvilia.front.datamodel.common.definition.action.CloseTooltipActionVO
import com.telvilia.front.datamodel.common.definition.action.ComposedActionListVO
import com.telvilia.front.datamodel.common.definition.action.CompositeActionVO
import com.telvilia.mobile.commonui.sharedpreferences.EventsSharedPref
import com.telvilia.mobile.rds.parts.TooltipV2

class OnDismissListener(vo: CompositeActionVO?,
                        private val tooltip: TooltipV2) : View.OnClickListener {
    /**
     * Read once at construction; the cast requires the action data to be a ComposedActionListVO.
     */
    private val composedActions = vo?.data as ComposedActionListVO
    override fun onClick(view: View?) {
        // A null list does nothing, and actions of any other type are skipped.
        composedActions.composedActionList?.forEach { action ->
            // Blacklist action 처리
            if (action is BlacklistEventActionVO) {
                // Recording needs both data and an eventId; if either is null the action is
                // skipped.
                action.data?.let { data ->
                    data.eventId?.let { eventId ->
                        EventsSharedPref.recordEvent(eventId, data.timeToLive)
                    }
                }
            } else if (action is CloseTooltipActionVO) {
                // 툴팁 닫기 처리
                if (tooltip.parent is FrameLayout) {
                    (tooltip.parent as FrameLayout).removeView(tooltip)
                } else {
                    // A parent that is not a FrameLayout keeps the tooltip in the view tree, but
                    // hidden and taking no space.
                    tooltip.visibility = View.GONE
                }
            }
        }
    }
}
