/*
 * On window detach, removes the given GhostHidePreDrawListener from the view's tree observer so no
 * hide check runs afterwards; attach does nothing.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary

import android.view.View
import android.view.ViewTreeObserver

class GhostHidePreDrawListenerDetacher(
    private val view: View,
    private val listener: GhostHidePreDrawListener
) : ViewTreeObserver.OnWindowAttachListener {
    override fun onWindowAttached() {
    }

    override fun onWindowDetached() {
        view.viewTreeObserver?.removeOnPreDrawListener(listener)
    }
}
