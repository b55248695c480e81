/*
 * Debounces impression logging for recommendation widgets shown in a fragment. Each call cancels
 * the pending job and schedules a new one on the fragment's lifecycle scope. After 300 ms the job
 * collects the visible entities and keeps those at least half shown that have an item id. It then
 * sends one exposure log for the pairs not logged before.
 */
package com.telvilia.mobile.commonui.widget.reco.impl

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.itemId
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.copyLoggingVo
import com.telvilia.mobile.commonui.widget.reco.LoggedWidgetItem
import com.telvilia.mobile.commonui.widget.reco.RecoLoggingHelper
import com.telvilia.mobile.commonui.widget.reco.VisibleVisibleEntityCollector
import com.telvilia.mobile.commonui.widget.reco.WidgetItems
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecoLoggingHelperImpl(private val fragment: Fragment) : RecoLoggingHelper {

    private var job : Job? = null
    /**
     * Only ever grows, so each widget/item pair is logged at most once per helper instance.
     */
    private val loggedItems = mutableSetOf<LoggedWidgetItem>()

    /**
     * A null visibleRatio counts as 0, so such entities never count as impressed.
     */
    private fun logImpressions(vo: LoggingVO?, items: WidgetItems) {
        // only entities that are at least half visible count as impressed
        val filtered = items.visibleEntities
            .filter { (it.visibleRatio?.toDouble() ?: 0.0) >= 0.5 }
            .map { items.widgetUniqueId to ((it.dataItem as? UWidgetEntity)?.widget?.itemId ?: (it.dataItem as? DynamicProductUnitWidgetEntity)?.metaDataVO?.itemId) }
            .mapNotNull {
                // The item id comes from a UWidgetEntity's widget or a
                // DynamicProductUnitWidgetEntity's metadata. Other types, or a null id, give null
                // and are dropped.
                if (it.second != null) {
                    LoggedWidgetItem(it.first, it.second!!)
                } else {
                    null
                }
            }

        val newVO = vo.copyLoggingVo()

        // Removes pairs logged earlier: if A was logged, visible A and B give [B]. Repeats within
        // one batch are not removed.
        val new = filtered.filter { it !in loggedItems }
        if (new.isNotEmpty()) {
            loggedItems.addAll(new)

            // For example, item ids 12 and 34 give "[12,34]".
            val itemIds =
                "[" + new.joinToString(",") { it.itemId } + "]"

            // Every exposure schema gets the same id list. With a null VO or bypass, no schema is
            // set, but the send still runs.
            newVO?.loggingBypass?.exposureSchemas?.forEach {
                it.mandatory["feedItemItemIds"] = itemIds
            }

            ComponentLogFacade.sendExposureLogs(newVO)
        }
    }

    override fun logWidgetItemImpressedIfNotYet(
        logging: LoggingVO?,
        widgetUniqueId: String?,
        visibleEntityCollector: VisibleVisibleEntityCollector
    ) {
        // a newer call within the delay replaces the pending one
        job?.cancel()
        job = fragment.lifecycleScope.launch {
            // Entities are collected after the wait, so they reflect what is visible once the
            // delay has passed.
            delay(300L)
            logImpressions(logging, WidgetItems(widgetUniqueId, visibleEntityCollector.collectVisibleEntities()))
        }
    }
}
