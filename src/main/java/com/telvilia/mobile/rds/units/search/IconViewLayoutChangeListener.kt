package com.telvilia.mobile.rds.units.search

import android.view.TouchDelegate
import android.view.View

/**
 * 검색 아이콘 주변으로 넓힌 터치 영역을 [SearchBar]에 설정합니다.
 */
internal class IconViewLayoutChangeListener(val bar: SearchBar) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // position in screen
        val coord = IntArray(2)
        bar.iconView.getLocationOnScreen(coord)

        // convert position in SearchBar
        val ptInBar = IntArray(2)
        bar.getLocationOnScreen(ptInBar)

        // TouchDelegate bounds are in the bar's coordinates, so the bar's screen position is
        // subtracted from the icon's.
        coord[0] -= ptInBar[0]
        coord[1] -= ptInBar[1]

        bar.touchRect.left = coord[0] - bar.iconTouchPadding
        bar.touchRect.top = coord[1] - bar.iconTouchPadding
        // Width is taken from measuredHeight. Example: icon at (16, 10), height 24, padding 12,
        // margin 4 gives the rect (4, -2, 44, 46).
        bar.touchRect.right = coord[0] + bar.iconView.measuredHeight + bar.iconTouchMargin
        bar.touchRect.bottom = coord[1] + bar.iconView.measuredHeight + bar.iconTouchPadding

        // Touches on the bar that fall inside touchRect are forwarded to iconView.
        bar.touchDelegate = TouchDelegate(bar.touchRect, bar.iconView)

        // the touch area is set only once after the listener is added
        bar.removeOnLayoutChangeListener(this)
    }
}
