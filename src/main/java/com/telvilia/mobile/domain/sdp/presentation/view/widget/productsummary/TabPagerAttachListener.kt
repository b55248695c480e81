/*
 * On the target's first attach, fills a ViewPager2 with an adapter built from the summary's tab
 * results, opens page 0 and queues formatting.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class TabPagerAttachListener(
    private val attachTarget: View,
    private val summaryView: ProductDetailsSummaryView
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Removed first so setup runs on one attach only; it is removed even when the view is not
        // a ViewPager2.
        attachTarget.removeOnAttachStateChangeListener(this)
        (view as? ViewPager2)?.let {
            it.adapter = ProductDetailsSummaryView.TabFlexboxPagerAdapter(summaryView.tabResults, it)
            it.setCurrentItem(0, false)
            it.post(TabFlexBoxFormatRunnable(summaryView))
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
