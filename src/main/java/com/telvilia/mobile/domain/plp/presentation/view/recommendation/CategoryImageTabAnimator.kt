/*
 * Fades a possibly null tab view out or in over 100 ms. It sets the view GONE or VISIBLE only when
 * the fade ends. hide and show share animator and visibilityState, so a call in the other
 * direction can cancel an animation still running. setSuppressed turns both calls into no-ops
 * until it is cleared.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import com.telvilia.mobile.domain.plp.presentation.view.widget.RecommendTabView
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/*
    >>>카테고리 리스트 이미지탭 animation 처리
*/

class CategoryImageTabAnimator(
    private val tabView: RecommendTabView?) {

    private var animator: ViewPropertyAnimator? = null
    private var suppressed = false
    /**
     * Direction of the current fade: false while hiding, true while showing, and null once the
     * fade has ended or none has started.
     */
    private var visibilityState: Boolean? = null

    fun hide() {
        if (suppressed) return
        // Visibility is checked, not alpha, because the view only becomes GONE in onAnimationEnd.
        if(tabView?.visibility == View.GONE) return
        if(visibilityState == true){
            animator?.cancel()
        }
        visibilityState = false
        // translationY is reset to 0 along with the fade-out.
        val newAnimator = tabView?.animate()
                ?.translationY(0f)
                ?.alpha(0f)
                ?.setDuration(100)
                ?.setListener(object: Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    // Clearing animator and visibilityState marks the animator as idle again.
                    override fun onAnimationEnd(animation: Animator) {
                        tabView?.setGone()
                        animator = null
                        visibilityState = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                })
        newAnimator?.start()
        animator = newAnimator
    }

    fun show() {
        if (suppressed) return
        if(tabView?.visibility == View.VISIBLE) return
        if(visibilityState == false){
            animator?.cancel()
        }
        visibilityState = true
        val newAnimator = tabView?.animate()
                ?.alpha(1f)
                ?.setDuration(100)
                ?.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        tabView?.setVisible()
                        animator = null
                        visibilityState = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
        newAnimator?.start()
        animator = newAnimator
    }

    /**
     * This only gates later hide and show calls. A fade already running goes on to its end.
     */
    fun setSuppressed(suppressed: Boolean) {
        this.suppressed = suppressed
    }
}
