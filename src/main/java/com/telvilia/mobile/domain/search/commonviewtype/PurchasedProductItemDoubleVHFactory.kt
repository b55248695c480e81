/*
 * Variant of the multi-card factory that makes plain, non-card views sized so two fit across the
 * screen. For example, with a 1080 px screen and 16 dp as 48 px, (1080 − 144) / 2 = 468 px.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.ViewGroup

import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp

class PurchasedProductItemDoubleVHFactory : PurchasedProductItemMultiVHFactory() {

    override fun useCardStyle(): Boolean {
        return false
    }

    override fun calculateItemWidth(parent: ViewGroup): Int {
        return (DeviceInfoUtil.getScreenWidth(parent.getContext()) -
                Dp.toPx(16, parent.getContext()) * 3) / 2
    }
}
