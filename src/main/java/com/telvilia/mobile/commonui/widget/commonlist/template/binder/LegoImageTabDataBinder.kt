/*
 * Binds an image tab component in a Lego list row and keeps the chosen tab across rebinds. Before
 * binding, the saved tab id in the component's client data is mapped back to a position in the VO.
 * The tabs are then bound with two item customizers and a selection listener. On selection, the
 * listener writes the new position into the VO and stores the selected item's id in the client
 * data. It then looks up that tab's click event and dispatches it. The events come from the params
 * kept by bindEvent, so a click event can only be found after bindEvent has run.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.mobile.common.dto.widget.dynamicview.ImageTabDynamicViewItemVO
import com.telvilia.mobile.common.util.fakeMutableMap
import com.telvilia.mobile.commonui.rds.renderengine.event.EventTriggerPoint
import com.telvilia.mobile.commonui.rds.renderengine.expression.ExpressionContextProvider
import com.telvilia.mobile.commonui.rds.renderengine.view.dispatchEvent
import com.telvilia.mobile.commonui.rds.unit.tab.RoundedImageTabItemCustomizer
import com.telvilia.mobile.commonui.rds.unit.tab.SquareImageTextTabItemCustomizer
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ImageTabViewHolder
import com.telvilia.mobile.rds.extension.ImageTabItemCustomizer
import com.telvilia.mobile.rds.extension.bindImageTab
import com.telvilia.mobile.rds.extension.getSelectedTabItem
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.units.ImageTabListener
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem
import java.io.Serializable

/**
 * Key under which the selected tab's id is stored in the component's client data map;
 * restoreSelectedTab reads it and onTabSelected writes it.
 */
private const val SELECTED_TAB_ITEM_ID = "selectedTabItemId"

class LegoImageTabDataBinder(override val dependenciesProvider: DependenciesProvider) : LegoDataBinder<ImageTabDynamicViewItemVO, ImageTabViewHolder>() {

    /**
     * Last event map passed to bindEvent. It stays empty until then, so findTabClickEvent returns
     * null before the first bindEvent.
     */
    private var tabEventParams: Map<String, Any> = emptyMap()

    /**
     * A new listener is built on each bind and captures that bind's VO and holder, so a selection
     * updates the data currently shown. Only onTabSelected does any work.
     */
    private fun buildOnImageTabSelectedListener(vo: ImageTabVO?, holder: ImageTabViewHolder) =
        object : ImageTabListener {
            override fun onBindTab(item: ImageTabItem, position: Int) {}
            override fun onTabReselected(item: ImageTabItem, position: Int) {}
            override fun onTabUnselected(item: ImageTabItem, position: Int) {}
            override fun onTabSelected(item: ImageTabItem, position: Int) {
                vo?.apply {
                    selectedTabPosition = position
                    // If the selected item or its id is null, nothing is written and the
                    // previously stored id stays.
                    this.getSelectedTabItem()?.id?.let {
                        loadTabState(holder)[SELECTED_TAB_ITEM_ID] = it
                    }
                }
                // 선택된 탭에 연결된 클릭 이벤트가 있으면 실행합니다.
                findTabClickEvent(holder, item)?.let {
                    holder.view.dispatchEvent(
                        it,
                        EventTriggerPoint.CLICK,
                        extensionService,
                        dependenciesProvider
                    )
                }
            }
        }

    override fun bindViewContent(data: ImageTabDynamicViewItemVO, viewHolder: ImageTabViewHolder) {
        val vo = data.data
        // This has to run before bindImageTab, which receives the VO with selectedTabPosition
        // already restored.
        vo.restoreSelectedTab(viewHolder)
        // Logging is bound only when legoFeatures is present and isCommonMapFlagF is true.
        dependenciesProvider.legoFeatures?.let { legoFeatures ->
            if (legoFeatures.isCommonMapFlagF) {
                bindLog(viewHolder.view, data.data?.logging)
            }
        }

        bindImageTab(
            viewHolder.view,
            vo,
            listener = buildOnImageTabSelectedListener(vo, viewHolder),
            customizers = tabItemCustomizers
        )
    }

    /**
     * Returns this component's mutable client-data map from the root Lego data. Without root data
     * it falls back to fakeMutableMap(), so callers can read and write without null checks.
     */
    private fun loadTabState(viewHolder: ImageTabViewHolder): MutableMap<String, Serializable> {
        return dependenciesProvider.rootLegoData?.let { getComponentClientData(it, viewHolder) } ?: fakeMutableMap()
    }

    /**
     * Only RoundedImageTabItem items with an id can have a click event. The id goes into a child
     * provider's ExpressionContextProvider so the key fetcher resolves the key for this tab.
     * Returns null when there is no root data, the item is of another type or has no id, or no key
     * is found.
     */
    private fun findTabClickEvent(viewHolder: ViewHolder<*>, item: ImageTabItem): UEventVO? {
        val rootLegoData = dependenciesProvider.rootLegoData ?: return null
        val id = (item as? RoundedImageTabItemCustomizer.RoundedImageTabItem)?.getId() ?: return null
        val tabProvider = DependenciesProviderImpl(dependenciesProvider, expressionContextProvider = ExpressionContextProvider(id))
        val key = keyFetcher.getOnItemClickEventKey(rootLegoData, viewHolder, tabProvider) ?: return null
        // A key missing from the map yields null; the values come from bindEvent's UEventVO map.
        return tabEventParams[key] as UEventVO?
    }

    // 저장된 선택 탭 ID로 선택 위치를 복원합니다.
    private fun ImageTabVO?.restoreSelectedTab(viewHolder: ImageTabViewHolder) {
        if (this == null) return
        val selectedItemId = loadTabState(viewHolder)[SELECTED_TAB_ITEM_ID]
        val tabItems = tabItems.orEmpty()
        // Matching is by id, so the stored choice still applies if items move. For example, stored
        // id "b" with tabs [a, b, c] gives index 1. Null items are skipped.
        val index = tabItems.indexOfFirst { it != null && it.id == selectedItemId }
        // With no match, index is -1 and the VO keeps its own selectedTabPosition.
        if (index >= 0) {
            selectedTabPosition = index
        }
    }

    /**
     * Each access creates new customizer instances, so every bind gets fresh ones.
     */
    private val tabItemCustomizers: List<ImageTabItemCustomizer>
        get() = listOf(
            RoundedImageTabItemCustomizer(),
            SquareImageTextTabItemCustomizer()
        )

    /**
     * Uses the provider's service when set, otherwise the shared getInstance().
     */
    private val extensionService: RdsExtensionServiceProvider
        get() = dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()

    override fun bindEvent(
        view: View,
        vo: UEventBinderVO?,
        params: Map<String, out UEventVO>?,
        dependenciesProvider: DependenciesProvider?,
        clickEventListener: (() -> Unit)?
    ) {
        super.bindEvent(view, vo, params, dependenciesProvider, clickEventListener)
        // A null params argument clears the stored events, so later tab clicks dispatch nothing.
        tabEventParams = params ?: emptyMap()
    }
}
