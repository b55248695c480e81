/*
 * Fills a tab menu and then sets the cart badge from gnbBehavior's cart total, doing nothing when
 * the menu is null; the two-argument bindData always resets badge counts.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu

import com.telvilia.mobile.commonui.gnb.GnbBehavior

/**
 * @file com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelperImpl
 */

class TabMenuHelperImpl(private val gnbBehavior: GnbBehavior) : TabMenuHelper {

    override fun bindData(tabMenu: TabMenu?, tabType: TabType?) {
        bindData(tabMenu, tabType, true)
    }

    override fun bindData(tabMenu: TabMenu?, tabType: TabType?, resetBadgeCount: Boolean) {
        tabMenu?.populateTabs(tabType, resetBadgeCount)
        reloadBadge(tabMenu)
    }

    override fun reloadBadge(tabMenu: TabMenu?) {
        tabMenu?.updateBadgeCount(TabType.CART, gnbBehavior.cartTotalCount.toInt(), false, null)
    }
}
