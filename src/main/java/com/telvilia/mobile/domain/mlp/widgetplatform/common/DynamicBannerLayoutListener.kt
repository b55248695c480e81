/*
 * Reruns the helper's banner layout whenever the banner image's measured width changes, skipping
 * passes before it has a nonzero size.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common

import android.view.ViewTreeObserver

class DynamicBannerLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    private var lastWidth: Int? = null
    lateinit var owner: DynamicBannerHelper

    override fun onGlobalLayout() {
        val view = DynamicBannerHelper.getBannerImage(owner)
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return

        // Passes at an unchanged width are ignored, so the layout it requests does not rerun it.
        if(lastWidth == null || lastWidth != view.measuredWidth){
            lastWidth = view.measuredWidth
            DynamicBannerHelper.requestBannerLayout(owner)
        }
    }
}
