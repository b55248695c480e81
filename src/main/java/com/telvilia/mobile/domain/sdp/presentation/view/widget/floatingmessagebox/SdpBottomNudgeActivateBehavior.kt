/*
 * Drives a bottom nudge view from tracker state changes, using the slide and scroll-enable helpers
 * it inherits. Deactivating states slide it away, and activating states either slide it in (FIXED)
 * or park it one view-height down so scrolling can bring it up. Plain scroll states move it only
 * under HIDE, and restoreChild fires exposure tracking and puts the view back in place, visible.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.floatingmessagebox

import android.view.View
import com.telvilia.mobile.domain.sdp.dto.ScrollBehavior
import com.telvilia.mobile.domain.sdp.util.ViewTrackerState
import com.telvilia.mobile.foundation.util.view.setVisible

class SdpBottomNudgeActivateBehavior<V : View>(
    private val exposure: NudgeExposure?,
    private val activateStates: List<ViewTrackerState>,
    private val deactivateStates: List<ViewTrackerState>
) : BaseOnScrollBehaviorWithSetter<V>() {
    override fun restoreChild(child: View) {
        exposure?.exposureTracking()
        child.translationY = 0f
        child.setVisible(true)
    }

    override fun onTrackerStateChanged(view: View, viewTrackerState: ViewTrackerState) {
        when {
            // Deactivation is tested first, so a state listed in both lists hides the nudge; under
            // HIDE, scroll handling is also switched off.
            deactivateStates.contains(viewTrackerState) -> {
                slideDown(view)
                if (getScrollBehavior() == ScrollBehavior.HIDE) setScrollEnabled(false)
            }
            activateStates.contains(viewTrackerState) -> {
                if (getScrollBehavior() == ScrollBehavior.FIXED) slideUp(view)
                else {
                    // 화면 아래에 내려 둔 채로 표시하고 스크롤에 따라 올라오도록 한다
                    setScrollEnabled(true)
                    view.translationY = view.height.toFloat()
                    view.setVisible(true)
                }
            }
            viewTrackerState == ViewTrackerState.SCROLL_UP || viewTrackerState == ViewTrackerState.BTF_SCROLL_UP -> if (getScrollBehavior() == ScrollBehavior.HIDE) slideUp(view)
            viewTrackerState == ViewTrackerState.SCROLL_DOWN || viewTrackerState == ViewTrackerState.BTF_SCROLL_DOWN -> if (getScrollBehavior() == ScrollBehavior.HIDE) slideDown(view)
        }
    }
}
