/*
 * Debounces viewability reporting for horizontally visible entities. Each call cancels the
 * previous pending job, waits the rule's exposure time (300 ms by default) in the lifecycle
 * owner's scope, and then passes the entities that meet the area threshold to the listener.
 */
package com.telvilia.mobile.commonui.logger

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telvilia.mobile.common.logger.dto.manager.LoggingInfoRule
import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HorizontalImpressionViewabilityHandlerImpl(
    private val lifecycleOwnerProvider: () -> LifecycleOwner?
) : HorizontalImpressionViewabilityHandler {

    companion object {
        private const val DEFAULT_EXPOSED_TIME_MILLI: Long = 300
        private const val DEFAULT_EXPOSED_AREA: Double = 0.5
    }

    private var viewabilityJob: Job? = null

    override fun collectViewabilityLoggingItems(
        visibleCommonEntities: List<VisibleEntityInfo>,
        loggingInfoRule: LoggingInfoRule?,
        collectListener: CollectListener
    ) {
        viewabilityJob?.cancel()

        val exposedTimeMilli = loggingInfoRule?.exposedTimeMilli ?: DEFAULT_EXPOSED_TIME_MILLI
        val exposedArea = (loggingInfoRule?.exposedArea ?: DEFAULT_EXPOSED_AREA).toDouble()

        // With no lifecycle owner nothing is launched and the job becomes null, so the listener is
        // never called.
        viewabilityJob = lifecycleOwnerProvider()?.let {
            it.lifecycleScope.launch {
                delay(loggingInfoRule?.exposedTimeMilli ?: exposedTimeMilli)
                // Entities without a ratio are skipped. With the default 0.5 threshold, a ratio of
                // 0.5 passes and 0.4 does not.
                val collectItems = visibleCommonEntities.filter { item ->
                    item.visibleRatio != null && item.visibleRatio >= exposedArea
                }

                collectListener.onCollectItems(collectItems)
            }
        }
    }
}
