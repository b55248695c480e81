/*
 * A one-shot layout listener: on the next layout of the view it is attached to, it starts a 500 ms
 * FadeInOutRightAnimation on restoredView.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.view.View

class RestoreViewLayoutListener(private val restoredView: View): View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // It removes itself first so that later layout passes don't restart the animation.
        view.removeOnLayoutChangeListener(this)
        restoredView.startAnimation(FadeInOutRightAnimation(restoredView, true).apply {
            duration = 500
        })
    }
}
