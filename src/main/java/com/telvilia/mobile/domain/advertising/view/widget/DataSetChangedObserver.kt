/*
 * Reacts to a data-set change on a DcoRecyclerView by refreshing the entity's visible-item count
 * and, for synchronous sends only, resending exposure logs and copying the shared tab info into
 * the entity and each visible item's logging data. Every step after the isSyncSend check runs
 * inside runCatching, so an exception there is swallowed and the steps before it stay applied.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView
import com.telvilia.mobile.ads.dco.util.findSharedDataModel
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.advertising.util.deepCopy
import com.telvilia.mobile.domain.advertising.util.toLoggingVO

class DataSetChangedObserver(
    private val entity: DynamicTemplateEntity,
    private val view: DcoRecyclerView,
) : DcoRecyclerView.DataSetChangedAfterViewCreated {

    override fun onChanged(isSyncSend: Boolean) {
        // Updated on every change, whether or not isSyncSend is set.
        entity.numVisibleItems = view.numInitialVisibleItem()

        if (!isSyncSend) return

        runCatching {
            // logSent is cleared on the deepCopy() result, not on entity.loggingVO itself, and a
            // null loggingVO skips the send.
            entity.loggingVO?.deepCopy()?.let {
                it.logSent = false
                ComponentLogFacade.sendExposureLogs(it)
            }
            entity.numScrolledToItems = 0
            val sharedData = view.findSharedDataModel()
            val tabInfo = sharedData?.tabInfo
            // A missing key or a non-String value gives null, and that null is still stored and
            // put below.
            val tabName = tabInfo?.get("tabName") as? String
            val tabNames = tabInfo?.get("tabNames") as? String
            entity.tabName = tabName
            entity.tabNames = tabNames
            view.visibleViewList.forEach {
                // Items whose logging is null, or whose toLoggingVO() gives null, are skipped;
                // only the first clickSchema's mandatory map gets the tab values.
                val prevLoggingVo = it.logging?.toLoggingVO() ?: return@forEach
                prevLoggingVo.loggingBypass?.clickSchemas?.getOrNull(0)?.mandatory?.apply {
                    put("tabName", tabName)
                    put("tabNames", tabNames)
                }
            }
        }
    }
}
