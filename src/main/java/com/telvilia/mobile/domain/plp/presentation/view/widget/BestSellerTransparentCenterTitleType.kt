/*
 * Title bar that fades its centre title as the page scrolls, acting as the ScrollDelegate for that
 * scroll. onPreInit picks the base layout, and initSubclassViews fills its left and centre stubs.
 * resetTitleStyle sets the padding, gradient background and window flags. updateColor and
 * targetViewTotallyScrolled then change only the title alpha and, at the end of the scroll, the
 * opacity of that background.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.view.View
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.header.TransparentGradientDrawable
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.ScrollDelegate
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getActivity

class BestSellerTransparentCenterTitleType(
    context: Context
) : BaseTitleBar(context, TitleBarStyle.BEST_SELLER_TRANSPARENT_CENTER_TITLE), ScrollDelegate {

    override fun onPreInit() {
        layoutResId = R.layout.view_black_titlebar_base_layout
    }

    override fun initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back)
        inflateStub(R.id.layout_center, com.telvilia.mobile.commonui.R.layout.white_title_bar_title_only_transparent)
    }

    /**
     * The alpha is (1 - transparency) squared, so it falls faster than a straight line: 0 gives 1,
     * 0.5 gives 0.25, 1 gives 0.
     */
    override fun updateColor(transparency: Float) {
        val oppositeTransparency = 1 - transparency
        val alpha = oppositeTransparency * oppositeTransparency
        textMainTitle?.alpha = alpha
    }

    override fun resetTitleStyle() {
        val statusBarHeight: Int = WidgetUtil.getStatusBarHeight(context)
        // The top padding is the status bar height plus 8 dp, because the flag set below lets the
        // layout draw under the status bar.
        layoutBase.setPadding(0, statusBarHeight + context.dpToPxRounded(8), 0, 0)
        layoutBase.background = TransparentGradientDrawable("#00FFFFFF", "#00FFFFFF", "#FFFFFF")

        // Plain assignment replaces any other system UI flags already set on the decor view; if no
        // activity can be found the chain does nothing.
        context?.getActivity()?.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    override fun targetViewTotallyScrolled() {
        textMainTitle?.alpha = 1f
        (layoutBase.background as? TransparentGradientDrawable)?.applyOpacity(0f)
    }
}
