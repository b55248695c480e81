/*
 * A title bar on the black base layout: the rlux back button on the left, the left-title-only
 * layout in the center and the rlux close button on the right. onPreInit picks the base layout,
 * initSubclassViews fills the three stubs, and resetTitleStyle makes the title white and sets
 * padding on the base and the title.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view

import android.content.Context
import androidx.core.content.ContextCompat
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class RluxBackButtonCenterTitleWithCloseType(context: Context) :
    BaseTitleBar(context, TitleBarStyle.RLUX_BACK_BUTTON_CENTER_TITLE_WITH_CLOSE) {
    override fun onPreInit() {
        layoutResId = R.layout.view_black_titlebar_base_layout
    }

    override fun initSubclassViews() {
        inflateStub(
            R.id.layout_left,
            R.layout.view_titlebar_rlux_back_button
        )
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
            this@RluxBackButtonCenterTitleWithCloseType.context.dpToPxRounded(12),
            this@RluxBackButtonCenterTitleWithCloseType.context.dpToPxRounded(16),
            this@RluxBackButtonCenterTitleWithCloseType.context.dpToPxRounded(12)
        )

        textMainTitle?.let {
            // Equal 50dp insets on both sides keep the title text's horizontal center unchanged.
            textMainTitle?.setPadding(Dp.viewToPixels(this, 50), 0, Dp.viewToPixels(this, 50), 0)
        }
    }

    companion object
}
