/*
 * Provides the COUPANG tab theme and the tab list for the navigation bar. It picks
 * IMPROVE_CART_TAB when the IMPROVE_CART_TAB A/B test is in group B or C, and DEFAULT otherwise.
 * Tab ids from TabMenuDataSource are mapped to TabType, and ids with no matching type are dropped.
 */
package com.telvilia.mobile.business.ecommerce

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.TabMenuDataSource
import com.telvilia.mobile.common.module.TabMenuDataSource.TabMenuListType
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.multisourcemap.abtestmap.isC
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuConfiguration
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.platform.rds.theme.Theme

class EcommerceTabMenuConfiguration(private val tabMenuDataSource: TabMenuDataSource) : TabMenuConfiguration {

    private var cachedTabTypes: Array<TabType>? = null

    override fun getTabMenuTheme(): Theme {
        return Theme.COUPANG
    }

    override fun getTabTypes(): Array<TabType> {
        val type = if (isImproveCartTabEnabled()) {
            TabMenuListType.IMPROVE_CART_TAB
        } else {
            TabMenuListType.DEFAULT
        }
        // The first result is cached and returned by every later call, so a change of A/B group
        // after that first call no longer affects the tabs.
        return cachedTabTypes ?: tabMenuDataSource.getTabIds(type)
            .mapNotNull { TabType.getTabTypeByStyle(it) }
            .toTypedArray().also { cachedTabTypes = it }
    }

    /**
     * Unlike the no-argument overload, this reads the data source on each call and neither uses
     * nor fills the cache.
     */
    override fun getTabTypes(tabMenuListType: TabMenuListType): Array<TabType> {
        return tabMenuDataSource.getTabIds(tabMenuListType).mapNotNull { TabType.getTabTypeByStyle(it) }.toTypedArray()
    }

    private fun isImproveCartTabEnabled(): Boolean {
        val abTestKey = CommonABTestMap.IMPROVE_CART_TAB
        return abTestKey.isB() || abTestKey.isC()
    }
}
