/*
 * Plays an entrance slide on one view. The view first jumps down by its bottom margin, or by its
 * measured height when its layout params carry no margins, and drops to 75% opacity. It then
 * slides back up while fading to full opacity. The first run replays itself once after a 500 ms
 * delay. firstPass is the only state, and it turns off when that replay starts, so every later
 * call on the same instance takes the delayed path.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

internal class SwipeGestureAnimator(private val view: View) {
    private var firstPass = true

    fun startSlideAnimation() {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        // With a bottomMargin of 48 px, slideHeight is 48f. Without MarginLayoutParams the
        // measured height is used instead, and it is 0 before measurement, so the view would not
        // move.
        val slideHeight =
            params?.bottomMargin?.toFloat() ?: view.measuredHeight.toFloat()

        // These are set before the animators are built because the alpha animator reads view.alpha
        // as its start value, so it fades from 0.75 to 1.
        view.translationY = slideHeight
        view.alpha = 0.75f

        val animatorSet = AnimatorSet()
        if (firstPass) {
            animatorSet.play(
                ObjectAnimator
                    .ofFloat(view, "translationY", slideHeight, 0f)
                    .setDuration(800L)
            ).with(
                ObjectAnimator
                    .ofFloat(view, "alpha", view.alpha, 1f)
                    .setDuration(600)
            )
        } else {
            // Only the repeat pass is delayed. In both branches the 600 ms fade runs alongside the
            // 800 ms slide.
            animatorSet.startDelay = 500L
            animatorSet.play(
                ObjectAnimator
                    .ofFloat(view, "translationY", slideHeight, 0f)
                    .setDuration(800L)
            ).with(
                ObjectAnimator
                    .ofFloat(view, "alpha", view.alpha, 1f)
                    .setDuration(600L)
            )
        }

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!firstPass) {
                    // After a non-first pass the view is pushed back down by slideHeight, so it
                    // ends offset rather than at rest.
                    view.translationY = slideHeight
                }
                // Replays once more, delayed, while the view is still attached
                if (firstPass && view.handler != null) {
                    // firstPass is cleared before the recursive call so that the replay's own end
                    // listener does not start a third run.
                    firstPass = false
                    startSlideAnimation()
                }
            }
        })
        animatorSet.start()
    }
}
