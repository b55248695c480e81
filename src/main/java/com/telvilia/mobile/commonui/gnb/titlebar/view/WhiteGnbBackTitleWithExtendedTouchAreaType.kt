/*
 * Builds a white title bar with a back button and a title. Clicks on its layout_combine area are
 * forwarded to the back button, which widens the touch target.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view

import android.content.Context
import android.view.View

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle

class WhiteGnbBackTitleWithExtendedTouchAreaType(context: Context) :
    BaseTitleBar(context, TitleBarStyle.WHITE_GNB_BACK_TITLE_WITH_EXTENDED_TOUCH_AREA) {
    override fun resetTitleStyle() {
        super.resetTitleStyle()
        // Forwarding is set only when the back button exists at reset. The lambda reads buttonBack
        // again at click time, so a click does nothing if it is null by then.
        if (buttonBack != null) {
            findViewById<View?>(R.id.layout_combine)?.let {
                ClickHookDispatcher.setOnClickListener(it, View.OnClickListener { buttonBack?.performClick() })
            }
        }
    }

    override fun onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white_with_extended_touch_area
    }

    public override fun initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back)
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title)
    }
}
