/*
 * Builds a dark title bar with a back button on the left, a centered title and a delete button on
 * the right, each inflated into its stub slot. After the base reset, resetTitleStyle restyles the
 * title as white, 20 sp and bold, and it pads the title and base layouts.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view

import android.content.Context
import android.util.TypedValue
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setFontWeight

class RluxCenterTitleWithDeleteType(context: Context) : BaseTitleBar(context, TitleBarStyle.RLUX_BACK_BUTTON_CENTER_TITLE_WITH_DELETE) {

    override fun resetTitleStyle() {
        super.resetTitleStyle()
        (textMainTitle ?: return).let {
            it.setTextColor(it.context.resources.getColor(R.color.rds_white, null))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            it.setFontWeight(RdsFontWeight.BOLD)
        }
        layoutTitle?.let {
            // Equal 50 dp padding on the left and right keeps the title centered while narrowing
            // it; top and bottom stay 0.
            it.setPadding(
                Dp.viewToPixels(
                    this,
                    50
                ), 0, Dp.viewToPixels(
                    this,
                    50
                ), 0
            )
        }
        layoutBase?.let {
            it.setPadding(context.dpToPxRounded(12), context.dpToPxRounded(12), context.dpToPxRounded(12), context.dpToPxRounded(12))
        }
    }

    override fun onPreInit() {
        layoutResId = R.layout.view_black_titlebar_base_layout
    }

    override fun initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.view_titlebar_rlux_back_button)
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title)
        inflateStub(R.id.layout_right, R.layout.view_titlebar_rlux_delete_button)
    }

    companion object
}
