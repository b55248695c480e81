/*
 * Builds a white title bar with a back button and a title that carries an icon. The delimiter line
 * is hidden, and setIcon fills in the icon image and its click listener.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.image.loader.ImageLoader

class WhiteTitleWithIconType(context: Context) : BaseTitleBar(context, TitleBarStyle.TITLE_BAR_ICON) {

    /**
     * Assigned only in resetTitleStyle from R.id.titlebar_icon. If setIcon runs before that, it
     * finds null and skips the visibility and listener steps.
     */
    private var iconView: ImageView? = null

    fun setIcon(imageVO: ImageVO?, listener: View.OnClickListener?) {
        iconView?.visibility = View.VISIBLE
        // A null imageVO passes a null url to the loader. The listener is passed on as given,
        // including null.
        ImageLoader.requesterFromContext(context).load(imageVO?.url).into(iconView)
        iconView?.let {
            ClickHookDispatcher.setOnClickListener(it, listener)
        }
    }

    override fun resetTitleStyle() {
        super.resetTitleStyle()
        delimiterLine.visibility = View.GONE
        iconView = findViewById(R.id.titlebar_icon)
    }

    override fun onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white
    }

    public override fun initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back)
        inflateStub(R.id.layout_center, R.layout.white_titlebar_title_with_icon)
    }
}
