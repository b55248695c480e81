/*
 * Builds a horizontal image-tab strip for dynamic ad items of type "RDS_IMAGE_TAB" from the
 * "miniSdpImageTab" property. Inflation reads the tab data, resets an out-of-range selected index,
 * applies colours and layout mode, wraps each usable tab in an ImageTabItem, and registers a
 * selection listener and a global-layout listener. Selecting a tab writes the position back into
 * the tab data and sends its click logs. If the tab's action carries a string URL, it also asks
 * MiniSdpInteractor for a landing result and shows a MiniSdpDialogFragment on success. The
 * scroller field belongs to the provider instance, so the initial scroll to the selected tab
 * happens once per provider, not once per view.
 */
package com.telvilia.mobile.domain.advertising.dco

import android.content.Context
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.util.DcoPropertyReader
import com.telvilia.mobile.ads.dco.ui.DcoViewProvider
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.advertising.dto.DcoRdsImageTab
import com.telvilia.mobile.domain.advertising.dto.MiniSdpDTO
import com.telvilia.mobile.domain.advertising.dto.RdsImageTabItem
import com.telvilia.mobile.domain.advertising.minisdp.MiniSdpInteractor
import com.telvilia.mobile.domain.advertising.minisdp.view.MiniSdpDialogFragment
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.units.ImageTab
import com.telvilia.mobile.rds.units.ImageTabListener
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem
import com.google.android.material.R

class RdsImageTabViewProvider(private val network: CoupangNetwork) : DcoViewProvider {
    /**
     * One interactor serves every tab of every view this provider creates.
     */
    private val miniSdpInteractor = MiniSdpInteractor()

    // Used once to scroll to the selected tab, then cleared
    private var scroller: Scroller? = object : Scroller {
        override fun scroll(layoutManager: LinearLayoutManager, position: Int, offset: Int) {
            layoutManager.scrollToPositionWithOffset(position, offset)
        }
    }

    override fun getType() = "RDS_IMAGE_TAB"

    override fun inflateDcoView(
        dcoInflaterContext: DcoLayoutInflater.InflaterContext,
        ctx: Context,
        parent: View?,
        dcoItem: DcoItem
    ): View? {
        val tabData = DcoPropertyReader.getReaderLazy()
            .readPropertyAs(dcoItem, "miniSdpImageTab", DcoRdsImageTab::class.java)
        // Missing tab data means no view is created.
        tabData ?: return null

        val selectedTabPosition = tabData.selectedTabPosition?.toInt() ?: 0
        // An index at or past the tab count resets to 0. For example, 5 with 3 tabs becomes 0. The
        // count used is the unfiltered list's.
        if (selectedTabPosition >= (tabData.tabItems?.size ?: 0)) {
            tabData.selectedTabPosition = 0
        }

        val imageTab = ImageTab(ContextThemeWrapper(ctx, R.style.Theme_AppCompat)).also { rdsImageTab ->
            dcoInflaterContext.applyProperties(parent, rdsImageTab, dcoItem)
            applyTabColors(rdsImageTab, tabData)

            // A tab is kept only if it has an action, and that action either has a type other than
            // "MOVE_MINI_SDP" or carries string data.
            tabData.tabItems?.filter { tabItem ->
                tabItem.data?.action?.let {
                    it.type != "MOVE_MINI_SDP" || it.data.getAsStringOrNull() != null
                } == true
            }?.mapIndexed { index, item ->
                object : ImageTabItem {
                    // Initial selection compares the index in the filtered list with
                    // selectedTabPosition after the reset above.
                    private var selected = index == (tabData.selectedTabPosition?.toInt()
                        ?: 0)

                    override fun getIconUrl() =
                        item.data?.image?.url

                    override fun getName(): CharSequence? =
                        item.data?.text

                    override fun getViewType() =
                        "IMAGETAB_TYPE_MULTI_LINE"

                    override fun isSelected() =
                        selected

                    override fun setSelected(selected: Boolean) {
                        this.selected = selected
                    }
                }
            }?.let { imageTabItems ->
                rdsImageTab.titleMaxLine = 2
                // Items and listeners are set only when tabItems is non-null; otherwise the view
                // is returned empty.
                rdsImageTab.data = imageTabItems
                rdsImageTab.setListener(object : ImageTabListener {
                    override fun onBindTab(item: ImageTabItem, position: Int) {}
                    override fun onTabSelected(item: ImageTabItem, position: Int) {
                        // Storing the position keeps the shared tab data in step with the
                        // selection, and scrollToSelectedTab reads it.
                        tabData.selectedTabPosition = position
                        ComponentLogFacade.sendClickLogsFromMap(tabData.tabItems?.get(position)?.data?.logging)
                        openTabItemAction(rdsImageTab.context, tabData.tabItems?.get(position))
                    }
                    override fun onTabUnselected(item: ImageTabItem, position: Int) {}
                    override fun onTabReselected(item: ImageTabItem, position: Int) {}
                })
                // The listener fires on every layout, but scrollToSelectedTab acts only while
                // scroller is non-null.
                rdsImageTab.viewTreeObserver.addOnGlobalLayoutListener {
                    scrollToSelectedTab(rdsImageTab, tabData)
                }
            }
        }
        return imageTab
    }

