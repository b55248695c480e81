/*
 * Wraps one rolling banner item in a RelativeLayout and can hide it by collapsing its height
 * instead of removing it.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.telvilia.mobile.commonui.widget.list.item.BannerRollingItemView

class LiveBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RelativeLayout(context, attrs, defStyle) {
    private val bannerView = BannerRollingItemView(context)
    init {
        addView(bannerView)
    }

    private fun setEmpty(empty: Boolean) {
        var params = bannerView.layoutParams

        // Empty creates MATCH_PARENT params when none exist, but non-empty restores WRAP_CONTENT
        // only if params already exist and otherwise changes nothing.
        if (empty) {
            params = params?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            params.height = 0
            bannerView.layoutParams = params
        } else if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bannerView.layoutParams = params
        }
    }
}
