/*
 * Moves the section's page indicator to each position GravitySnapHelper reports as selected and
 * ignores snap and scroll-state callbacks; sectionView must be assigned before the first callback,
 * or the lateinit access throws.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.fbi

import com.telvilia.mobile.commonui.widget.gravitysnap.GravitySnapHelper

class SetupIndicatorListener : GravitySnapHelper.SnapListener {
    lateinit var sectionView: CartFbiHorizontalSectionView

    /**
     * 선택된 아이템 위치를 인디케이터의 현재 페이지로 반영한다.
     * @param position
     */
    override fun onSelected(position: Int) {
        sectionView.indicator.setCurrentPage(position)
    }

    override fun onSnap(position: Int) {}
    override fun onScrollStateChanged(state: Int) {}
}
