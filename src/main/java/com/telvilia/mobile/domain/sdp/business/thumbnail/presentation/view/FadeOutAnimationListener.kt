/*
 * Hides the flexbox through setGone when an attached animation ends, so it stays on screen while
 * the animation runs; start and repeat callbacks do nothing.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.view.animation.Animation

import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.flexbox.FlexboxLayout

class FadeOutAnimationListener internal constructor(private val layout: FlexboxLayout) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        layout.setGone()
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
    override fun onAnimationStart(animation: Animation?) = Unit
}
