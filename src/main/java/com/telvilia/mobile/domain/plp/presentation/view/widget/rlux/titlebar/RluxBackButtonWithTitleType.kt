/*
 * Builds a title bar with a back button and a white, left-aligned title. It uses fixed padding
 * instead of status bar insets and leaves the window's system UI flags untouched.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar

import android.content.Context
import androidx.core.content.ContextCompat
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class RluxBackButtonWithTitleType(context: Context) : BaseTitleBar(context, TitleBarStyle.RLUX_BACK_BUTTON_WITH_TITLE) {

    override fun resetTitleStyle() {
        textMainTitle.setTextColor(ContextCompat.getColor(textMainTitle.context, R.color.rds_white))
        textMainTitle.includeFontPadding = false
        // Only the start side is padded, 32 dp, for example 64 px at density 2.
        textMainTitle.setPadding(dpToPxRounded(textMainTitle.context, 32), 0, 0, 0)
        // Unlike the other types here, the top padding is a fixed 12 dp rather than the status bar
        // height.
        layoutBase?.setPadding(dpToPxRounded(context, 12), dpToPxRounded(context, 12), dpToPxRounded(context, 12), dpToPxRounded(context, 12))
    }

    override fun initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.view_titlebar_rlux_back_button)
        inflateStub(R.id.layout_left_title, R.layout.white_titlebar_left_title_only)
    }

    override fun onPreInit() {
        layoutResId = R.layout.view_black_titlebar_base_layout
    }

    companion object
}
