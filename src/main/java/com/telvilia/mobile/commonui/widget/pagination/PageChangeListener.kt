package com.telvilia.mobile.commonui.widget.pagination

import androidx.viewpager.widget.ViewPager

/**
 * Moves the indicator's selected dot with the pager and reports each page change as a swipe.
 */
class PageChangeListener(
    private val pageIndicator: PageIndicator,
    private val onSwipeListener: () -> Unit
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        pageIndicator.select(position)
        onSwipeListener()
    }

    override fun onPageScrollStateChanged(state: Int) = Unit
}
