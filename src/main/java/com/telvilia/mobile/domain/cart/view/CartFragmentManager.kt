/*
 * Keeps a TabLayout's cart tabs in step with the activity by wrapping an optional outside listener
 * and forwarding every callback to it. On a real tab change it logs the switch and passes the tab
 * type to CartTabUtil. The shared state is currentSelectedTabType: selection events and
 * setSelectedTab write it, and renderTabs reads it to choose which rebuilt tab starts selected.
 * Tab types are string tags on each tab, and refreshTabFragment maps the same strings to the
 * activity's fragment tags.
 */
package com.telvilia.mobile.domain.cart.view

import androidx.fragment.app.Fragment
import com.telvilia.mobile.domain.cart.dto.CartTabVO
import com.telvilia.mobile.domain.cart.model.interactor.CartTabSwitchLoggingInteractor
import com.telvilia.mobile.domain.cart.model.interactor.CartTabSwitchLoggingInteractorImpl
import com.telvilia.mobile.domain.cart.util.CartTabUtil
import com.google.android.material.tabs.TabLayout

/**
 * 장바구니 프래그먼트 전환 로직을 담당하는 매니저 클래스
 */
class CartFragmentManager(
    private val tabLayout: TabLayout,
    private val tabSelectedListener: TabLayout.OnTabSelectedListener?,
    private val cartActivity: CartActivity
) {
    /**
     * Starts as "TAB_NORMAL", so a first selection of that tab counts as no change: nothing is
     * logged and handleTabSelection is not called.
     */
    private var currentSelectedTabType: String? = "TAB_NORMAL"

    private val cartTabSwitchLoggingInteractor: CartTabSwitchLoggingInteractor by lazy {
        CartTabSwitchLoggingInteractorImpl()
    }

    /**
     * This listener is registered in init, so forwarding begins as soon as the manager is built,
     * and the outside listener always runs before this class's own handling.
     */
    private val mAdapterSelectedTab = object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tabSelectedListener?.onTabSelected(tab)

            if (tab != null) {
                applyTabSelection(tab)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tabSelectedListener?.onTabUnselected(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            tabSelectedListener?.onTabReselected(tab)
        }
    }

    init {
        tabLayout.addOnTabSelectedListener(mAdapterSelectedTab)
    }

    private fun applyTabSelection(tab: TabLayout.Tab) {
        // Returns early for a null tag or for the type already current, so a repeated selection
        // event for the same tab neither logs nor switches a second time.
        val tabType = tab.tag as String?
        if (tabType == currentSelectedTabType || tabType == null) return

        when(tabType){
            "TAB_SNS" -> {
                cartTabSwitchLoggingInteractor.logSnsTabClick()
            }
            "TAB_NORMAL" -> {
                cartTabSwitchLoggingInteractor.logNormalTabClick()
            }
            "TAB_WISH" -> {
                cartTabSwitchLoggingInteractor.logNormalTabClick()
            }
        }

        // The type is stored before the hand-off, so any selection event raised during
        // handleTabSelection meets the guard above and returns.
        currentSelectedTabType = tabType
        CartTabUtil.handleTabSelection(tabType, cartActivity)
    }

    /**
     * 탭 렌더링 (Tab 전체 새로고침)
     */
    fun renderTabs(tabList: List<CartTabVO>?) {
        // 아이템이 있을 때만 탭 생성
        if (tabList.isNullOrEmpty().not()) {
            // 기존 탭 완전히 제거
            tabLayout.removeAllTabs()

            // A tab whose type equals the current one is added as selected, which fires
            // onTabSelected; applyTabSelection then sees the same type and returns. A null or
            // empty list leaves the old tabs in place, but the titles below are still updated.
            tabList!!.forEach { tabVo ->
                // CartTabUtil을 사용하여 탭 생성
                val newTab = CartTabUtil.createTab(tabVo, tabLayout)
                val isSelected = currentSelectedTabType == tabVo.type
                tabLayout.addTab(newTab, isSelected)
            }
        }
        // 탭 제목 업데이트
        CartTabUtil.updateTabTitles(tabLayout, cartActivity)
    }

    /**
     * 지정한 탭의 프래그먼트 새로고침
     * @param tabType 탭 타입
     */
    fun refreshTabFragment(tabType: String?) {
        val fragment: Fragment?
        when(tabType) {
            "TAB_SNS" -> {
                fragment = cartActivity.supportFragmentManager.findFragmentByTag(CartActivity.SNS_TAG)
            }
            "TAB_NORMAL" -> {
                fragment = cartActivity.supportFragmentManager.findFragmentByTag(CartActivity.MAIN_TAG)
            }
            "TAB_WISH" -> {
                fragment = cartActivity.supportFragmentManager.findFragmentByTag(CartActivity.WISH_TAG)
            }
            else -> {
                // 알 수 없는 탭 타입 : 무시
                fragment = null
            }
        }

        // A tab type that is unknown, a tag with no matching fragment, or a fragment that is not a
        // CartFragmentView leads to no refresh.
        if (fragment is CartFragmentView) {
            (fragment as CartFragmentView).refresh()
        }
    }

    /**
     * 현재 선택된 탭 설정
     * @param tabType 탭 타입
     */
    fun setSelectedTab(tabType: String?) {
        // This sets the type without logging. If selectTabByType then selects the matching tab,
        // the listener finds the type already current and skips both the log and
        // handleTabSelection.
        currentSelectedTabType = tabType
        CartTabUtil.selectTabByType(tabType, tabLayout)
    }

    /**
     * 탭 제목 새로고침 (탭 구조 유지)
     */
    fun refreshTabs() {
        CartTabUtil.updateTabTitles(tabLayout, cartActivity)
    }

    /**
     * 특정 탭의 카운트만 업데이트
     * @param count 새로운 카운트
     * @param tabType 업데이트할 탭 타입
     */
    fun updateTabCount(count: Long, tabType: String) {
        CartTabUtil.updateTabTitlesWithCount(tabType, tabLayout, cartActivity, count)
    }
}
