/*
 * Binds a FillTabVO onto a FixedFillTab. A null VO, or an empty item list when hideIfEmpty is set,
 * hides the view. Otherwise it builds the tab items, applies colors and dp paddings, and logs
 * exposure. The selection listener is attached in a later UI-thread post and stored under a view
 * tag, so the next bind removes it before rebuilding. Tab callbacks find the item VO by tab
 * position and let the caller's listener consume the event. If it is not consumed, the item's
 * action goes to the action-handle service, and selected or reselected default items log a click.
 */
package com.telvilia.mobile.commonui.util

import androidx.core.view.ViewCompat
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget.FixedFillTab
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.trackClick
import com.telvilia.mobile.rds.extension.util.trackExposure
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.tabs.TabLayout

/**
 * Bind a [FixedFillTab] with the given VO.
 *
 * @param tab a [FixedFillTab] to bind
 * @param vo a [FillTabVO] to bind
 * @param metadata a metadata
 * @param hideIfEmpty whether to hide if the size of tab items is 0
 * @param listener a listener to listen tab selection
 */
fun bindFillTab(
    tab: FixedFillTab?,
    vo: FillTabVO?,
    metadata: Map<*, *>,
    hideIfEmpty: Boolean = true,
    listener: OnFillTabSelectedListener? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
) {
    // A null tab returns before anything else, so exposure is not logged either.
    if (tab == null) return
    if (vo == null) {
        tab.setGone()
        return
    }

    // With hideIfEmpty false, an empty or null item list still shows the tab; buildTabItems
    // returns early for a null list.
    if (hideIfEmpty && vo.tabItems.isNullOrEmpty()) {
        tab.setGone()
        return
    }

    tab.setVisible()
    tab.applyTabStyle(vo, metadata)
    // The listener is registered only inside a posted runnable, so it is not yet attached while
    // applyTabStyle sets the selected position.
    tab.postTabItemSetup(vo, listener, extensionServiceProvider)
    vo.logging.trackExposure(extensionServiceProvider)
}

/**
 * Removing the listener stored by a previous bind keeps a rebound view from dispatching events
 * against the old VO's items.
 */
private fun FixedFillTab.applyTabStyle(vo: FillTabVO, map: Map<*, *>) {
    (this.getTag(R.id.fixed_fill_tab_extension_tab_listener) as? TabLayout.OnTabSelectedListener)?.let { listener ->
        ClickHookDispatcher.removeOnTabSelectedListener(this, listener)
    }
    buildTabItems(this, vo.tabItems, vo.selectedTabPosition, map)
    vo.selectedItemBackgroundColor?.parseColorOrNull()?.let { color ->
        selectedTabColor = color
    }
    selectedTabPosition = vo.selectedTabPosition
    // A negative dp value keeps the child's current padding. For example, paddingStart -1 becomes
    // null and the existing start padding is reused, while 8 becomes dpToPxRounded(context, 8).
    applyTabPadding(
        this,
        vo.paddingStart.takeIf { it.toInt() >= 0 }?.let { dpToPxRounded(context, it.toInt()) },
        vo.paddingTop.takeIf { it.toInt() >= 0 }?.let { dpToPxRounded(context, it.toInt()) },
        vo.paddingEnd.takeIf { it.toInt() >= 0 }?.let { dpToPxRounded(context, it.toInt()) },
        vo.paddingBottom.takeIf { it.toInt() >= 0 }?.let { dpToPxRounded(context, it.toInt()) }
    )
    vo.backgroundColor?.parseColorOrNull()?.let { setBackgroundColor(it) }
    vo.itemTextColor?.parseColorOrNull()?.let { tabTextColor = it }
    vo.selectedItemTextColor?.parseColorOrNull()?.let { tabSelectedTextColor = it }
}

private fun applyTabPadding(tab: FixedFillTab, paddingStart: Int?, paddingTop: Int?, paddingEnd: Int?, paddingBottom: Int?) {
    // The tab's own padding is zeroed so that all configured padding is applied to its first child
    // instead.
    ViewCompat.setPaddingRelative(tab, 0, 0, 0, 0)
    tab.getChildAt(0)?.let {
        ViewCompat.setPaddingRelative(
            it,
            paddingStart ?: it.paddingStart,
            paddingTop ?: it.paddingTop,
            paddingEnd ?: it.paddingEnd,
            paddingBottom ?: it.paddingBottom
        )
    }
}

