/*
 * Binds fill-tab data to a FillTabViewHolder and reacts when the user picks a tab. Before each
 * bind, the previously chosen tab id is read from the component's client data under
 * "selectedTabItemId" and turned back into selectedTabPosition. The bind is skipped when
 * areFillTabsEqual matches the VO already on the holder. The selection listener writes the new id
 * back to that same client data, then looks up a click event. bindEvent must run before a
 * selection for that lookup to find anything.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.dto.widget.dynamicview.FillTabDynamicViewItemVO
import com.telvilia.mobile.common.util.fakeMutableMap
import com.telvilia.mobile.commonui.rds.renderengine.event.EventTriggerPoint
import com.telvilia.mobile.commonui.rds.renderengine.expression.ExpressionContextProvider
import com.telvilia.mobile.commonui.rds.renderengine.view.dispatchEvent
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.FillTabViewHolder
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.bindFillTabWithOptions
import com.telvilia.mobile.rds.extension.getSelectedTabItem
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.google.android.material.tabs.TabLayout
import java.io.Serializable

internal class LegoFillTabDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<FillTabDynamicViewItemVO, FillTabViewHolder>() {
    /**
     * Replaced on every bindEvent call. Until then it is empty, so no tab click event can be
     * found.
     */
    private var eventsByKey: Map<String, UEventVO> = emptyMap()

    /**
     * Client data for this holder's component inside rootLegoData. When rootLegoData is null it
     * falls back to fakeMutableMap(), so callers can read and write without null checks.
     */
    private fun getTabStateOfViewHolder(viewHolder: FillTabViewHolder): MutableMap<String, Serializable> {
        return dependenciesProvider.rootLegoData
            ?.let { getComponentClientData(it, viewHolder) }
            ?: fakeMutableMap()
    }

    private fun getRdsExtensionService(): RdsExtensionServiceProvider {
        // Prefers the injected provider and uses the shared instance only when none is set.
        return dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()
    }

    override fun bindEvent(
        view: View,
        uEventBinderVO: UEventBinderVO?,
        eventsByKey: Map<String, UEventVO>?,
        dependenciesProvider: DependenciesProvider?,
        callbacks: (() -> Unit)?
    ) {
        super.bindEvent(view, uEventBinderVO, eventsByKey, dependenciesProvider, callbacks)
        // A null map is stored as empty, so later key lookups simply return null.
        this.eventsByKey = eventsByKey.orEmpty()
    }

    /**
     * Finds the first non-null item whose id equals the stored id. For example, ids [a, b, c] with
     * "b" stored give position 1. When nothing matches (-1), the position in the data stays as it
     * was.
     */
    private fun restoreSelectedTabPosition(data: FillTabVO?, viewHolder: FillTabViewHolder) {
        val fillTab = data ?: return
        val selectedId = getTabStateOfViewHolder(viewHolder)["selectedTabItemId"]
        val position = fillTab.tabItems.orEmpty().indexOfFirst { it != null && it.id == selectedId }
        if (position >= 0) {
            fillTab.selectedTabPosition = position
        }
    }

    override fun bindViewContent(data: FillTabDynamicViewItemVO, viewHolder: FillTabViewHolder) {
        val fillTab = data.data
        // This runs before the equality check and changes the VO in place, so the restored
        // position is part of what gets compared with the holder's previous VO.
        restoreSelectedTabPosition(fillTab, viewHolder)
        if (areFillTabsEqual(viewHolder.fillTabVo, fillTab)) {
            // already bound with equal data
            return
        }

        // A null flag or a false flag both skip logging.
        dependenciesProvider.legoFeatures?.isCommonMapFlagF?.let { commonMapFlagF ->
            if (commonMapFlagF) {
                bindLog(viewHolder.view, data.data?.logging)
            }
        }

        viewHolder.view.bindFillTabWithOptions(
            vo = fillTab,
            onFillTabSelectedListener = buildOnFillTabSelectedListener(fillTab, viewHolder),
            extensionServiceProvider = getRdsExtensionService()
        )
        // Kept so that the next bind can compare against it.
        viewHolder.fillTabVo = fillTab
    }

    private fun buildOnFillTabSelectedListener(
        data: FillTabVO?,
        viewHolder: FillTabViewHolder
    ) = object : OnFillTabSelectedListener {
        // Returns true only when a click event was found and dispatched. The position and the
        // selected id are saved first, even when the method returns false.
        override fun onTabSelected(tab: TabLayout.Tab, position: Int, tabItemVo: FillTabItemVO<*>?): Boolean {
            data?.selectedTabPosition = position
            data?.getSelectedTabItem()?.id?.apply {
                getTabStateOfViewHolder(viewHolder)["selectedTabItemId"] = this
            }

            // With no item VO there is nothing to build an event key from, but the selection state
            // above has already been saved.
            if (tabItemVo == null) return false
            return getItemClickEvent(viewHolder, tabItemVo)?.let { uEventVO ->
                viewHolder.view.dispatchEvent(uEventVO,
                    EventTriggerPoint.CLICK,
                    getRdsExtensionService(),
                    dependenciesProvider
                )
                return true
            } ?: false
        }

        override fun onTabUnselected(tab: TabLayout.Tab, position: Int, tabItemVo: FillTabItemVO<*>?) {
            // do nothing
        }

        // Reselecting the current tab is reported as handled without doing anything.
        override fun onTabReselected(tab: TabLayout.Tab, position: Int, tabItemVo: FillTabItemVO<*>?) = true
    }

    /**
     * The key is computed with an ExpressionContextProvider built from the tab's id, so each tab
     * can resolve to its own key. The method returns null when rootLegoData is missing, when no
     * key results, or when the key is not in eventsByKey.
     */
    private fun getItemClickEvent(
        viewHolder: ViewHolder<*>,
        tabItemVo: FillTabItemVO<*>
    ): UEventVO? {
        val legoData = dependenciesProvider.rootLegoData ?: return null
        val key = keyFetcher.getOnItemClickEventKey(
            legoData,
            viewHolder,
            DependenciesProviderImpl(
                dependenciesProvider,
                expressionContextProvider = ExpressionContextProvider(tabItemVo.id)
            )
        ) ?: return null
        return eventsByKey[key]
    }
}
