/*
 * Extends the hide-on-scroll behavior for the bottom tab menu so that, after each nested scroll
 * moves the menu, its current offset is passed to the cart tooltip when one is set.
 */
package com.telvilia.mobile.domain.search.presentation.view.search

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

class SearchTabMenuBehavior<V : View> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : HideBottomViewOnScrollBehavior<V>(context, attrs) {
    private var cartTooltip: CartTooltipWrapper? = null

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: V, target: View,
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int, consumed: IntArray
    ) {
        // The parent behavior updates the child's translation first, and the negated translationY
        // truncated to Int is then forwarded, so a menu slid down by 48.7 px reports -48.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        // 스크롤에 따른 탭메뉴 Y 값 갱신
        cartTooltip?.onTabMenuScrolled(-child.translationY.toInt())
    }
}
