/*
 * Binds a view pager dynamic item to its holder, with all the work done in bind because
 * bindViewContent is empty. After the base binding, bind sets the layout manager and scroll
 * logging under feature flags, refreshes the LegoPieceAdapter with current data, and restores the
 * saved page. The holder's page change callback leads to refreshPageState. That method writes the
 * page index into the component client data under "currentIndex" and logs exposure for view pager
 * items. Saving and restoring use the same client data map, so a later bind moves the pager to the
 * last saved index.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import com.telvilia.front.datamodel.common.definition.protocol.UComponentLoggingVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ViewPagerDynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.renderengine.view.viewpager.ViewPagerScrollListener
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.MatchParentHeightLinearLayoutManager
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy.LegoPieceAdapter
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.MultiUDynamicViewLegoPieceHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.RdsViewPagerHolder
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollRecyclerViewPager
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.trackExposure

class RdsViewPagerDataBinder(
    dependencyProvider: DependenciesProvider
) : AdapterLayoutBinder<ViewPagerDynamicViewItemVO, RdsViewPagerHolder>(dependencyProvider) {

    private val dependencies: DependenciesProvider = dependencyProvider

    /**
     * Gives null when the adapter is missing or is not a LegoPieceAdapter. The scroll listener
     * calls this through pageCountProvider each time, so it sees whatever adapter is set at that
     * moment.
     */
    private fun getAdapterItemCount(pager: AutoScrollRecyclerViewPager): Int? {
        return (pager.adapter as? LegoPieceAdapter)?.getLazyItemCount()
    }

    /**
     * Exposure is requested for every item, whatever the data or holder.
     */
    override fun shouldExpose(data: LegoData, viewHolder: ViewHolder<out View>): Boolean = true

    override fun bindViewContent(data: ViewPagerDynamicViewItemVO, viewHolder: RdsViewPagerHolder) {}

    /**
     * A null item is replaced by a default-constructed one, so the base binder always gets a
     * non-null item.
     */
    override fun createFallbackItem(vo: ViewPagerDynamicViewItemVO?, viewHolder: RdsViewPagerHolder): ViewPagerDynamicViewItemVO {
        return vo ?: ViewPagerDynamicViewItemVO()
    }

    override fun bind(data: LegoData, viewHolder: ViewHolder<*>) {
        // currentData is read only after this base call, so it reflects whatever the call leaves
        // set.
        super.bind(data, viewHolder)

        // For a holder of another type, binding stops after the base step.
        val holder = viewHolder as? RdsViewPagerHolder ?: return
        val view = holder.binding.viewPager

        // Under this flag, the layout manager is replaced on every bind.
        if (dependencies.legoFeatures?.isCommonMapFlagS2() == true) {
            view.setCustomLinearLayoutManager(MatchParentHeightLinearLayoutManager(view.context))
        }

        // A page logging listener is attached only under this flag and only when client data
        // exists for the component.
        if (dependencies.legoFeatures?.isCommonMapFlagX0() == true) {
            val componentClientData = getComponentClientData(data, holder)
            if (componentClientData != null) {
                val loggingNameKey = keyFetcher.getComponentClientDataKey(data, holder, dependenciesProvider)
                (view.getTag(R.id.lego_view_pager_scroll_listener) as? ViewPagerScrollListener)?.let {
                    // Removing the listener stored in the tag by an earlier bind keeps at most one
                    // such listener on the view, however often it is rebound.
                    view.removeOnScrollListener(it)
                    view.setTag(R.id.lego_view_pager_scroll_listener, null)
                }
                view.addOnScrollListener(
                    ViewPagerScrollListener(
                        componentData = componentClientData,
                        clientData = data.clientData,
                        componentId = loggingNameKey,
                        pageCountProvider = { getAdapterItemCount(view) }
                    ).also { listener ->
                        listener.notifyPageSelected()
                        // notifyPageSelected runs once right away. The listener is then stored in
                        // the tag so the next bind can find and remove it.
                        view.setTag(R.id.lego_view_pager_scroll_listener, listener)
                    }
                )
            }
        }

        // Copied into a local so the null check still holds for the calls below.
        val currentData = this.currentData
        if (currentData != null) {
            (view.adapter as? LegoPieceAdapter)?.let { adapter ->
                adapter.bindDataAndRefresh(currentData, dependencies)
                // The indicator count and the loop position both use the lazy count after the
                // refresh; neither changes if the adapter is not a LegoPieceAdapter.
                holder.indicatorView?.setCount(adapter.getLazyItemCount())
                view.scrollToLoopPosition(adapter.getLazyItemCount())
            }
        }

        // A saved Int index restores the page. Null data, missing client data or a non-Int value
        // leaves the page as it is.
        getCurrentIndex(currentData, holder)?.let { index ->
            holder.setCurrentPage(index)
        }

        // The callback is replaced on every bind. When it fires it reads currentData, not the data
        // passed to this bind.
        holder.pageChangeListener = { position, visibilityPercentage ->
            refreshPageState(position, visibilityPercentage, viewHolder)
        }
    }
    /**
     * A missing key, or a value that is not an Int, gives null.
     */
    private fun getCurrentIndex(data: LegoData?, holder: RdsViewPagerHolder): Int? {
        return data?.let { getComponentClientData(it, holder) }
            ?.get(CLIENT_DATA_KEY_CURRENT_INDEX) as? Int
    }

    /**
     * Nothing is saved when data or its component client data is null.
     */
    private fun saveCurrentIndex(index: Int, data: LegoData?, holder: RdsViewPagerHolder) {
        data ?: return
        getComponentClientData(data, holder)?.put(CLIENT_DATA_KEY_CURRENT_INDEX, index)
    }

    /**
     * The holder's lego piece and the visibility percentage go to resolveDynamicViews; the
     * resulting list is passed to logViewPagerItems.
     */
    private fun logImpressions(visibilityPercentage: Int, data: LegoData?, holder: RdsViewPagerHolder) {
        data ?: return
        MultiUDynamicViewLegoPieceHelper.instance.resolveDynamicViews(
            data,
            holder.legoPiece,
            visibilityPercentage,
            dependencies
        ) { impressionLoggingList ->
            logViewPagerItems(impressionLoggingList)
        }
    }

    private fun logViewPagerItems(impressionLoggingList: List<UComponentLoggingVO>) {
        // Only entries typed VIEW_PAGER_ITEM_LOG are tracked. Each uses the injected provider, or
        // the shared instance when none is set.
        impressionLoggingList.forEach { vo ->
            if (vo.type == "VIEW_PAGER_ITEM_LOG") {
                trackExposure(
                    vo.logging,
                    dependenciesProvider?.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()
                )
            }
        }
    }

    private fun refreshPageState(position: Int, visibilityPercentage: Int, viewHolder: ViewHolder<*>) {
        val data = currentData
        // bind sets this callback only after confirming an RdsViewPagerHolder, so the cast holds
        // for calls coming from it.
        val holder = viewHolder as RdsViewPagerHolder
        saveCurrentIndex(position, data, holder)
        // Example: paging to position 2 at 80 percent visibility saves 2 and then resolves
        // impressions at 80.
        logImpressions(visibilityPercentage, currentData, holder)
    }

    companion object {
        const val CLIENT_DATA_KEY_CURRENT_INDEX = "currentIndex"
    }
}
