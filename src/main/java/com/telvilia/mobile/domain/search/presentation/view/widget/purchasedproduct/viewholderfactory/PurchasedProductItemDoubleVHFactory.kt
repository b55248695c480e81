/*
 * Lays out purchased products two per row without multi-row mode. Each item gets half the screen
 * width left after three 16 dp gaps: at 1080 px and density 3, that is (1080 - 144) / 2 = 468 px.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.purchasedproduct.viewholderfactory

import android.view.ViewGroup
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * 2개뷰
 */
class PurchasedProductItemDoubleVHFactory : PurchasedProductItemMultiVHFactory() {

    override fun isMultiRow(): Boolean {
        return false
    }

    override fun getDefaultItemWidth(parent: ViewGroup): Int {
        val screenWidth = DeviceInfoUtil.getScreenWidth(parent.context)
        return (screenWidth - Dp.toPixels(16, parent.context) * 3) / 2
    }
}
