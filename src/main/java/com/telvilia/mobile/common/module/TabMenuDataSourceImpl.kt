/*
 * Maps each tab menu list type to a fixed, ordered list of five tab ids.
 */
package com.telvilia.mobile.common.module

import com.telvilia.mobile.common.module.TabMenuDataSource.TabMenuListType

class TabMenuDataSourceImpl : TabMenuDataSource {

    private val defaultTabIds: ArrayList<String> = arrayListOf("HOME2", "CATEGORY2", "SEARCH", "MY_COUPANG2", "CART")
    private val tabIdsByType: Map<TabMenuListType, List<String>> = mapOf(
            Pair(TabMenuListType.DEFAULT, defaultTabIds),
            Pair(TabMenuListType.IMPROVE_CART_TAB, arrayListOf("HOME2", "CATEGORY2", "SEARCH", "MY_COUPANG2", "CART2")),
            Pair(TabMenuListType.COMPASS_TAB, arrayListOf("HOME2", "CATEGORY2", "COMPASS", "MY_COUPANG2", "CART"))
    )

    override fun getTabIds(tabMenuListType: TabMenuListType): List<String> {
        // A type missing from the map falls back to the default list, which is also the DEFAULT
        // entry.
        return tabIdsByType[tabMenuListType] ?: defaultTabIds
    }
}
