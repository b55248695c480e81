/*
 * When the view's window detaches, removes the given pre-draw listener from the view's tree
 * observer, so a listener that never counted does not stay registered; attaching does nothing.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.view.View
import android.view.ViewTreeObserver

class SimilarStyleButtonWindowListener(
    private val view: View,
    private val preDrawListener: SimilarStyleButtonPreDrawListener
): ViewTreeObserver.OnWindowAttachListener {
    override fun onWindowDetached() {
        view.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
    }

    override fun onWindowAttached() {
    }
}
