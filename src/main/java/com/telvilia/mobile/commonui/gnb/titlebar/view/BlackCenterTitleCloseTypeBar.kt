/*
 * Title bar on a black background with a centered white title and a white close button, built on
 * the white title bar layout.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view

import android.content.Context
import androidx.core.content.ContextCompat
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.foundation.util.view.Dp

//com.telvilia.mobile.commonui.gnb.titlebar.view.BlackCenterTitleCloseTypeBar.kt

class BlackCenterTitleCloseTypeBar(context: Context) :
    BaseTitleBar(context, TitleBarStyle.BLACK_GNB_CENTER_TITLE_CLOSE) {

    override fun initSubclassViews() {
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title)
        inflateStub(R.id.layout_right, R.layout.titlebar_right_close_white)
    }

    override fun resetTitleStyle() {
        // This runs after the base reset, so the black background, 16dp left padding and white
        // title color set here take precedence over the base values.
        super.resetTitleStyle()
        layoutBase.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.rds_black
            )
        )
        textMainTitle?.apply {
            setPadding(Dp.viewToPixels(this@BlackCenterTitleCloseTypeBar, 16), 0, 0, 0)
            setTextColor(
                ContextCompat.getColor(
                    this@BlackCenterTitleCloseTypeBar.context,
                    R.color.rds_white
                )
            )
        }
    }

    override fun onPreInit() {
        // Uses the white title bar layout; the black background and white title are applied in
        // resetTitleStyle.
        layoutResId = R.layout.common_view_titlebar_white
    }
}
