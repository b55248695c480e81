/*
 * An animation listener that calls setGone on the held view once the animation finishes, and it
 * ignores start and repeat.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.view.View
import android.view.animation.Animation
import com.telvilia.mobile.rds.parts.util.setGone

class HideViewAnimationListener(private val view: View): Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }

    /**
     * This runs only at the end, so the view is left untouched while it animates.
     */
    override fun onAnimationEnd(animation: Animation?) {
        view.setGone()
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
