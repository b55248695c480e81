/*
 * Builds and updates the cart screen's TabLayout tabs, each keyed by a type string stored as its
 * tag. createTab sets that tag, and the selection, routing and title helpers later find tabs by
 * comparing it with "TAB_NORMAL", "TAB_SNS" or "TAB_WISH". Title changes go through setTabTitle.
 * Helpers that take an activity return early unless it is a CartActivity that is not finishing.
 */
package com.telvilia.mobile.domain.cart.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.CartTabVO
import com.telvilia.mobile.domain.cart.model.CartModel
import com.telvilia.mobile.domain.cart.view.CartActivity
import com.google.android.material.tabs.TabLayout

object CartTabUtil {

    @JvmStatic
    fun createTab(tabVO: CartTabVO, tabLayout: TabLayout): TabLayout.Tab {
        return tabLayout.newTab().apply {
            // The tag is the only link between a tab and its type, and every other helper here
            // finds tabs by it.
            tag = tabVO.type
            // The view is inflated with attachToRoot false, so the tab, not the inflater, adds it.
            // The badge shows only when displayNewBadge is exactly true, so null hides it.
            customView = LayoutInflater.from(tabLayout.context)
                .inflate(R.layout.cart_tab_item, tabLayout, false)?.apply {
                    (findViewById<ImageView>(R.id.iv_new_label))?.visibility = if (tabVO.displayNewBadge == true) View.VISIBLE else View.GONE
                }
        }
    }

    @JvmStatic
    fun selectTabByType(type: String?, tabLayout: TabLayout?) {
        if (tabLayout == null) return
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            // Tags must be String or null, or the cast throws. A null type never matches, and if
            // several tabs match, each is selected in turn and the last one stays selected.
            val tag = tab.tag as String?
            if (tag != null && tag == type) {
                tab.select()
            }
        }
    }

    @JvmStatic
    fun TabLayout.Tab.setTabTitle(title: String?) {
        if (customView == null) {
            text = title
        } else {
            customView?.let {
                (it.findViewById<TextView>(R.id.tv_title))?.text = title
                // Clearing the tab's own text leaves the custom view's label as the only visible
                // title.
                text = ""
            }
        }
    }

    @JvmStatic
    fun handleTabSelection(type: String?, activity: Activity?) {
        if (activity !is CartActivity || activity.isFinishing) return
        type?.let {
            // Null or unrecognised types fall through without any call.
            when (it) {
                "TAB_NORMAL" -> activity.returnFromSns()
                "TAB_SNS" -> activity.showSnsTab()
                "TAB_WISH" -> activity.showWishTab()
            }
        }
    }


    @JvmStatic
    fun updateTabTitles(tabLayout: TabLayout?, activity: Activity?) {
        if (activity !is CartActivity || activity.isFinishing) return
        if (tabLayout == null) return
        for (i in 0..tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            val tag = tab.tag as String? ?: continue
            // Each known tag gets its own string resource, filled with a number from CartModel or
            // the activity.
            when (tag) {
                "TAB_WISH" -> tab.setTabTitle(
                    activity.getString(
                        R.string.cart_wish_tab,
                        CartModel.getSelectedTabIndex()
                    )
                )

                "TAB_SNS" -> tab.setTabTitle(
                    activity.getString(
                        R.string.cart_sns_tab,
                        activity.getSnsCount()
                    )
                )

                "TAB_NORMAL" -> tab.setTabTitle(
                    activity.getString(
                        R.string.cart_normal_tab,
                        activity.getMaxCount()
                    )
                )
            }
        }
    }

    @JvmStatic
    fun updateTabTitlesWithCount(type: String?, tabLayout: TabLayout?, activity: Activity?, count: Long) {
        if (activity !is CartActivity || activity.isFinishing) return
        if (tabLayout == null) return
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            val tag = tab.tag as String? ?: continue
            // Only tabs whose tag equals type are retitled with the given count. For example, type
            // "TAB_SNS" with count 3 formats cart_sns_tab with 3.
            if (tag == type) {
                when (type) {
                    "TAB_WISH" -> tab.setTabTitle(activity.getString(R.string.cart_wish_tab, count))
                    "TAB_SNS" -> tab.setTabTitle(activity.getString(R.string.cart_sns_tab, count))
                    "TAB_NORMAL" -> tab.setTabTitle(activity.getString(R.string.cart_normal_tab, count))
                }
            }
        }
    }
}
