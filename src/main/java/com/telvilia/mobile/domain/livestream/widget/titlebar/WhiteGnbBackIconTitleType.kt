/*
 * Builds a white title bar with a back button on the left and a centre title that can carry icons
 * on either side. `initSubclassViews` inflates the left and centre stubs, hides the delimiter line
 * and finds the title `TextView`. `setTitleAndIcons` then changes that view's text and icons.
 */
package com.telvilia.mobile.domain.livestream.widget.titlebar

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar

class WhiteGnbBackIconTitleType @JvmOverloads constructor(context: Context) :
    BaseTitleBar(context, TitleBarStyle.WHITE_GNB_BACK_ICON_TITLE_ICON) {
    private var titleView: TextView? = null

    /**
     * `left` and `right` go to the start and end slots, so in a right-to-left layout `left`
     * appears on the right. Until `titleView` has been found, this call does nothing.
     */
    fun setTitleAndIcons(left: Drawable?, title: String, right: Drawable?) {
        titleView?.run {
            text = title
            setCompoundDrawablesRelativeWithIntrinsicBounds(left, null, right, null)
        }
    }

    override fun initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back_with_rds_image)
        inflateStub(R.id.layout_center, com.telvilia.mobile.domain.livestream.R.layout.title_bar_coupang_pick)
        setVisibilityOf(View.GONE, findViewById<View>(R.id.delimiter_line))

        // This lookup comes after both stubs are inflated. If no view with this id is found,
        // `titleView` stays null.
        titleView = findViewById(com.telvilia.mobile.domain.livestream.R.id.icon_title)
    }

    override fun onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white
    }
}
