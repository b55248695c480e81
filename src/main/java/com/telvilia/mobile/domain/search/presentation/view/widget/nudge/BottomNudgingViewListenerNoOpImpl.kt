/*
 * A single shared BottomNudgingViewListener that ignores both the nudge click and the close click,
 * letting callers supply a listener without handling either event.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.nudge

import com.telvilia.mobile.common.dto.search.NudgingData
import com.telvilia.mobile.domain.search.presentation.viewmodel.nudge.BottomNudgingViewListener

object BottomNudgingViewListenerNoOpImpl : BottomNudgingViewListener {
    override fun onBottomNudgingViewClick(data: NudgingData) {}

    override fun onBottomNudgingCloseViewClick(data: NudgingData) {}
}
