/*
 * Once an animation ends, sets clipChildren and clipToPadding on a BadgesView's top and bottom
 * containers to the four values given at construction. It is the counterpart of
 * ClipStateStartListener.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges

import android.animation.Animator

class ClipStateEndListener(
  private val view: BadgesView,
  private val topClipChildren: Boolean,
  private val topClipToPadding: Boolean,
  private val bottomClipChildren: Boolean,
  private val bottomClipToPadding: Boolean
) : Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) {}

  override fun onAnimationEnd(animation: Animator) {
    view.binding.topContainer.clipChildren = topClipChildren
    view.binding.topContainer.clipToPadding = topClipToPadding
    view.binding.bottomContainer.clipChildren = bottomClipChildren
    view.binding.bottomContainer.clipToPadding = bottomClipToPadding
  }

  /**
   * Nothing is needed here, since Animator.cancel also delivers onAnimationEnd.
   */
  override fun onAnimationCancel(animation: Animator) {}

  override fun onAnimationRepeat(animation: Animator) {}
}
