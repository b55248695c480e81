/*
 * Defines a title bar with a back button on the left and a centered title on a black base layout.
 * onPreInit chooses the base layout, and initSubclassViews fills the left and center stubs.
 * resetTitleStyle restyles the main title as white, 20sp and bold, then pads the title and base
 * containers.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux.titlebar

import android.content.Context
import android.util.TypedValue
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.category.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setFontWeight

class RluxCenterTitleType(context: Context) : BaseTitleBar(context, TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE) {
    override fun onPreInit() {
        layoutResId = R.layout.view_black_titlebar_base_layout
    }

    override fun initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.view_titlebar_rlux_back_button)
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title)
    }

    override fun resetTitleStyle() {
        // super runs first, so the settings below are applied after the base style and take
        // precedence over it.
        super.resetTitleStyle()

        (getTextMainTitle() ?: return).let {
            it.setTextColor(it.context.resources.getColor(R.color.rds_white,null))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            it.setFontWeight(RdsFontWeight.BOLD)
        }

        // Equal 50dp padding on each side keeps the text centered across the full bar.
        layoutTitle?.setPadding(Dp.viewToPixels(this, 50), 0, Dp.viewToPixels(this, 50), 0)
        // 12dp on all four sides.
        layoutBase?.setPadding(context.dpToPxRounded(12 ), context.dpToPxRounded(12 ), context.dpToPxRounded(12 ), context.dpToPxRounded(12 ))

    }

    companion object
}
