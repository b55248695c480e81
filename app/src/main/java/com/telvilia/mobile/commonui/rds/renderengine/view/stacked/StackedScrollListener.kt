/*
 * Passes a stacked view's bind, scroll and detach events to StackedClientDataRetriever, which
 * writes them all into the same componentClientData map. Binding posts the widget-to-screen ratio
 * update and refreshes the visibility metrics; detaching stops the full-visibility timer.
 */
package com.telvilia.mobile.commonui.rds.renderengine.view.stacked

import java.io.Serializable
import android.view.View
import androidx.annotation.IdRes
import com.telvilia.mobile.commonui.R

internal class StackedScrollListener(private val componentClientData: MutableMap<String, Serializable>) {
    companion object {
        @IdRes
        val scrollListenerId: Int = R.id.lego_stack_scroll_listener
    }

    fun stopTimer() {
        StackedClientDataRetriever.stopVisibilityTimer(componentClientData)
    }

    fun onViewBound(view: View) {
        StackedClientDataRetriever.scheduleWidgetRatioUpdate(componentClientData, view)
        updateVisibility(view)
    }

    fun onViewDetached() {
        stopTimer()
    }

    fun onViewScrolled(view: View) {
        updateVisibility(view)
    }

    fun updateVisibility(view: View) {
        StackedClientDataRetriever.updateVisibilityMetrics(componentClientData, view)
    }
}
