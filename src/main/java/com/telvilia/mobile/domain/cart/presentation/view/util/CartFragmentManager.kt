/*
 * Drives the cart's top TabLayout: it builds tabs from CartTabVO data, logs exposures and clicks,
 * and tells CartTabUtil which tab became active. A wrapping listener registered at construction
 * forwards every tab event to the optional outside listener and also runs handleTabChange on
 * selection. currentTabType is the shared state. setTabs uses it to pick the tab that starts
 * selected, handleTabChange compares against it so that it acts only on a real change, and
 * setCurrentTabType updates it before selecting a tab.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.util.bindTabStyleListener
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.common.dto.CartTabVO
import com.telvilia.mobile.domain.cart.common.interactor.CartTabSwitchLoggingInteractor
import com.telvilia.mobile.domain.cart.common.widget.CartFragmentView
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartTabSwitchLoggingInteractorImpl
import com.telvilia.mobile.domain.cart.presentation.view.CartActivity
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.google.android.material.tabs.TabLayout

class CartFragmentManager(
    private val tabLayout: TabLayout,
    private val tabSelectedListener: TabLayout.OnTabSelectedListener?,
    private val loggerHelper: CartLoggerHelper,
    private val activity: FragmentActivity,
    private val theme: Theme
) {
    /**
     * Starts on the normal tab, so the first selection of "TAB_NORMAL" is not treated as a change
     * and logs nothing.
     */
    private var currentTabType: String? = "TAB_NORMAL"

    /**
     * Created on the first click log rather than at construction.
     */
    private val loggingInteractor: CartTabSwitchLoggingInteractor by lazy { createLoggingInteractor() }

    /**
     * Kept so that handleTabChange can find the logging data for a "FBI_TAB_TYPE" tab.
     */
    private var tabVOs: List<CartTabVO>? = null

    init {
        ClickHookDispatcher.addOnTabSelectedListener(tabLayout, object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tabSelectedListener?.onTabReselected(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The outside listener runs first, before this class logs and handles the change.
                tabSelectedListener?.onTabSelected(tab)
                tab?.let { handleTabChange(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tabSelectedListener?.onTabUnselected(tab)
            }
        })
    }

    private fun applyTheme(tabLayout: TabLayout, theme: Theme) {
        // Only the RLUX theme restyles the indicator and the tab titles; other themes keep the
        // TabLayout defaults.
        if (theme == Theme.RLUX) {
            tabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    activity,
                    R.color.rds_bluegray_1000
                )
            )
            tabLayout.setSelectedTabIndicatorHeight(
                activity.dpToPxRounded(
                    3
                )
            )

            tabLayout.bindTabStyleListener(
                0,
                R.id.tv_title
            )
        }
    }

    /**
     * Logs the switch to a newly selected tab and applies the selection
     */
    private fun handleTabChange(tab: TabLayout.Tab) {
        // The tag is expected to hold the tab type string. A null tag, or a type that is already
        // current, skips both logging and selection handling.
        val newTabType = tab.tag as String?
        if (newTabType != currentTabType && newTabType != null) {
            when (newTabType) {
                "TAB_NORMAL" -> loggingInteractor.logClickNormalTab()
                "TAB_WISH" -> loggingInteractor.logClickWishTab()
                "FBI_TAB_TYPE" -> {
                    // Uses the first tab whose type is "FBI_TAB_TYPE". Its logging data is given
                    // the cart id before the click log is sent.
                    tabVOs?.takeIf { it.isNotEmpty() }?.first { it.type == newTabType }
                        ?.logging?.let {
                            loggerHelper.addCartId(it)
                            ComponentLogFacade.sendClickLogs(it)
                        }
                }
            }

            // Updated before handleTabSelection so that selecting the same tab again is ignored.
            currentTabType = newTabType
            CartTabUtil.handleTabSelection(newTabType, activity)
        }
    }

    fun setTabs(tabs: List<CartTabVO>?) {
        tabVOs = tabs
        // When tabs are null or empty, the existing tabs stay in place, but titles and theme are
        // still refreshed.
        if (tabs.isNullOrEmpty().not()) {
            tabLayout.removeAllTabs()
            for (tab in tabs!!) {
                val newTab = CartTabUtil.createTab(tab, tabLayout)
                // Only the tab matching currentTabType is added as selected. Each tab's exposure
                // log is sent once per setTabs call.
                tabLayout.addTab(newTab, currentTabType == tab.type)
                loggerHelper.addCartId(tab.logging)
                ComponentLogFacade.sendExposureLogs(tab.logging)
            }
        }
        CartTabUtil.updateTabTitles(tabLayout, activity)
        applyTheme(tabLayout, theme)
    }

    fun refreshTabs() {
        CartTabUtil.updateTabTitles(tabLayout, activity)
    }

    /**
     * Only passes numSelected to CartTabUtil as the count for the tab of tabType when titles are
     * updated.
     */
    fun selectTab(numSelected: Long, tabType: String) {
        CartTabUtil.updateTabTitlesWithCount(tabType, tabLayout, activity, numSelected)
    }

    /**
     * Only "TAB_WISH" and "TAB_NORMAL" map to a fragment tag from CartActivity. Any other type
     * does nothing, as does a fragment that is missing or is not a CartFragmentView.
     */
    fun resetFragment2(tabType: String?) {
        val fragment = when (tabType) {
            "TAB_WISH" -> {
                activity.supportFragmentManager.findFragmentByTag(CartActivity.getWishFragmentTag())
            }

            "TAB_NORMAL" -> {
                activity.supportFragmentManager.findFragmentByTag(CartActivity.getCartFragmentTag())
            }

            else -> null
        }

        if (fragment is CartFragmentView) {
            (fragment as? CartFragmentView)?.resetFragment()
        }
    }

    fun setCurrentTabType(tabType: String?) {
        // Set before selecting so that, if the selection fires onTabSelected, handleTabChange sees
        // no change and neither logs nor calls handleTabSelection.
        currentTabType = tabType
        CartTabUtil.selectTabByTag(tabType, tabLayout)
    }

    fun getTab(tabType: String): TabLayout.Tab? {
        return CartTabUtil.findTabByTag(tabType, tabLayout)
    }

    private fun createLoggingInteractor(): CartTabSwitchLoggingInteractorImpl {
        return CartTabSwitchLoggingInteractorImpl()
    }
}
