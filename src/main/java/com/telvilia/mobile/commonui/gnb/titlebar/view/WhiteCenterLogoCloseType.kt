/*
 * Builds a white title bar with a centered logo and a close button on the right; no left stub is
 * inflated.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view

import android.content.Context
import android.view.ViewGroup

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.foundation.util.view.Dp

class WhiteCenterLogoCloseType(context: Context) : BaseTitleBar(context, TitleBarStyle.WHITE_LOGO_CENTER_WITH_CLOSE) {

    override fun resetTitleStyle() {
        super.resetTitleStyle()
        // The logo is set not clickable and its listener is cleared. Its container then gets a 48
        // dp left margin, but only when its layout params are margin params; otherwise that step
        // is skipped.
        imageLogo?.let {
            it.isClickable = false
            ClickHookDispatcher.setOnClickListener(it, null)
        }

        (imageLogoContainer?.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.setMargins(
                Dp.convertToPixels(
                    context,
                    48
                ), 0, 0, 0
            )
    }

    override fun onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white
    }

    override fun initSubclassViews() {
        inflateStub(R.id.layout_center, R.layout.titlebar_center_logo)
        inflateStub(R.id.layout_right, R.layout.white_titlebar_right_close)
    }
}
