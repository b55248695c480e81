/*
 * Builds a tab bar from the "rdsFillTab" property of a DCO item and links tab changes to the
 * page's shared data model. inflateDcoView reads and clamps the stored selection, styles the
 * FillTab, then fills it with tabs whose action lists filtered product indexes. The tab listener
 * and the initial call both go through postTabAction, which records the tab name and posts the
 * parsed action. The selection lives in the DcoRdsFillTab object, which the listener both reads
 * and updates.
 */
package com.telvilia.mobile.domain.advertising.dco

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.DcoSharedDataModel
import com.telvilia.mobile.ads.dco.core.util.DcoPropertyReader
import com.telvilia.mobile.ads.dco.ui.DcoViewProvider
import com.telvilia.mobile.ads.dco.ui.postaction.PostActionParser
import com.telvilia.mobile.ads.dco.util.dpToPx
import com.telvilia.mobile.ads.dco.util.findSharedDataModel
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.advertising.dto.DcoRdsFillTab
import com.telvilia.mobile.domain.advertising.dto.RdsFillTabItem
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.FillTabItem
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout

class RdsTabViewProvider : DcoViewProvider {
    override fun getType(): String = "RDS_TABS"

    override fun inflateDcoView(
        dcoLayoutInflater: DcoLayoutInflater.InflaterContext,
        ctx: Context,
        view: View?,
        dcoItem: DcoItem
    ): View? {
        // Without the property no view is built, and null is returned.
        val rdsFillTab = DcoPropertyReader.getInstance().readPropertyAs(dcoItem, "rdsFillTab", DcoRdsFillTab::class.java)
            ?: return null

        // The clamp is checked against the full tabItems count; for example, with 3 items a stored
        // position of 5 becomes 0.
        if ((rdsFillTab.selectedTabPosition ?: 0) >= (rdsFillTab.tabItems?.size ?: 0)) {
            rdsFillTab.selectedTabPosition = 0
        }

        // This may be null; then the tabInfo writes and action posts below are skipped.
        val dcoSharedDataModel = view?.findSharedDataModel()

        val rdsFillTabComponent = FillTab(ContextThemeWrapper(ctx, R.style.Theme_AppCompat))
        // The names are joined in item order, so tabs "A", "B" and "C" give "A,B,C".
        dcoSharedDataModel?.tabInfo?.put(
            "tabNames",
            rdsFillTab.tabItems?.map { it.data?.text }?.joinToString(",")
        )

        // Tab style runs after the generic properties, so its style, height, color and padding are
        // applied last.
        dcoLayoutInflater.applyProperties(view, rdsFillTabComponent, dcoItem)
        applyTabStyle(rdsFillTabComponent, rdsFillTab)

        rdsFillTab.tabItems?.let { tabItems ->
            // Only tabs whose action carries filtered product indexes are shown
            val tabItemModel = tabItems.filter { rdsTabModel ->
                !rdsTabModel.data?.action?.data?.let { jsonStr ->
                    PostActionParser.parsePostAction(jsonStr)?.data?.get("filteredProductIndexes") as? ArrayList<*>
                }.isNullOrEmpty()
            }.mapIndexed { index, rdsFillTabItem ->
                object : FillTabItem {
                    // The index is the position in the filtered list, and isSelected compares it
                    // with the stored selection.
                    override fun getLeftIcon(): String? {
                        return null
                    }

                    override fun getLeftIconType(): FillTab.IconType {
                        return FillTab.IconType.NONE
                    }

                    override fun getName(): String {
                        return rdsFillTabItem.data?.text ?: ""
                    }

                    override fun getRightIcon(): String? {
                        return null
                    }

                    override fun isSelected(): Boolean {
                        return index == (rdsFillTab.selectedTabPosition ?: 0)
                    }

                    override fun isUsingImageTint(): Boolean {
                        return false
                    }
                }
            }

            rdsFillTabComponent.setData(tabItemModel)

            ClickHookDispatcher.addOnTabSelectedListener(rdsFillTabComponent, object: TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.let { selectedTab ->
                        if (selectedTab.position == (rdsFillTab.selectedTabPosition ?: 0)) return

                        rdsFillTab.selectedTabPosition = selectedTab.position
                        // The tab position indexes the full tabItems list for the click log and
                        // for the posted action.
                        ComponentLogFacade.sendClickLogsFromMap(
                            rdsFillTab.tabItems?.get(selectedTab.position)?.data?.logging
                        )
                        postTabAction(dcoSharedDataModel, rdsFillTab.tabItems?.get(selectedTab.position), true)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}

            })
            rdsFillTabComponent.selectedTabPosition = rdsFillTab.selectedTabPosition ?: 0
        }

