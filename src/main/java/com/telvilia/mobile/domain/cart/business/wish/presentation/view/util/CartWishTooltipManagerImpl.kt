package com.telvilia.mobile.domain.cart.business.wish.presentation.view.util

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.cart.data.sharedpref.CartSharedPref
import com.telvilia.mobile.duplo.ModuleManager

/**
 * 윙크 보관함 튤팁 툴팁의 최대표시 횟수 및 노출 여부의 로직을 담당한다.
 *
 */
class CartWishTooltipManagerImpl : CartWishTooltipManager {

    /**
     * Read once at construction, so counts and times stay keyed to the member known at that
     * moment.
     */
    private val memberSrl = ModuleManager.requireModule<DeviceUser>(CommonModule.DEVICE_USER).memberSrl

    companion object {
        const val MAX_SHOW_COUNT = 3
        /**
         * 1,800,000 ms is 30 minutes between displays.
         */
        const val TOOLTIP_SHOW_TERM: Long = 1800000
    }

    override fun isAvailable(): Boolean {
        // 30분 이상 지났다면 true
        // 30분 이내이면 false
        val passed30Minute = System.currentTimeMillis() - CartSharedPref.getCartWishTabTooltipShowTerm(memberSrl) > TOOLTIP_SHOW_TERM

        // 합산노출이 3회 미만이면 true
        val availableDisplayCount = CartSharedPref.getCartWishTabTooltipShowCount(memberSrl) < MAX_SHOW_COUNT

        // Both must hold. A count of 2 after 31 minutes gives true, while a count of 3 never shows
        // again.
        return passed30Minute && availableDisplayCount
    }

    override fun setTooltipState() {
        // 노출횟수 카운트 증가
        val showingCount = CartSharedPref.getCartWishTabTooltipShowCount(memberSrl)+1
        // The count and the timestamp are stored together after each display, and isAvailable
        // reads both back.
        CartSharedPref.setCartWishTabTooltipShowCount(memberSrl, showingCount)

        // 현재 시간 저장
        CartSharedPref.setCartWishTabTooltipShowTerm(memberSrl, System.currentTimeMillis())
    }
}
