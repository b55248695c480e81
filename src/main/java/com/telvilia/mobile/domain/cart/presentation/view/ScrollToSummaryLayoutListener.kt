package com.telvilia.mobile.domain.cart.presentation.view

import android.view.View

/**
 * Once the target view is laid out, scrolls the cart list so that its bottom reaches the new layout bottom.
 */
class ScrollToSummaryLayoutListener(
        private val target: View,
        private val fragment: CartPaginationFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // One-shot: unregisters itself before acting.
        target.removeOnLayoutChangeListener(this)
        val recyclerView =fragment.cartListView
        // Only scrolls down, by the gap: list bottom 800, layout bottom 950 scrolls 150.
        if (recyclerView.bottom < bottom) recyclerView.scrollBy(0, bottom - recyclerView.bottom)
    }
}
