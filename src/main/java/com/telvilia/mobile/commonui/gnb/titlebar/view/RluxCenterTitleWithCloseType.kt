/*
 * The same black title bar as the back-button variant, but without a left stub: only the
 * left-title-only layout in the center and the rlux close button on the right are inflated.
 * resetTitleStyle makes the title white and pads the base and the title.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view

import android.content.Context
import androidx.core.content.ContextCompat
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class RluxCenterTitleWithCloseType(context: Context) :
    BaseTitleBar(context, TitleBarStyle.RLUX_CENTER_TITLE_WITH_CLOSE) {
    override fun onPreInit() {
        layoutResId = R.layout.view_black_titlebar_base_layout
    }

    override fun initSubclassViews() {
        inflateStub(
            R.id.layout_center,
            R.layout.white_titlebar_left_title_only
        )
        inflateStub(
            R.id.layout_right,
            R.layout.view_titlebar_rlux_close_button
        )
    }

    override fun resetTitleStyle() {
        // Returns before any padding is set when there is no title view, so layoutBase keeps its
        // earlier padding too.
        val mainTitle = textMainTitle ?: return
        mainTitle.setTextColor(ContextCompat.getColor(mainTitle.context, R.color.rds_white))
        mainTitle.setIncludeFontPadding(false)

        // 12dp top and bottom and 16dp on the right, with no left padding.
        layoutBase?.setPadding(
            0,
            context.dpToPxRounded(12),
            context.dpToPxRounded(16),
            context.dpToPxRounded(12)
        )

        // The 50dp inset is applied on both sides even though no left button is inflated, so the
        // title text stays centered.
        textMainTitle?.setPadding(Dp.viewToPixels(this, 50), 0, Dp.viewToPixels(this, 50), 0)
    }

    companion object
}