private fun FixedFillTab.postTabItemSetup(
    vo: FillTabVO,
    listener: OnFillTabSelectedListener?,
    extensionServiceProvider: RdsExtensionServiceProvider
) {
    this.post {
        addTabListener(
            fixedFillTab = this,
            vo = vo,
            listener = listener,
            extensionServiceProvider = extensionServiceProvider
        )
    }
}

private fun addTabListener(
    fixedFillTab: FixedFillTab,
    vo: FillTabVO,
    listener: OnFillTabSelectedListener?,
    extensionServiceProvider: RdsExtensionServiceProvider
) {
    val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(selectedTab: TabLayout.Tab?) {
            val tab = selectedTab ?: return
            // A position past the end of the list gives a null item; the caller's listener is
            // still called with null, but no action or click logging follows.
            val item = vo.tabItems?.getOrNull(tab.position)
            // If the caller's listener returns true, only the action is skipped; the click is
            // still tracked at the end.
            val consume = listener?.onTabReselected(tab, tab.position, item) ?: false
            (item as? DefaultFillTabItemVO)?.run {
                val action = data?.action
                if (!consume) {
                    action?.run {
                        extensionServiceProvider.get(RDS_SERVICE_ACTION_HANDLE).handleAction(fixedFillTab.context, this)
                    }

                }
                // The click is logged for every reselected default item, whether or not the caller
                // consumed the event.
                data?.logging.trackClick(extensionServiceProvider)
            }
        }

        override fun onTabSelected(selectedTab: TabLayout.Tab?) {
            val tab = selectedTab ?: return
            val item = vo.tabItems?.getOrNull(tab.position)
            val consume = listener?.onTabSelected(tab, tab.position, item) ?: false
            (item as? DefaultFillTabItemVO)?.run {
                val action = data?.action
                if (!consume) {
                    action?.run {
                        extensionServiceProvider.get(RDS_SERVICE_ACTION_HANDLE).handleAction(fixedFillTab.context, this)
                    }

                }
                data?.logging.trackClick(extensionServiceProvider)
            }
        }

        override fun onTabUnselected(selectedTab: TabLayout.Tab?) {
            val tab = selectedTab ?: return
            val item = vo.tabItems?.getOrNull(tab.position)
            // Unselection only notifies the caller's listener; no action runs and nothing is
            // logged.
            listener?.onTabUnselected(tab, tab.position, item)
        }
    }
    // The listener is stored on the view so that the next applyTabStyle call can find and remove
    // it.
    fixedFillTab.setTag(R.id.fixed_fill_tab_extension_tab_listener, tabListener)
    ClickHookDispatcher.addOnTabSelectedListener(fixedFillTab, tabListener)
}

private fun buildTabItems(tab: FixedFillTab, list: List<FillTabItemVO<*>?>?, selectedTabPosition: Int, metadata: Map<*, *>) {
    list ?: return
    // Selection compares against the index in the original list, including entries dropped below.
    // For example, [DEFAULT, null, DEFAULT] with selected position 2 binds two items, and the
    // second one is selected.
    list.mapIndexed { index, item ->
        when (item?.type) {
            "RDS_DEFAULT" -> {
                FixedFillTab.FixedFillTabItem(
                    index == selectedTabPosition,
                    (item as? DefaultFillTabItemVO)?.data
                )
            }

            else -> {
                // Items with a null or unrecognized type are reported to the error collector and
                // then left out of the bound list.
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(IllegalArgumentException("Invalid fixed fill tab type"))
                null
            }
        }
    }.filterNotNull().run {
        // Because of type erasure this cast does not check keys or values, so non-String entries
        // are not detected here.
        @Suppress("UNCHECKED_CAST")
        tab.bindTabItems(this, metadata as? Map<String, String>)
    }
}
