/*
 * When the window detaches, removes the given pre-draw listener from the view's tree observer so
 * it stops firing; attaching does nothing.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price

import android.view.View
import android.view.ViewTreeObserver

class PriceViewExposureWindowListener(
    private val view: View,
    private val preDrawListener: PriceViewExposurePreDrawListener
) : ViewTreeObserver.OnWindowAttachListener {
    override fun onWindowDetached() {
        view.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
    }

    override fun onWindowAttached() {}
}
