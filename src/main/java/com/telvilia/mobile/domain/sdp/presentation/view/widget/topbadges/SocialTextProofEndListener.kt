/*
 * Animator listener that, when an animation ends, writes the given clipChildren and clipToPadding
 * flags back onto the nudge container and wrapper of a PlatformStoreBadgesView. It pairs with
 * SocialTextProofStartListener, which clears all four flags at start, so the values passed here
 * are what the views keep afterwards.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import android.animation.Animator

class SocialTextProofEndListener(
    private val view: PlatformStoreBadgesView,
    private val containerClipChildren: Boolean,
    private val containerClipToPadding: Boolean,
    private val wrapperClipChildren: Boolean,
    private val wrapperClipToPadding: Boolean,
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        view.binding.nudgeContainer.clipChildren = containerClipChildren
        view.binding.nudgeContainer.clipToPadding = containerClipToPadding
        view.binding.nudgeWrapper.clipChildren = wrapperClipChildren
        view.binding.nudgeWrapper.clipToPadding = wrapperClipToPadding
    }

    override fun onAnimationStart(animation: Animator) {
        // Do nothing
    }

    /**
     * Android animators call onAnimationEnd after onAnimationCancel, so a cancelled animation
     * still restores the flags.
     */
    override fun onAnimationCancel(animation: Animator) {
        // Do nothing
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Do nothing
    }
}
