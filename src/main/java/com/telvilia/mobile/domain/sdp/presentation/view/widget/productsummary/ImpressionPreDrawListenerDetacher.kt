/*
 * When the view's window detaches, removes the given ImpressionPreDrawListener from the view's
 * tree observer; attach events are ignored.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import android.view.View
import android.view.ViewTreeObserver

class ImpressionPreDrawListenerDetacher(
    private val view: View,
    private val listener: ImpressionPreDrawListener
) : ViewTreeObserver.OnWindowAttachListener {
    override fun onWindowAttached() {
    }

    override fun onWindowDetached() {
        view.viewTreeObserver?.removeOnPreDrawListener(listener)
    }
}
