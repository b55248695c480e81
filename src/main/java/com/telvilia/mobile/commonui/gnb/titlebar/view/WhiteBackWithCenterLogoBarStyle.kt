/*
 * Builds a white title bar with a back button on the left and a logo in the center, using the
 * white base layout.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view

import android.content.Context

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle

class WhiteBackWithCenterLogoBarStyle(context: Context) :
    BaseTitleBar(context, TitleBarStyle.WHITE_LOGO_WITH_BACK_BTN) {

    override fun resetTitleStyle() {
        super.resetTitleStyle()
        // Makes the logo inert: it is set not clickable and its listener is cleared through
        // ClickHookDispatcher.
        imageLogo?.let {
            it.isClickable = false
            ClickHookDispatcher.setOnClickListener(it, null)
        }
    }

    override fun onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white
    }

    public override fun initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back)
        inflateStub(R.id.layout_center, R.layout.titlebar_center_logo)
    }
}
