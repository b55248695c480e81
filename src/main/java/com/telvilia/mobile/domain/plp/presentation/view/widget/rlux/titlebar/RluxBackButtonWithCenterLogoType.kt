/*
 * Uses the same full-screen window setup and gradient as the graduated header, but the center logo
 * is a fixed drawable set in resetTitleStyle rather than loaded from category data. Both commonui
 * and plp define R, so the imported commonui R supplies the drawable and the plp resources are
 * written with their full package.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar

import android.app.Activity
import android.content.Context
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.header.TransparentGradientDrawable
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getActivity

class RluxBackButtonWithCenterLogoType(context: Context) : BaseTitleBar(context, TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_LOGO) {

    override fun resetTitleStyle() {
        // The fixed logo gets 15 dp of top and bottom padding, for example 30 px each at density
        // 2.
        imageLogo.setImageResource(R.drawable.icon_rlux_logo)
        imageLogo.setPadding(0, dpToPxRounded(imageLogo.context, 15), 0,
            dpToPxRounded(imageLogo.context, 15))
        ClickHookDispatcher.setOnClickListener(imageLogo, null)
        // Top padding equals the status bar height because the window below is laid out full
        // screen behind a transparent status bar.
        val statusBarHeight = WidgetUtil.getStatusBarHeight(context)
        layoutBase.setPadding(dpToPxRounded(context, 8), statusBarHeight, dpToPxRounded(context, 8), 0)
        layoutBase.background = TransparentGradientDrawable("#131516", "#4D131516")

        context?.let {
            val activity: Activity? = it.getActivity()
            activity?.let {
                activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                NewGnbUtils.setTransparentStatusBar(activity)
            }
        }
    }

    override fun initSubclassViews() {
        inflateStub(com.telvilia.mobile.domain.plp.R.id.layout_left,
            com.telvilia.mobile.domain.plp.R.layout.view_titlebar_rlux_back_button)
        inflateStub(com.telvilia.mobile.domain.plp.R.id.layout_center, com.telvilia.mobile.domain.plp.R.layout.titlebar_center_logo)
    }

    /**
     * This is the same black base layout the other title bar types here use.
     */
    override fun onPreInit() {
        layoutResId = com.telvilia.mobile.domain.plp.R.layout.view_black_titlebar_base_layout
    }

    companion object
}
