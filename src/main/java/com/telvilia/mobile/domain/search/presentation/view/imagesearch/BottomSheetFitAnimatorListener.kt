/*
 * When an animation ends, pins the selectable image to the top of its coordinator layout and
 * clears the fragment's reference to the running animator; the start, cancel and repeat callbacks
 * do nothing.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch

import android.animation.Animator
import android.view.Gravity
import androidx.coordinatorlayout.widget.CoordinatorLayout

class BottomSheetFitAnimatorListener(
    private val view: UnifiedSelectableImageView,
    private val fragment: ImageSearchFragment,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        val params = view.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP
        view.layoutParams = params
        // Drops any offset left over from the animation, so the view's position comes from the new
        // gravity alone.
        view.translationY = 0f
        view.requestLayout()
        fragment.fitAboveSheetAnimator = null
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
