/*
 * When the view detaches from its window, removes the paired RegisterEventExposePreDrawListener
 * from its tree observer, ending pending exposure checks; attaching does nothing.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.view.View
import android.view.ViewTreeObserver

class RegisterEventExposeWindowListener(
    private val view: View,
    private val listener: RegisterEventExposePreDrawListener
) : ViewTreeObserver.OnWindowAttachListener {
    override fun onWindowAttached() = Unit

    override fun onWindowDetached() {
        val observer = view.viewTreeObserver
        observer?.removeOnPreDrawListener(listener)
    }
}
