/*
 * Sends tracking events for LiveWidgetEntity rows of a CommonListAdapter-backed RecyclerView,
 * wrapped by create into RecyclerViewTrackerImpl. expose resolves each visible position to an
 * entity and sends that item's exposure events. click sends the click schemas, and logInteraction
 * sends a page action. With isSendOnIdle set, previousFeedIds and currentFeedIds persist between
 * calls so a feed seen in the immediately preceding pass is not logged again. interceptExpose
 * clears both sets on a VISIBLE reason and never blocks exposure.
 */
package com.telvilia.mobile.domain.livestream.log.tracker

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker

internal class LiveWidgetRecyclerViewLogger(override val settings: ExposeSettings): RecyclerViewLogger {
    companion object {
        fun create(settings: ExposeSettings): RecyclerViewTracker = RecyclerViewTrackerImpl(
            LiveWidgetRecyclerViewLogger(
                settings
            )
        )
    }

    /**
     * Always records the id for the current pass and returns true only if the previous pass lacked
     * it. For example, pass one {A,B} logs both, pass two {B,C} logs only C, and pass three {A,B}
     * logs A again.
     */
    private fun isNewFeed(entity: LiveWidgetEntity): Boolean {
        val src = entity.feedId
        val r = src !in previousFeedIds
        currentFeedIds.add(src)
        return r
    }

    private fun logExposure(item: LiveWidgetEntity, reason: ExposeReason, fullExpose: Boolean) {
        // A null exposureLogging list sends nothing.
        item.exposureLogging?.forEach {
            StreamTracker.trackEvent(it)
        }
    }

    /**
     * When absolute is false the position includes headers: with headerCount 2, position 3 maps to
     * item 1. Positions in headers or footers, and entities that are not LiveWidgetEntity, give
     * null.
     */
    private fun findEntity(adapter: RecyclerView.Adapter<*>, position: Int, absolute: Boolean): LiveWidgetEntity? {
        if (adapter is CommonListAdapter<*>) {
            val headerCount = adapter.headerCount
            val itemCount = adapter.itemCount - headerCount - adapter.footerCount
            val alignedPos = if (absolute) position else position - headerCount
            if (alignedPos in 0 until itemCount) {
                val item: CommonListEntity? = adapter.getEntity(alignedPos)
                if (item is LiveWidgetEntity)
                    return item
            }
        }
        return null
    }

    override fun click(adapter: RecyclerView.Adapter<*>, position: Int) {
        // The click position is treated as an item index already, so headers are not subtracted.
        val data = findEntity(adapter, position, true) ?: return
        // Click schemas from bypass take precedence over those in loggingVO.
        val clickSchemas: List<EventModel>? = data.bypass?.clickSchemas ?: data.loggingVO?.clickSchemas
        StreamTracker.trackEvents(clickSchemas)
    }

    fun logInteraction(isLifeEvent: Boolean, isClick: Boolean) {
        // lifecycle wins over click when both flags are true.
        val type = if(isLifeEvent) "lifecycle" else if(isClick) "click"  else "gesture"
        StreamTracker.trackPageAction(
            settings.pageName,
            null,
            null,
            null,
            null,
            null,
            type,
        )
    }

    override fun expose(adapter: RecyclerView.Adapter<*>, visiblePositions: IntRange, reason: ExposeReason) {
        val exclusive = settings.isSendOnIdle
        val fullExpose = reason == ExposeReason.IDLE || reason == ExposeReason.SCROLL
                        || reason == ExposeReason.DRAGGING || reason == ExposeReason.SETTLING
        // Rotates the sets before the loop, so the previous pass's ids become the dedup baseline
        // for this pass.
        if (exclusive) {
            previousFeedIds.clear();
            if (currentFeedIds.isNotEmpty()) {
                previousFeedIds.addAll(currentFeedIds)
            }
            currentFeedIds.clear();
        }
        for (pos in visiblePositions) {
            val data: LiveWidgetEntity? = findEntity(adapter, pos, false)
            if (data != null && (!exclusive || isNewFeed(data))) {
                logExposure(data, reason, fullExpose)
            }
        }
    }

    override fun interceptExpose(reason: ExposeReason): Boolean {
        if (reason == ExposeReason.VISIBLE) {
            if (settings.isSendOnIdle) {
                currentFeedIds.clear()
                previousFeedIds.clear()
            }
        }
        // Always false, so exposure proceeds for every reason.
        return false
    }

    private val previousFeedIds: MutableSet<String> = mutableSetOf()
    private val currentFeedIds: MutableSet<String> = mutableSetOf()
}
