/*
 * Finishes hiding a ReviewSortFilterView. Whether the animation ends or is cancelled, the view is
 * collapsed to zero height, made fully transparent and passed to setGone, and the fragment's
 * reviewSortFilterAnimator is cleared.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.animation.Animator
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSortFilterView
import com.telvilia.mobile.rds.parts.util.setGone

class HideFloatingTabAnimatorListener(
    private val view: ReviewSortFilterView,
    private val fragment: ProductReviewListPageFragment
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        view.layoutParams.height = 0
        view.alpha = 0f
        fragment.reviewSortFilterAnimator = null
        view.setGone()
    }

    /**
     * Cancel repeats the end steps, so an interrupted hide still leaves the view collapsed and
     * clears the fragment's reference.
     */
    override fun onAnimationCancel(animation: Animator) {
        view.layoutParams.height = 0
        view.alpha = 0f
        fragment.reviewSortFilterAnimator = null
        view.setGone()
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
