/*
 * On window detach, removes the given FalseImpressionPreDrawListener3 from the view's tree
 * observer so it stops running; attach is ignored.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import android.view.View
import android.view.ViewTreeObserver

class FalseImpressionPreDrawListener3Detacher(
    private val view: View,
    private val listener: FalseImpressionPreDrawListener3
) : ViewTreeObserver.OnWindowAttachListener {
    override fun onWindowAttached() {
    }

    override fun onWindowDetached() {
        view.viewTreeObserver?.removeOnPreDrawListener(listener)
    }
}
