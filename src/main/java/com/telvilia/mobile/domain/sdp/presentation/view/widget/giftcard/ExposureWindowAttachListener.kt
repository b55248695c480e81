/*
 * Removes the paired exposure pre-draw listener when the view's window detaches, so it does not
 * outlive the window unfired.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.giftcard

import android.view.View
import android.view.ViewTreeObserver

class ExposureWindowAttachListener(val view: View, val listener: ExposurePreDrawListener) : ViewTreeObserver.OnWindowAttachListener {
    override fun onWindowAttached() {}

    override fun onWindowDetached() {
        view.viewTreeObserver?.removeOnPreDrawListener(listener)
    }
}
