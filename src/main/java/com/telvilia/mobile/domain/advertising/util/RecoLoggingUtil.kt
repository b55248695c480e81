/*
 * Sends exposure logs for recommendation widget items that are at least half visible.
 * scheduleImpressionLogging debounces calls on the fragment's lifecycle scope, then collects the
 * visible entities and passes them to logNewImpressions. That method maps each entity to a feed
 * item id, skips items this instance has already logged, and sends one log for the rest.
 */
package com.telvilia.mobile.domain.advertising.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.copyLoggingVoKeepingDefaults
import com.telvilia.mobile.commonui.widget.reco.LoggedWidgetItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RecoLoggingUtil(private val fragment: Fragment) {

    private var impressionJob: Job? = null
    /**
     * This set grows for the life of the instance, and membership uses LoggedWidgetItem's
     * equality, so an item equal to an earlier one is never logged again.
     */
    private val loggedItems = mutableSetOf<LoggedWidgetItem>()

    private fun logNewImpressions(
        globalLoggingVO: LoggingVO?,
        feedItemIds: List<Pair<Int, String>>,
        hookResult: WidgetItems
    ) {
        if (globalLoggingVO == null) return

        val itemsToLog = hookResult.visibleEntities
            .filter { (_, value) ->
                val ratio = value.visibleRatio
                ratio != null && ratio >= 0.5
            }
            .onEach { (index, value) ->
                value.feedItemId = feedItemIds.find { it.first == index }?.second
            }
            .filter { (_, value) ->
                value.feedItemId != null
            }
            .map { (_, value) ->
                LoggedWidgetItem(
                    hookResult.widgetUniqueId,
                    value.feedItemId!!
                )
            }

        val loggingVO = globalLoggingVO.copyLoggingVoKeepingDefaults() ?: return

        if (itemsToLog.isEmpty()) return

        val newItemsToLog = itemsToLog.filter { it !in loggedItems }

        if (newItemsToLog.isEmpty()) return

        loggedItems.addAll(newItemsToLog)

        // Item ids "a" and "b" give "[a,b]", which is written into every exposure schema before
        // sending.
        val feedItemItemIdsString = "[${newItemsToLog.joinToString(",") { it.itemId }}]"

        loggingVO.loggingBypass?.exposureSchemas?.forEach { scheme ->
            scheme.mandatory["feedItemItemIds"] = feedItemItemIdsString
        }

        ComponentLogFacade.sendExposureLogs(loggingVO)
    }

    fun scheduleImpressionLogging(
        globalLoggingVO: LoggingVO?,
        widgetUniqueId: String?,
        feedItemIds: List<Pair<Int, String>>,
        visibleEntityCollector: VisibleVisibleEntityCollector
    ) {
        // Cancelling the pending job means that, of calls less than 300 ms apart, only the last
        // one logs anything; the job also stops when the fragment's lifecycle ends.
        impressionJob?.cancel()
        impressionJob = fragment.lifecycleScope.launch {
            delay(300)
            try {
                val widgetItems = WidgetItems(
                    widgetUniqueId, visibleEntityCollector.collectVisibleEntities()
                )
                logNewImpressions(globalLoggingVO, feedItemIds, widgetItems)
            } catch (e: Exception) {
                // Impression logging failures are ignored
            }
        }
    }
}
