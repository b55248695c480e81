/*
 * Animator listener that turns off clipChildren and clipToPadding on the nudge container and
 * wrapper of a PlatformStoreBadgesView when an animation starts, so animated content can draw
 * outside their bounds; SocialTextProofEndListener restores the flags at the end.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import android.animation.Animator

class SocialTextProofStartListener(
    private val view: PlatformStoreBadgesView,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        view.binding.nudgeContainer.clipChildren = false
        view.binding.nudgeContainer.clipToPadding = false
        view.binding.nudgeWrapper.clipChildren = false
        view.binding.nudgeWrapper.clipToPadding = false
    }

    override fun onAnimationCancel(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Do nothing
    }
}
