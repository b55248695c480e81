/*
 * When an animation starts, turns off clipChildren and clipToPadding on a BadgesView's top and
 * bottom containers, so children drawn outside their bounds or padding stay visible while it runs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import android.animation.Animator

class ClipStateStartListener(private val view: BadgesView) : Animator.AnimatorListener {

  override fun onAnimationStart(animation: Animator) {
    view.binding.topContainer.clipChildren = false
    view.binding.topContainer.clipToPadding = false
    view.binding.bottomContainer.clipChildren = false
    view.binding.bottomContainer.clipToPadding = false
  }

  override fun onAnimationEnd(animation: Animator) {}

  override fun onAnimationCancel(animation: Animator) {}

  override fun onAnimationRepeat(animation: Animator) {}
}
