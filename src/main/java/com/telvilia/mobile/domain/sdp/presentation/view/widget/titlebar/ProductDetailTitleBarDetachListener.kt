/*
 * Pairs a view with its exposure pre-draw listener. When the view leaves its window, it
 * unregisters that listener. Attaching does nothing.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar

import android.view.View
import android.view.ViewTreeObserver

class ProductDetailTitleBarDetachListener(
        private val view: View,
        private val preDrawListener: ProductDetailTitleBarExposeListener
) : ViewTreeObserver.OnWindowAttachListener {
    override fun onWindowAttached() {}
    /**
     * A null observer turns the call into a no-op.
     */
    override fun onWindowDetached() = view.viewTreeObserver?.removeOnPreDrawListener(preDrawListener) ?: Unit
}
