/*
 * Counts an exposure in ProductDetailSharedPref the first time a pre-draw pass finds the view
 * shown, visible and on screen for at least ratio of its measured height, and then the listener
 * detaches itself.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.telvilia.mobile.domain.sdp.util.ProductDetailSharedPref

class SimilarStyleButtonPreDrawListener(private val view: View?,
                                        private val ratio: Float?): ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view?.let { view ->
            val visible1080PercentageHeight = ratio ?: 0f
            val visibleRect = Rect()
            val isVisible = view.getGlobalVisibleRect(visibleRect)
            val visibleArea = visibleRect.width() * visibleRect.height()
            // For example, with a measuredHeight of 200 and a ratio of 0.5, at least 100 visible
            // pixels are needed; toInt truncates.
            val requiredVisibleHeight = (view.measuredHeight * visible1080PercentageHeight).toInt()
            if (view.isShown && view.visibility == View.VISIBLE && isVisible && visibleArea > 0 && visibleRect.height() >= requiredVisibleHeight) {
                // Read, add one, write: with no stored value the read gives 0, so the first
                // exposure stores 1.
                ProductDetailSharedPref.putInt("PRODUCT_DETAIL_SIMILAR_BUTTON_EXPOSED_COUNT",
                    ProductDetailSharedPref.getInt("PRODUCT_DETAIL_SIMILAR_BUTTON_EXPOSED_COUNT", 0) + 1)
                // It is removed after counting, so each listener adds at most one; a null view
                // never counts and never detaches.
                view.viewTreeObserver?.removeOnPreDrawListener(this)
            }
        }
        // It always returns true, so drawing goes ahead whether or not the exposure was counted.
        return true
    }
}
