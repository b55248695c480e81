/*
 * Extends the Material hide-on-scroll behavior for a bottom view so that an optional callback
 * receives the view's translationY on every frame while it slides. slideUp, slideDown and nested
 * scrolls all route to animateTranslation. That method attaches an update listener and an
 * end/cancel listener to the child's ViewPropertyAnimator. The animating flag keeps at most one
 * attachment alive, and it is cleared when the animation ends or is cancelled, at which point both
 * listeners are detached. setCallback can replace or clear the receiver at any time.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.behavior

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

class TabMenuBehaviorWithCallback(context: Context, attrs: AttributeSet? = null) :
    HideBottomViewOnScrollBehavior<View>(context, attrs) {

    /**
     * This receives translationY in pixels. While it is null, frames are still observed but
     * nothing is reported.
     */
    private var callback: ((Float) -> Unit)? = null
    /**
     * This is true from the moment listeners are attached until the animation ends or is
     * cancelled.
     */
    private var animating = false

    private fun animateTranslation(child: View) {
        // Returning early avoids re-attaching listeners partway through a running animation.
        if (animating) {
            return
        }
        animating = true

        child
            .animate()
            .setUpdateListener {
                // Each frame reports the child's current translationY, not the animator's
                // fraction.
                dispatchTranslation(it, child)
            }
            .setListener(object : AnimatorListenerAdapter() {
                // Clearing the flag and both listeners lets the next slide or scroll attach them
                // afresh.
                override fun onAnimationCancel(animation: Animator) {
                    animating = false
                    child.animate().setUpdateListener(null).setListener(null)
                }

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    child.animate().setUpdateListener(null).setListener(null)
                }
            })
    }

    private fun dispatchTranslation(
        animator: ValueAnimator,
        child: View
    ) {
        // The callback is read on each frame, so replacing it mid-animation takes effect on the
        // next frame.
        callback?.run {
            invoke(child.translationY)
        }
    }

    fun setCallback(callback: ((Float) -> Unit)?) {
        this.callback = callback
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
        if (!animating) {
            // While idle, every nested scroll step attaches listeners even if no slide starts.
            // They then fire on the child's next property animation.
            animateTranslation(child)
        }
    }

    override fun slideDown(child: View) {
        // super runs first to start the slide, and the listeners are attached afterwards unless
        // they already are.
        super.slideDown(child)
        animateTranslation(child)
    }

    override fun slideUp(child: View) {
        super.slideUp(child)
        animateTranslation(child)
    }
}
