/*
 * Ends the header move-down animation. When it finishes, the content layout loses the height of
 * the progress container, and the optional progress listener is told.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view

import android.animation.Animator
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.ProgressAnimatorListener

internal class HeaderMoveDownListener(private val activity: CartReminderActivity, private val listener: ProgressAnimatorListener?): Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.apply {
            val layoutParams = contentLayout.layoutParams
            // For example, a content layout 1200 px tall with a 200 px progress container is set
            // to 1000 px.
            layoutParams?.height = contentLayout.height - freshProgressContainer.height
            contentLayout.layoutParams = layoutParams
            listener?.onAnimationEnd()
            // Clears the listener from the content view's animator so that later animations on
            // that view do not run this resize again.
            contentLayout.animate().setListener(null)
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