    private fun applyTabColors(rdsImageTab: ImageTab, tabData: DcoRdsImageTab) {
        val tabDataComponent = tabData.component ?: return
        // Tab mode and centering are set only when component is non-null, because the early return
        // above skips them.
        rdsImageTab.tabMode = if (!tabData.scrollable) 1 else 0
        rdsImageTab.enableCenterWhenSelected = !tabData.disableAutoScrollToCenter
        // A colour name matching no ImageTab.Color constant falls back to BLUE. A null name leaves
        // the colours unchanged.
        val color = try {
            // DCO color is same as name as enum
            tabDataComponent.color?.let { ImageTab.Color.valueOf(it) }
        } catch (e: IllegalArgumentException) {
            ImageTab.Color.BLUE
        }
        if (color != null) {
            rdsImageTab.imageTabColors.selectedTextColor = rdsImageTab.context.getColorSafely(color.selectedTextColor)
        }
        if (color != null) {
            rdsImageTab.imageTabColors.selectedCircleColor = rdsImageTab.context.getColorSafely(color.selectedCircleColor)
        }
    }

    /**
     * The offset centres the tab using half the strip width minus half the first child's width.
     * For example, a 1080 strip and a 200 child give 540 − 100 = 440. The first child's width
     * stands in for every tab, and 0 is used before it is laid out.
     */
    private fun scrollToSelectedTab(rdsImageTab: ImageTab, tabData: DcoRdsImageTab) {
        scroller?.let { scroller ->
            val childWidth = (rdsImageTab.layoutManager?.findViewByPosition(0)
                ?.width ?: 0) / 2
            val parentWidth = rdsImageTab.width / 2
            (rdsImageTab.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                tabData.selectedTabPosition?.toInt()?.let { position ->
                    scroller.scroll(layoutManager, position, parentWidth - childWidth)
                }
            }
            // Cleared even when no layout manager or position was found, so scrolling is tried at
            // most once.
            this.scroller = null
        }
    }

    private fun openTabItemAction(context: Context, rdsImageTabItem: RdsImageTabItem?) {
        // Tabs whose action has no string data open nothing.
        rdsImageTabItem?.data?.action?.data?.getAsStringOrNull()?.let { url ->
            miniSdpInteractor.requestLanding(network, url) { result ->
                showMiniSdpDialog(context, result)
            }
        }
    }

    private fun showMiniSdpDialog(context: Context, result: Result<MiniSdpDTO>) {
        // A failed result is dropped and no dialog appears.
        result.getOrNull()?.let {
            MiniSdpDialogFragment.show(context, it)
        }
    }

    /**
     * This indirection lets the field be set to null so the one-time scroll is turned off.
     */
    private interface Scroller {
        fun scroll(layoutManager: LinearLayoutManager, position: Int, offset: Int)
    }
}
