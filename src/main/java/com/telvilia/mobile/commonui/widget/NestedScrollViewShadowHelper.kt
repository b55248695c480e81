package com.telvilia.mobile.commonui.widget

import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * 상단으로부터 가려지는 뷰의 그림자를 표시하는 헬퍼
 */
class NestedScrollViewShadowHelper
/**
 *
 * @param shadowView 그림자 역할을 하는 Background를 가진뷰(ex: View full width, 2px, background)
 */
    (private val shadowView: View?) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(parent: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // 상단에 Scroll이 발생하면 -> 그림자 노출
        val isShowShadow = parent.canScrollVertically(-1)
        // canScrollVertically(-1) is true once the content is scrolled away from the top. The
        // shadow is gone at the top, and a null shadowView does nothing.
        shadowView?.visibility = if (isShowShadow) View.VISIBLE else View.GONE
    }
}
