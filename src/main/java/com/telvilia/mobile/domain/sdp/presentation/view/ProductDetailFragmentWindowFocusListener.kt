/*
 * Records the latest window focus state reported by the view tree, so it can be read later through
 * isFocused.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.view.ViewTreeObserver

class ProductDetailFragmentWindowFocusListener internal constructor() :
    ViewTreeObserver.OnWindowFocusChangeListener {

    /**
     * This stays false until the first callback arrives.
     */
    private var focused: Boolean = false

    fun isFocused(): Boolean {
        return focused
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        focused = hasFocus
    }
}
