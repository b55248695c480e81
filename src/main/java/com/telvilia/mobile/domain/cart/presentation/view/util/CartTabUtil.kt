/*
 * Builds and updates the cart's TabLayout tabs. Each tab's tag holds its type string, and its
 * custom view's tag holds the CartTabVO that setTabTitle reads for a label. Lookup, titling and
 * selection all match on the tags "TAB_NORMAL", "TAB_WISH" and "FBI_TAB_TYPE". Titling and
 * selection only act when the activity is a CartActivity that is not finishing. After a full
 * retitle, updateTabTitles may switch the layout between fixed and scrollable mode.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.common.dto.CartTabVO
import com.telvilia.mobile.domain.cart.presentation.model.CartModel
import com.telvilia.mobile.domain.cart.presentation.view.CartActivity
import com.telvilia.mobile.foundation.util.L
import com.google.android.material.tabs.TabLayout

object CartTabUtil {
    @JvmStatic
    fun createTab(tabVO: CartTabVO, tabLayout: TabLayout): TabLayout.Tab {
        // Every lookup, title and selection method here matches on this tag.
        val tab = tabLayout.newTab()
        tab.tag = tabVO.type
        // attachToRoot is false because the tab takes the view through customView below.
        val sectionView = LayoutInflater.from(tabLayout.context)
            .inflate(R.layout.cart_tab_item, tabLayout, false)
        sectionView.findViewById<ImageView>(R.id.iv_new_label)?.visibility =
            if (tabVO.displayNewBadge) View.VISIBLE else View.GONE
        // setTabTitle later reads the CartTabVO back from this tag to pick the label.
        sectionView.tag = tabVO
        tab.customView = sectionView
        return tab
    }

    @JvmStatic
    fun selectTabByTag(targetTag: String?, tabLayout: TabLayout?) {
        tabLayout?.let {
            // Selects every tab whose tag matches, so with duplicate tags the last match ends up
            // selected. A null targetTag selects nothing because null tags are skipped.
            for (i: Int in 0 until it.tabCount) {
                val tab: TabLayout.Tab? = it.getTabAt(i)
                val tag = tab?.tag as String?
                if (tag != null && tag == targetTag) {
                    tab?.select()
                }
            }
        }
    }

    @JvmStatic
    fun findTabByTag(
        targetTag: String?,
        tabLayout: TabLayout?
    ): TabLayout.Tab? {
        tabLayout?.let {
            // Returns the first match, or null when tabLayout is null or no tab matches.
            for (i: Int in 0 until it.tabCount) {
                val tab: TabLayout.Tab? = it.getTabAt(i)
                val tag = tab?.tag as String?
                if (tag != null && tag == targetTag) {
                    return tab
                }
            }
        }
        return null
    }

    @JvmStatic
    fun TabLayout.Tab.setTabTitle(defaultTitle: String?) {
        // The label title from the custom view's CartTabVO is used first; a missing or blank label
        // falls back to defaultTitle.
        val cartTabVO = customView?.tag as? CartTabVO
        val tabText = cartTabVO?.label?.title
        if (customView != null) {
            if (tabText.isNullOrBlank()) {
                customView?.findViewById<TextView?>(R.id.tv_title)?.text = defaultTitle
            } else {
                customView?.findViewById<TextView?>(R.id.tv_title)?.text = tabText
            }
            // With a custom view, the tab's own text is emptied so the title shows only in
            // tv_title.
            text = ""
        } else {
            // Tabs without a custom view show defaultTitle as their plain text.
            this.text = defaultTitle
        }
    }

    @JvmStatic
    private fun hasFbiTab(tabLayout: TabLayout?): Boolean {
        if (tabLayout == null) {
            return false
        }
        // True on the first tab tagged "FBI_TAB_TYPE". A null layout counts as having none.
        for (i in 0 until tabLayout.tabCount) {
            val tag = tabLayout.getTabAt(i)?.tag
            if (tag == "FBI_TAB_TYPE") return true
        }
        return false
    }

    @JvmStatic
    fun updateTabTitles(tabLayout: TabLayout?, activity: Activity?) {
        (activity as? CartActivity)?.let { act ->
            if (act.isFinishing) return
            tabLayout?.let {
                for (i in 0..it.tabCount) {
                    val tab: TabLayout.Tab? = it.getTabAt(i)
                    // The wish title is formatted with CartModel.getCount() and the normal title
                    // with the activity's getCartCount(). The FBI title takes no count, and other
                    // tags are left untouched.
                    val tag = tab?.tag as String?
                    when(tag) {
                        "FBI_TAB_TYPE" -> tab?.setTabTitle(act.getString(R.string.cart_fbi_tab))
                        "TAB_WISH" -> tab?.setTabTitle(act.getString(R.string.cart_wish_tab, CartModel.getCount()))
                        "TAB_NORMAL" -> tab?.setTabTitle(act.getString(R.string.cart_normal_tab, act.getCartCount()))
                    }
                }
            }

            // The block goes to FeatureControl.longRunFeatureWithBlueTag, so whether the tab mode
            // is readjusted after retitling depends on that call.
            FeatureControl.longRunFeatureWithBlueTag("ECFS-40637/adjustTabLayoutScroll") {
                adjustTabLayoutModeLater(tabLayout, act)
            }
        }
    }

    @JvmStatic
    private fun adjustTabLayoutModeLater(tabLayout: TabLayout?, activity: Activity) {
        adjustTabLayoutMode(tabLayout, activity)
    }

    @JvmStatic
    fun updateTabTitlesWithCount(tag: String?, tabLayout: TabLayout?, activity: Activity?, count: Long) {
        (activity as? CartActivity)?.let { act ->
            if (act.isFinishing) return
            tabLayout?.let {
                // Retitles only the tabs whose tag equals tag. It uses the given count for the
                // wish or normal title instead of reading stored counts.
                for (i: Int in 0 until it.tabCount) {
                    val tab: TabLayout.Tab? = it.getTabAt(i)
                    val tabTag = tab?.tag as String?

                    if (tabTag != null && tabTag == tag) {
                        when(tag) {
                            "FBI_TAB_TYPE" -> tab?.setTabTitle(act.getString(R.string.cart_fbi_tab))
                            "TAB_WISH" -> tab?.setTabTitle(act.getString(R.string.cart_wish_tab, count))
                            "TAB_NORMAL" -> tab?.setTabTitle(act.getString(R.string.cart_normal_tab, count))
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun handleTabSelection(tag: String?, activity: Activity?) {
        (activity as? CartActivity)?.let { act ->
            if (act.isFinishing || tag.isNullOrBlank()) return
            // Blank tags return early above, and any tag outside the three known types does
            // nothing.
            when(tag) {
                "TAB_NORMAL" -> act.openSnsCart()
                "TAB_WISH" -> act.showWishTab()
                "FBI_TAB_TYPE" -> act.showFbiTab()
            }
        }
    }

    @JvmStatic
    private fun adjustTabLayoutMode(tabLayout: TabLayout?, activity: Activity) {
        (activity as? CartActivity)?.let { act ->
            if (act.isFinishing) return
            // The mode changes only when an FBI tab exists; otherwise the layout keeps its current
            // mode.
            if (!hasFbiTab(tabLayout)) return
            tabLayout?.let {
                if (it.tabCount > 0) {
                    val screenWidth = DisplayMetricsProvider.getScreenWidth(act.applicationContext)
                    // Each tab's share of the screen; for example, 1080 px over 3 tabs gives 360
                    // px, and integer division drops any remainder.
                    val tabWidthByScreen = screenWidth / it.tabCount
                    var needScroll = false
                    for (i in 0 until it.tabCount) {
                        val tab = it.getTabAt(i)
                        // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the tab's
                        // natural width, not its laid-out width.
                        tab?.view?.measure(0, 0)
                        val measuredWidth = tab?.view?.measuredWidth ?: 0
                        L.log("adjustTabLayoutMode",
                                "tabMeasuredWidth=$measuredWidth" +
                                " tabWidthByScreen=$tabWidthByScreen diff = ${measuredWidth - tabWidthByScreen}")
                        // One tab wider than its share, for example 400 px against 360 px,
                        // switches the whole layout to scrollable.
                        if (measuredWidth > tabWidthByScreen) {
                            needScroll = true
                            break  // 한 붙이라도 초과하면 즉시 true, 루프 종료
                        }
                    }
                    L.log("adjustTabLayoutMode", "needScroll = $needScroll")
                    it.tabMode =
                            if (needScroll) TabLayout.MODE_SCROLLABLE
                            else TabLayout.MODE_FIXED
                }
            }
        }
    }

}
