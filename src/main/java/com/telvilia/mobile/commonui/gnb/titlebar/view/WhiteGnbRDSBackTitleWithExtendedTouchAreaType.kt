/*
 * Builds a white title bar with the same extended touch area as the plain back-title bar, except
 * that the left stub uses the back button layout with an RDS image.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view

import android.content.Context
import android.view.View

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle

class WhiteGnbRDSBackTitleWithExtendedTouchAreaType(context: Context) :
    BaseTitleBar(context, TitleBarStyle.WHITE_GNB_RDS_BACK_TITLE_WITH_EXTENDED_TOUCH_AREA) {
    override fun resetTitleStyle() {
        super.resetTitleStyle()
        // Unlike the plain variant, the button found at reset is captured, so later clicks on
        // layout_combine always go to that same view.
        buttonBack?.let { button ->
            findViewById<View?>(R.id.layout_combine)?.let {
                ClickHookDispatcher.setOnClickListener(it, View.OnClickListener { button.performClick() })
            }
        }
    }

    override fun onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white_with_extended_touch_area
    }

    public override fun initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back_with_rds_image)
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title)
    }
}