        // This runs even without tab items; getOrNull then gives null and postTabAction does
        // nothing.
        val firstTabItem = rdsFillTab.tabItems?.getOrNull(rdsFillTab.selectedTabPosition ?: 0)

        // The initial action is marked as not coming from the user.
        postTabAction(dcoSharedDataModel, firstTabItem, false)

        ComponentLogFacade.sendExposureLogsFromMap(rdsFillTab.logging)

        rdsFillTabComponent.visibility = View.VISIBLE
        return rdsFillTabComponent
    }

    /**
     * Without the tab data or its component block, nothing is styled and the defaults stay.
     */
    private fun applyTabStyle(fillTab: FillTab, rdsFillTab: DcoRdsFillTab?) {
        rdsFillTab ?: return

        val tabList = rdsFillTab.component ?: return

        val fillTabItemStyle = rdsFillTab.itemStyle ?: "CIRCULAR"
        val fillTabSize = tabList.size
        // With no itemStyle and a size of MEDIUM this gives "CIRCULAR_SCROLLABLE_MEDIUM"; any name
        // that is not a Style constant falls back to that same style.
        val fillTabStyle = "${fillTabItemStyle}_SCROLLABLE_$fillTabSize"

        val style = try {
            FillTab.Style.valueOf(fillTabStyle)
        } catch (e: IllegalArgumentException) {
            FillTab.Style.CIRCULAR_SCROLLABLE_MEDIUM
        }

        fillTab.style = style
        fillTab.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        val selectedColor = try {
            // A missing or unknown color name makes valueOf throw, so BLUE is used.
            fillTab.context.getColorSafely(FillTab.Color.valueOf(tabList.color ?: "").color)
        } catch (e: IllegalArgumentException) {
            ContextCompat.getColor(fillTab.context, FillTab.Color.BLUE.color)
        }
        fillTab.setSelectedTabColor(selectedColor)
        // The padding values are in dp and are converted to pixels for the first child view.
        fillTab.getChildAt(0)?.let {
            ViewCompat.setPaddingRelative(
                it,
                rdsFillTab.paddingStart?.toFloat().dpToPx(fillTab.context),
                rdsFillTab.paddingTop?.toFloat().dpToPx(fillTab.context),
                rdsFillTab.paddingEnd?.toFloat().dpToPx(fillTab.context),
                rdsFillTab.paddingBottom?.toFloat().dpToPx(fillTab.context)
            )
        }
    }

    private fun postTabAction(dcoSharedDataModel: DcoSharedDataModel?, tabModel: RdsFillTabItem?, isByUserAction: Boolean) {
        // The tab name is recorded before the action is posted.
        tabModel?.data?.let {
            it.text?.let { text ->
                dcoSharedDataModel?.tabInfo?.put("tabName", text)
            }

            it.action?.data?.let { actionData ->
                PostActionParser.parsePostAction(actionData)?.let { postAction ->
                    postAction.addParams("isByUserAction", isByUserAction)
                    dcoSharedDataModel?.postAction?.postValue(postAction)
                }
            }
        }
    }
}
