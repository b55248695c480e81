/*
 * When the view's window detaches, removes the given FalseImpressionPreDrawListener2 from the
 * view's tree observer; attach events do nothing.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import android.view.View
import android.view.ViewTreeObserver

class FalseImpressionPreDrawListener2Detacher(
    private val view: View,
    private val listener: FalseImpressionPreDrawListener2
) : ViewTreeObserver.OnWindowAttachListener {
    override fun onWindowAttached() {
    }

    override fun onWindowDetached() {
        view.viewTreeObserver?.removeOnPreDrawListener(listener)
    }
}
