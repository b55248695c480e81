/*
 * Keeps carousel scroll positions per widget name so they can be restored when a carousel's
 * RecyclerView is rebound, and queues one smooth scroll per widget to run later. savePosition and
 * restoreScrollPosition share a map of saved positions. scheduleSmoothScroll stores pending
 * targets that performSmoothScroll consumes by posting a runnable. When smooth scrolling is
 * enabled, a second controller with it disabled mirrors every schedule and takes over for
 * carousels inside a top pinnable container.
 */
package com.telvilia.mobile.domain.mlp.scopedmodule

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.module.di.ScopedModule
import com.telvilia.mobile.commonui.widget.PositionInfo
import com.telvilia.mobile.domain.mlp.common.ScrollSnapMode
import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouselEntity
import com.telvilia.mobile.domain.mlp.extension.isInTopPinnableContainer
import com.telvilia.mobile.foundation.util.L

class MlpCarouselScrollPositionUIController(private val smoothScrollEnabled: Boolean) : ScopedModule.UIController {
    companion object {
        const val TAG = "MlpCarouselScrollPositionUIController"
        const val SMOOTH_SCROLL_DELAY_MS = 10L
    }

    private val positionInfos: HashMap<String, PositionInfo> = HashMap()
    private val pendingScrollInfos by lazy { LinkedHashMap<String, SmoothScrollInfo>() }
    private val activeRunnables by lazy { LinkedHashMap<String, SmoothScrollRunnable>() }
    /**
     * Built only when smooth scrolling is on. Its own fallback is null, so delegation stops after
     * one level.
     */
    private val fallbackController by lazy {
        if (smoothScrollEnabled) MlpCarouselScrollPositionUIController(false) else null
    }

    fun clearPositionInfos() {
        positionInfos.clear()
    }

    fun restoreScrollPosition(widgetName: String, recyclerView: RecyclerView) {
        // With no saved entry a default PositionInfo is used. A negative item index resets the
        // carousel to position 0.
        val positionInfo = positionInfos[widgetName] ?: PositionInfo()
        if (positionInfo.itemIndex >= 0) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    positionInfo.itemIndex, positionInfo.dx)
        } else {
            recyclerView.scrollToPosition(0)
        }
    }

    fun savePosition(widgetName: String, positionInfo: PositionInfo) {
        positionInfos[widgetName] = positionInfo
    }

    fun scheduleSmoothScroll(
            widgetName: String,
            positionInfo: PositionInfo,
            snapMode: ScrollSnapMode = ScrollSnapMode.DEFAULT) {
        pendingScrollInfos[widgetName] = SmoothScrollInfo(positionInfo, snapMode)
        // The fallback gets the same target, but always with the default snap mode.
        fallbackController?.scheduleSmoothScroll(widgetName, positionInfo)
    }

    fun performSmoothScroll(widgetName: String, recyclerView: RecyclerView, entity: MlpCarouselEntity? = null) {
        L.debug(TAG, "check smooth scroll, $recyclerView, ${recyclerView.isAttachedToWindow}, ${recyclerView.isInTopPinnableContainer()}")
        // A detached view returns early and keeps its pending target for a later call.
        if (!recyclerView.isAttachedToWindow) return
        if (smoothScrollEnabled && recyclerView.isInTopPinnableContainer()) {
            fallbackController?.performSmoothScroll(widgetName, recyclerView)
            return
        }
        // Any runnable already posted for this widget is cancelled, even when no new target is
        // pending. A pending target is removed before posting, so each scheduled scroll is posted
        // at most once.
        activeRunnables[widgetName]?.cancel()
        pendingScrollInfos[widgetName]?.let { scrollInfo ->
            pendingScrollInfos.remove(widgetName)
            val runnable = SmoothScrollRunnable(recyclerView, scrollInfo.positionInfo, scrollInfo.snapMode, entity?.style)
            activeRunnables[widgetName] = runnable
            recyclerView.postDelayed(runnable, SMOOTH_SCROLL_DELAY_MS)
        }
    }
}
