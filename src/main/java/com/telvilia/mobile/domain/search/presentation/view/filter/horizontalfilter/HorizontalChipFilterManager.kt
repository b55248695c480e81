/*
 * Records the on-screen top y of a shown TabMenu view in a volatile field that other threads can
 * read; any other view type is ignored.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter

import android.view.View
import com.telvilia.mobile.common.wrapper.HorizontalChipFilterWrapper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu
import javax.inject.Singleton

@Singleton
class HorizontalChipFilterManager : HorizontalChipFilterWrapper {
    @Volatile
    override var tabMenuTop: Int = 0
        private set

    override fun onTabMenuShowed(tabManu: View) {
        if (tabManu is TabMenu) {
            val loc = IntArray(2)
            tabManu.getLocationOnScreen(loc)
            tabMenuTop = loc[1]
        }
    }
}
