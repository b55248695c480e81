/*
 * Starts a FadeInOutRightAnimation of 500 ms on the flexbox the first time the watched view lays
 * out, then stops listening.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.view.View
import android.view.animation.Animation

import com.google.android.flexbox.FlexboxLayout

class AiInfographicLayoutListener(private val layout: FlexboxLayout) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first keeps later layout passes from starting the animation again.
        view.removeOnLayoutChangeListener(this)
        val anim: Animation = FadeInOutRightAnimation(layout, true)
        anim.duration = 500
        layout.startAnimation(anim)
    }
}
