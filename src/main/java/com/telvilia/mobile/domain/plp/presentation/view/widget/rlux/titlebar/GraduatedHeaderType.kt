/*
 * Styles a title bar with a back button on the left and a center logo over a gradient, drawn
 * beneath a transparent status bar. resetTitleStyle clears the logo and pads the base layout by
 * the status bar height. setCategoryVO then rebuilds the background with the header's color and
 * loads the header logo from its URL, if there is one.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar

import android.app.Activity
import android.content.Context
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.header.TransparentGradientDrawable
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getActivity

class GraduatedHeaderType(context: Context) : BaseTitleBar(context, TitleBarStyle.GRADUATED_HEADER) {

    override fun resetTitleStyle() {
        imageLogo.setImageDrawable(null)
        ClickHookDispatcher.setOnClickListener(imageLogo, null)
        // The window is laid out full screen below, so the content is pushed down by the status
        // bar height. Side padding is 8 dp, for example 16 px at density 2.
        val statusBarHeight = WidgetUtil.getStatusBarHeight(context)
        layoutBase.setPadding(dpToPxRounded(context, 8), statusBarHeight, dpToPxRounded(context, 8), 0)
        layoutBase.background = TransparentGradientDrawable("#131516", "#4D131516")

        context?.let {
            val activity: Activity? = it.getActivity()
            activity?.let {
                // Assigning replaces any other system UI flags already set on the decor view, and
                // the layout then extends behind the now transparent status bar.
                activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                NewGnbUtils.setTransparentStatusBar(activity)
            }
        }
    }

    override fun initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.view_titlebar_rlux_back_button)
        inflateStub(R.id.layout_center, R.layout.titlebar_center_logo)
    }

    override fun setCategoryVO(vo: CategoryVO?) {
        super.setCategoryVO(vo)
        // A null CategoryVO or header passes a null color here.
        layoutBase.background = TransparentGradientDrawable("#131516", "#4D131516", vo?.header?.backgroundColor)
        vo?.header?.logo?.let {
                // A null or empty URL leaves imageVO null, so nothing loads and the logo stays as
                // resetTitleStyle cleared it. The 15 dp vertical padding is applied only when a
                // logo loads.
                val imageVO = if (!it.url.isNullOrEmpty()) it else null
                imageVO?.let {
                    ImageLoader.requesterFromContext(context)
                        .load(imageVO.url)
                        .asBitmap()
                        .size(Dp.toPixels(imageVO.width, context), Dp.toPixels(imageVO.height, context))
                        .into(imageLogo)
                    imageLogo.setPadding(0, dpToPxRounded(imageLogo.context, 15), 0, dpToPxRounded(imageLogo.context, 15))
                }
            }
    }

    override fun onPreInit() {
        layoutResId = R.layout.view_black_titlebar_base_layout
    }

    companion object
}
